#!/usr/bin/env python3
"""Unpacks the AARs that maven-dependency-plugin copied into TARGET/aar-files:
each into TARGET/aars/NAME (res/, AndroidManifest.xml, R.txt, ...), and the classes of
its classes.jar and libs/*.jar into TARGET/classes, where Maven puts them on the class path.
Usage: tools/unpack-aars.py TARGET"""
import io, os, sys, zipfile

target = sys.argv[1]
src, aars, classes = (os.path.join(target, d) for d in ('aar-files', 'aars', 'classes'))
os.makedirs(classes, exist_ok=True)
stamp = os.path.join(target, 'aars.done')
if os.path.exists(stamp) and os.path.getmtime(stamp) >= max(os.path.getmtime(os.path.join(src, n)) for n in os.listdir(src)):
    sys.exit(0)
skip = ('META-INF/MANIFEST.MF', 'module-info.class')
for name in sorted(os.listdir(src)):
    if not name.endswith('.aar'):
        continue
    out = os.path.join(aars, name[:-4])
    with zipfile.ZipFile(os.path.join(src, name)) as aar:
        aar.extractall(out)
        for entry in aar.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for e in jar.infolist():
                        if e.is_dir() or e.filename.startswith(skip) or e.filename.endswith(('/module-info.class', '.SF', '.RSA', '.DSA')):
                            continue
                        dest = os.path.join(classes, e.filename)
                        if not os.path.exists(dest):
                            os.makedirs(os.path.dirname(dest), exist_ok=True)
                            with open(dest, 'wb') as f:
                                f.write(jar.read(e))
open(stamp, 'w').close()
print(f'unpacked {len(os.listdir(aars))} AARs into {classes}')
