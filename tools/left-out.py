#!/usr/bin/env python3
"""Keeps build/left-out.txt: the source files under src/main/java left out of the build for now.
`tools/left-out.py add LOG` adds each file that the Maven log LOG reports a compile error in
(lines starting with [ERROR]; warnings don't count);
`tools/left-out.py remove PATH...` takes files (or whole folders) off the list;
`tools/left-out.py sort` rewrites it grouped by folder. Paths are relative to src/main/java."""
import os, re, sys

LIST = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'build', 'left-out.txt')
HEAD = ('# Source files under src/main/java left out of the build for now, one path a line, grouped by\n'
        '# folder (the build copies src/main/java less these; see README.md). Later issues take files off.\n')


def read():
    if not os.path.exists(LIST):
        return set()
    return {l.strip() for l in open(LIST) if l.strip() and not l.startswith('#')}


def write(paths):
    out, folder = [HEAD], None
    for p in sorted(paths, key=lambda p: (os.path.dirname(p), p)):
        if os.path.dirname(p) != folder:
            folder = os.path.dirname(p)
            out.append('\n# %s\n' % folder)
        out.append(p + '\n')
    open(LIST, 'w').write(''.join(out))


def main():
    cmd, args = sys.argv[1], sys.argv[2:]
    paths = read()
    if cmd == 'add':
        text = '\n'.join(l for l in open(args[0], errors='replace') if l.startswith('[ERROR]'))
        found = set(re.findall(r'target/src/(\S+?\.(?:kt|java))[:\[]', text))
        found = {f for f in found if os.path.exists(os.path.join('src/main/java', f))}
        print('%d files with errors, %d new' % (len(found), len(found - paths)))
        paths |= found
    elif cmd == 'remove':
        for a in args:
            a = a.replace('src/main/java/', '').rstrip('/')
            paths = {p for p in paths if p != a and not p.startswith(a + '/')}
    write(paths)


if __name__ == '__main__':
    main()
