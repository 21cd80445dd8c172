#!/usr/bin/env python3
"""Resolves the Android library graph once into flat, pinned dependency lists.

Plain Maven cannot resolve AndroidX graphs (POMs that omit <type>aar</type>,
exact ranges like [1.12.1]), so this walks the POMs itself: highest version
wins, pins in the input win over everything, X-jvm / X-desktop are dropped
where X-android is present. POMs are fetched with Maven (type pom, no
transitives). The result replaces the text between the markers
<!-- BEGIN RESOLVED --> and <!-- END RESOLVED --> of the given pom.xml.

Usage: tools/resolve-android-deps.py build/android-deps.txt build/android-libs/pom.xml
                                     [--test build/android-test-deps.txt build/android-test-libs/pom.xml]
Input lines: g:a:v (a root), =g:a:v (a pin), !g:a (never take), +g:a:v (copied alone by
tools/copy-flat-aars.py, not listed), # comment.
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'


def pom_path(g, a, v):
    return os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.pom')


def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs:
        return
    deps = ''.join(
        f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
        f'</exclusion></exclusions></dependency>' for g, a, v in gavs)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, 'pom.xml'), 'w') as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>x</groupId><artifactId>fetch</artifactId><version>1</version>'
                    f'<packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
        r = subprocess.run(['mvn', '-B', '-q', 'dependency:resolve'], cwd=d, capture_output=True, text=True)
        if r.returncode != 0 and len(gavs) > 1:
            for x in gavs:
                fetch([x])
        elif r.returncode != 0:
            print('  not served:', ':'.join(gavs[0]), file=sys.stderr)


def text(el, tag):
    x = el.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None


def load(g, a, v, seen=None):
    """Returns (packaging, properties, dependencyManagement, dependencies) with the parent chain merged."""
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        fetch([(g, a, v)])
    if not os.path.exists(p):
        return None
    root = ET.parse(p).getroot()
    props, mgmt = {}, {}
    parent = root.find(NS + 'parent')
    if parent is not None:
        pg, pa, pv = text(parent, 'groupId'), text(parent, 'artifactId'), text(parent, 'version')
        pr = load(pg, pa, pv)
        if pr:
            props.update(pr[1])
            mgmt.update(pr[2])
        props['project.parent.version'] = pv
    props.update({'project.version': v, 'version': v, 'pom.version': v, 'project.groupId': g})
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, '')] = (c.text or '').strip()

    def sub(s):
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s

    dm = root.find(NS + 'dependencyManagement')
    if dm is not None:
        for d in dm.iter(NS + 'dependency'):
            mgmt[(sub(text(d, 'groupId')), sub(text(d, 'artifactId')))] = sub(text(d, 'version') or '')
    deps = []
    ds = root.find(NS + 'dependencies')
    if ds is not None:
        for d in ds.findall(NS + 'dependency'):
            scope = text(d, 'scope') or 'compile'
            if scope not in ('compile', 'runtime') or text(d, 'optional') == 'true':
                continue
            dg, da = sub(text(d, 'groupId')), sub(text(d, 'artifactId'))
            dv = sub(text(d, 'version') or mgmt.get((dg, da), ''))
            if not dv:
                continue
            deps.append((dg, da, dv, text(d, 'type') or 'jar', text(d, 'classifier')))
    return text(root, 'packaging') or 'jar', props, mgmt, deps


def plain(v):
    m = re.match(r'^[\[(]([^,\])]*)', v)
    return m.group(1).strip() if m else v


def vkey(v):
    return [int(x) if x.isdigit() else -1 for x in re.split(r'[.\-]', v)] + [0 if '-' in v else 1]


def resolve(lines, taken=None):
    roots, pins, never = [], {}, set()
    for line in lines:
        line = line.split('#')[0].strip()
        if not line or line.startswith('+'):
            continue
        if line.startswith('='):
            g, a, v = line[1:].split(':')
            pins[(g, a)] = v
        elif line.startswith('!'):
            never.add(tuple(line[1:].split(':')))
        else:
            roots.append(tuple(line.split(':')))
    chosen, info = {}, {}
    frontier = roots
    while frontier:
        fetch([x for x in frontier if (x[0], x[1]) not in never])
        nxt = []
        for g, a, v in frontier:
            ga = (g, a)
            if ga in never:
                continue
            v = pins.get(ga, plain(v))
            if ga in chosen and vkey(chosen[ga]) >= vkey(v):
                continue
            chosen[ga] = v
            r = load(g, a, v)
            if r is None:
                del chosen[ga]
                continue
            info[ga] = r[0]
            for dg, da, dv, t, c in r[3]:
                nxt.append((dg, da, pins.get((dg, da), plain(dv))))
        frontier = nxt
    out = []
    for (g, a), v in sorted(chosen.items()):
        base = re.sub(r'-(jvm|desktop)$', '', a)
        if base != a and (g, base + '-android') in chosen:
            continue
        if taken and (g, a) in taken:
            continue
        pack = info[(g, a)]
        t = 'aar' if pack == 'aar' else 'jar'
        if pack == 'pom':
            continue
        out.append((g, a, v, t))
    return out


def write(pom, deps, scope=None):
    body = ''.join(
        f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
        + (f'<type>{t}</type>' if t != 'jar' else '')
        + (f'<scope>{scope}</scope>' if scope else '')
        + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n'
        for g, a, v, t in deps)
    s = open(pom).read()
    s = re.sub(r'(<!-- BEGIN RESOLVED -->\n).*?(\s*<!-- END RESOLVED -->)', lambda m: m.group(1) + body.rstrip('\n') + m.group(2), s, flags=re.S)
    open(pom, 'w').write(s)


def main():
    args = sys.argv[1:]
    main_deps = resolve(open(args[0]).read().splitlines())
    write(args[1], main_deps)
    print(f'{len(main_deps)} main artifacts ({sum(1 for d in main_deps if d[3] == "aar")} AARs)')
    if len(args) > 2 and args[2] == '--test':
        taken = {(g, a) for g, a, v, t in main_deps}
        test_deps = resolve(open(args[3]).read().splitlines(), taken)
        write(args[4], test_deps)
        print(f'{len(test_deps)} test artifacts')


if __name__ == '__main__':
    main()
