#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: each resource that src/main/res defines keeps the id that
the first commit's R files (R$*.java, module_message/R.java) give it. Run after adding resources."""
import glob, os, re
root = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
ids = {}
for f in glob.glob(root + '/src/main/java/**/R*.java', recursive=True):
    m = re.search(r'R\$(\w+)\.java$', f)
    kind = m.group(1) if m else None
    for line in open(f, encoding='utf-8'):
        c = re.match(r'\s*public static final class (\w+)', line)
        if c and not m:
            kind = c.group(1)
        v = re.match(r'\s*public static final int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
        if v and kind:
            ids[(kind, v.group(1))] = int(v.group(2), 0)
res = root + '/src/main/res'
defined = set()
for f in glob.glob(res + '/*/*'):
    folder = os.path.basename(os.path.dirname(f)).split('-')[0]
    name = os.path.basename(f).split('.')[0]
    text = open(f, encoding='utf-8', errors='replace').read() if f.endswith('.xml') else ''
    if folder == 'values':
        for t, n in re.findall(r'<(string|color|dimen|style|bool|integer|array|string-array|integer-array)\s+name="([^"]+)"', text):
            defined.add(({'string-array': 'array', 'integer-array': 'array'}.get(t, t), n.replace('.', '_')))
        for t, n in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text):
            defined.add((t, n))
    else:
        defined.add((folder, name))
    for n in re.findall(r'@\+id/(\w+)', text):
        defined.add(('id', n))
rows = sorted((ids[k], k) for k in defined if k in ids)
out = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- Written by build/pins.py. -->', '<resources>']
out += ['    <item type="id" name="%s" />' % n for _, (t, n) in rows if t == 'id']
out += ['    <public type="%s" name="%s" id="0x%08x" />' % (t, n, i) for i, (t, n) in rows]
out.append('</resources>')
open(res + '/values/public.xml', 'w').write('\n'.join(out) + '\n')
print(len(rows), 'pinned')
