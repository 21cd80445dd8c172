#!/usr/bin/env python3
"""The app's resource step, with Debian's aapt (v1), which runs on Arm and x86 alike.

1. Each library AAR's res/ (unpacked by tools/unpack-aars.py) is copied to TARGET/aar-res,
   rewritten where aapt v1 cannot read it as shipped: <id name=x/> and <font name=x>
   become <item type=...>, <macro> values are put in place of their @macro/ uses, repeated
   attributes of a declare-styleable are kept once.
2. aapt links src/main/res over the library resources against Debian's framework-res.apk:
   the app's R class (package ixdavel.andriod.lanteza) into TARGET/generated-sources/r,
   the resource package TARGET/resources.ap_ and the symbol list TARGET/R.txt.
3. Each library package gets an R class with the symbols of its own R.txt at the ids of
   the linked table, as the Android build does, since library code reads them at run time.
4. Robolectric's com/android/tools/test_config.properties points at the manifest, the
   resource package and the assets.
Usage: tools/android-res.py TARGET (run from the project root)"""
import glob, os, re, shutil, subprocess, sys

ROOT = os.getcwd()
TARGET = os.path.abspath(sys.argv[1])
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'ixdavel.andriod.lanteza'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src/main/res')
ASSETS = os.path.join(ROOT, 'src/main/assets')
LIBS = sorted(glob.glob(os.path.join(ROOT, 'build/android-libs/target/aars/*')) +
              glob.glob(os.path.join(ROOT, 'build/android-test-libs/target/aars/*')))
R_DIR = os.path.join(TARGET, 'generated-sources/r')
AAR_RES = os.path.join(TARGET, 'aar-res')


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/([A-Za-z0-9_]+)', out))


def sanitize(libs):
    known = framework_attrs()

    def newer(name):
        return name not in known
    macros = {}
    for lib in libs:
        for f in glob.glob(os.path.join(lib, 'res/values*/*.xml')):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()
    dirs = []
    for lib in libs:
        res = os.path.join(lib, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        out = os.path.join(AAR_RES, os.path.basename(lib))
        shutil.rmtree(out, ignore_errors=True)
        for dirpath, _, files in os.walk(res):
            rel = os.path.relpath(dirpath, res)
            v = re.search(r'-v(\d+)', rel)
            if v and int(v.group(1)) > 29:  # variants for platforms newer than framework-res.apk
                continue
            os.makedirs(os.path.join(out, rel), exist_ok=True)
            for name in files:
                src, dst = os.path.join(dirpath, name), os.path.join(out, rel, name)
                if not name.endswith('.xml'):
                    shutil.copyfile(src, dst)
                    continue
                s = open(src, encoding='utf-8').read()
                s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
                # attributes of the platform newer than framework-res.apk (API 29) are left out
                s = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"', lambda m: '' if newer(m.group(1)) else m.group(0), s)
                if rel.startswith('layout'):
                    s = s.replace('"@id/', '"@+id/')
                if rel.startswith('values'):
                    s = re.sub(r'<item name="android:([A-Za-z0-9_]+)"[^>]*?(/>|>.*?</item>)',
                               lambda m: '' if newer(m.group(1)) else m.group(0), s, flags=re.S)
                    s = re.sub(r'<attr name="android:([A-Za-z0-9_]+)"[^>]*/>',
                               lambda m: '' if newer(m.group(1)) else '<attr name="android:%s"/>' % m.group(1), s)
                    s = re.sub(r'<attr ([^>]*)name="android:([A-Za-z0-9_]+)"[^>]*/>',
                               lambda m: '' if newer(m.group(2)) else '<attr name="android:%s"/>' % m.group(2), s)
                    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', s)
                    s = re.sub(r'<font name="([^"]+)">([^<]*)</font>', r'<item name="\1" type="font">\2</item>', s)
                    s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', s)
                    s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
                    s = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', dedupe, s, flags=re.S)
                open(dst, 'w', encoding='utf-8').write(s)
        dirs.append(out)
    return dirs


def dedupe(m):
    seen, lines = set(), []
    for line in re.findall(r'<attr\b[^>]*/>|<attr\b[^>]*[^/]>.*?</attr>|<!--.*?-->', m.group(2), flags=re.S):
        name = re.search(r'name="([^"]+)"', line)
        if name and name.group(1) in seen:
            continue
        if name:
            seen.add(name.group(1))
        lines.append(line)
    return m.group(1) + '\n' + '\n'.join(lines) + '\n' + m.group(3)


def read_symbols(path):
    syms = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms


def package_of(lib):
    manifest = os.path.join(lib, 'AndroidManifest.xml')
    if not os.path.exists(manifest):
        return None
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    return m.group(1) if m else None


def library_r(final):
    done = set()
    for lib in LIBS:
        pkg, rtxt = package_of(lib), os.path.join(lib, 'R.txt')
        if not pkg or pkg == APP_PACKAGE or pkg in done or not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        done.add(pkg)
        by_type = {}
        for (typ, name), _ in read_symbols(rtxt).items():
            if (typ, name) in final:
                by_type.setdefault(typ, []).append((name, final[(typ, name)]))
        out = ['package %s;\n\npublic final class R {' % pkg]
        for typ in sorted(by_type):
            out.append('  public static final class %s {' % typ)
            for name, (jtype, value) in sorted(by_type[typ]):
                out.append('    public static %s %s = %s;' % (jtype, name, value.replace('{', 'new int[]{', 1) if jtype == 'int[]' else value))
            out.append('  }')
        out.append('}\n')
        d = os.path.join(R_DIR, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, 'R.java'), 'w').write('\n'.join(out))


def main():
    os.makedirs(R_DIR, exist_ok=True)
    lib_dirs = sanitize(LIBS)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '-J', R_DIR, '-F', os.path.join(TARGET, 'resources.ap_'),
           '--output-text-symbols', TARGET, '-S', APP_RES]
    for d in lib_dirs:
        cmd += ['-S', d]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    r = subprocess.run(cmd, capture_output=True, text=True)
    errors = [l for l in (r.stdout + r.stderr).splitlines() if 'error' in l.lower()]
    if r.returncode != 0:
        sys.exit('aapt failed:\n' + (r.stdout + r.stderr))
    library_r(read_symbols(os.path.join(TARGET, 'R.txt')))
    cfg = os.path.join(TARGET, 'generated-test-resources/com/android/tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (MANIFEST, ASSETS, os.path.join(TARGET, 'resources.ap_'), APP_PACKAGE))
    print('android-res: R classes, resources.ap_ and test_config.properties made', '(%d aapt warnings)' % len(errors) if errors else '')


if __name__ == '__main__':
    main()
