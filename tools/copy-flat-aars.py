#!/usr/bin/env python3
"""Copies the AARs that build/android-deps.txt names on '+g:a:v' lines into TARGET/aar-files, where
tools/unpack-aars.py takes them. These are libraries whose POM Maven cannot read (maps-compose
imports a Compose BOM that no registry here serves), so they cannot be dependencies: Maven's
dependency:copy, run without a project, fetches the AAR alone. Their own libraries are roots of
the list like any other.
Usage: tools/copy-flat-aars.py DEPS-FILE OUTPUT-DIR offline=(true|false)"""
import os, subprocess, sys

deps, out, offline = sys.argv[1:4]
for line in open(deps):
    line = line.split('#')[0].strip()
    if not line.startswith('+'):
        continue
    g, a, v = line[1:].split(':')
    dest = os.path.join(out, f'{g}.{a}.aar')
    if os.path.exists(dest):
        continue
    tmp = os.path.join(out, 'flat')
    cmd = ['mvn', '-B', '-q', 'dependency:copy', f'-Dartifact={g}:{a}:{v}:aar', f'-DoutputDirectory={tmp}']
    subprocess.run(cmd + (['-o'] if offline == 'offline=true' else []), cwd=out, check=True)
    os.replace(os.path.join(tmp, f'{a}-{v}.aar'), dest)
