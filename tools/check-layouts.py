#!/usr/bin/env python3
"""Checks the compiled code's view lookups and formatted strings against src/main/res.

    python3 tools/check-layouts.py [CLASSES_DIR ...]      (default: target/classes, after a build)

Reads the classes with `javap -c -p` (R ids are inlined constants; target/generated-sources/r/<app>/R.java
names them) and reports, for the classes of the build's own sources:
  - a findViewById/requireViewById/ViewBinding/Epoxy holder lookup of an id that none of the layouts that
    the class (its outer, inner and super classes, the bindings that it uses, its menus' action layouts)
    inflates holds, or whose first view with that id (depth first, through includes and the layouts that
    custom views inflate in their constructors, as Android finds it) is not of the class that the code casts to;
  - an inflated layout whose root is cast to a class that the root is not;
  - a string or plural formatted with N arguments whose text has another number of placeholders.
Warnings, not proof: a view may come from a layout that another class inflates.
"""
import collections, glob, os, re, subprocess, sys
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
os.chdir(ROOT)
APP = re.search(r'package="([^"]+)"', open('src/main/AndroidManifest.xml').read()).group(1)
ANDROID_ALL = ':'.join(glob.glob(os.path.expanduser('~/.m2/repository/org/robolectric/android-all/*/android-all-*.jar'))[:1])
dirs = sys.argv[1:] or ['target/classes']

# Resource ids: value -> (type, name).
rmap = {}
rtype = None
for line in open(f'target/generated-sources/r/{APP.replace(".", "/")}/R.java'):
    m = re.search(r'class (\w+)', line)
    if m and 'final class R' not in line:
        rtype = m.group(1)
    m = re.search(r'int (\w+)=0x([0-9a-f]+);', line)
    if m:
        rmap[int(m.group(2), 16)] = (rtype, m.group(1))

# The build's own classes: those in the packages of src/main/java's sources.
packages = {os.path.dirname(p.split('/src/main/java/')[1]) for p in open('target/sources-all.txt').read().split()
            if '/src/main/java/' in p}
files = []
for d in dirs:
    for pkg in packages:
        if not pkg.startswith(os.environ.get('CHECK_ONLY', '')):
            continue
        files += [f for f in glob.glob(f'{d}/{pkg}/*.class')]
seen, chosen = set(), []
for f in files:  # the first directory given wins
    rel = os.path.relpath(f, next(d for d in dirs if f.startswith(d)))
    if rel not in seen:
        seen.add(rel)
        chosen.append(f)

INS = re.compile(r'^\s+\d+: (\w+)\s*([^/]*?)\s*(?://\s*(.*))?$')
classes = {}  # name -> dict(super, ifaces, refs, lookups, casts, strings, delegates, getters, init_layouts, bindings)


def parse(text):
    cls = meth = pending = None
    prev = []
    for line in text.splitlines():
        m = re.match(r'^(?:[\w ]*?)(?:class|interface) ([\w.$]+)(?:<.*?>)?(?: extends ([\w.$]+))?(?:<.*?>)?(?: implements (.*?))? \{$', line)
        if m:
            cls = dict(name=m.group(1), super=m.group(2), ifaces=[i.split('<')[0].strip() for i in (m.group(3) or '').split(',') if i],
                       refs=set(), init_layouts=set(), lookups=[], casts=[], params=[], strings=[], delegates={}, getters={}, bindings=set())
            classes[cls['name']] = cls
            continue
        if cls is None:
            continue
        if re.match(r'^  \S.*\);$|^  static \{\};$|^  [\w.$<>\[\], ]+ \w+\(.*$', line):
            meth = line.strip()
            prev = []
            cls['last_lookup'] = None
            continue
        m = INS.match(line)
        if not m:
            continue
        op, arg, com = m.group(1), m.group(2), m.group(3) or ''
        ins = (op, arg, com)
        cm = re.match(r'int (-?\d+)$', com)
        if op.startswith('ldc') and cm and int(cm.group(1)) in rmap:
            t, n = rmap[int(cm.group(1))]
            cls['refs'].add((t, n))
            if t == 'layout' and meth and meth.split('(')[0].split(' ')[-1] == cls['name']:
                cls['init_layouts'].add(n)
            if t in ('string', 'plurals'):
                cls['strings'].append([n, None, meth, len(prev)])
        prev.append(ins)
        # id carried through a local (ViewBinding's `id = R.id.x; ... findViewById(id)`).
        if op.startswith('istore') and len(prev) > 1 and prev[-2][0].startswith('ldc'):
            c = re.match(r'int (-?\d+)$', prev[-2][2] or '')
            if c and int(c.group(1)) in rmap:
                cls.setdefault('locals', {})[op + arg] = int(c.group(1))
        if op.startswith('iload'):
            v = cls.get('locals', {}).get(op.replace('iload', 'istore') + arg)
            if v is not None:
                prev[-1] = ('ldc', '', f'int {v}')
        # a formatted string's argument count: `ldc id; [iload count;] iconst N; anewarray Object`
        if op == 'anewarray' and 'java/lang/Object' in com:
            n = arg_count(prev[-2]) if len(prev) > 1 else None
            for s in cls['strings']:
                if s[1] is None and s[2] == meth and len(prev) - s[3] <= 4:
                    s[1] = n
        new = None
        if op.startswith('invoke'):
            name = re.search(r'[.\s](\w+|"<init>"):\(', ' ' + com)
            name = name.group(1) if name else ''
            if name in ('findViewById', 'requireViewById', 'findChildViewById', 'bind') and '(I)' in com or \
                    name == 'findChildViewById':
                rid = last_res(prev[:-1], 'id', 4)
                if rid:
                    new = ('lookup', [rid, None, meth])
                    cls['lookups'].append(new[1])
                    cls['last_lookup'] = (len(prev), rid)
            if re.search(r'(\w+Binding)\.inflate:', com):
                cls['bindings'].add(re.search(r'Method ([\w/$]+Binding)\.', com).group(1).replace('/', '.'))
            if name == 'inflate' and len(prev) > 1 and prev[-2][0] in ('aconst_null', 'iconst_0'):
                lay = last_res(prev[:-1], 'layout', 6)
                if lay:
                    new = ('inflate', [lay, None, meth])
                    cls['casts'].append(new[1])
            if name in ('getString', 'getText', 'getQuantityString', 'getQuantityText') and '[Ljava/lang/Object;' not in com:
                for s in cls['strings']:
                    if s[1] is None and s[2] == meth and len(prev) - s[3] <= 3:
                        s[1] = 0
        if op == 'checkcast' and pending:
            t = com.replace('class ', '').replace('/', '.')
            kind, item = pending
            if kind in ('lookup', 'inflate') and item[1] is None:
                item[1] = t
            elif kind == 'getValue':
                cls['getters'][item] = t
        if op.startswith('astore') and pending and pending[0] == 'inflate':
            cls.setdefault('roots', {})[(meth, op.replace('astore', 'aload') + arg)] = pending[1]
        if op.startswith('aload') and (meth, op + arg) in cls.get('roots', {}):
            item = cls['roots'][(meth, op + arg)]
            pending = ('inflate', item) if item[1] is None else None
        elif op in ('dup', 'pop') or op.startswith('ldc') and com.startswith('String') or 'Intrinsics.' in com:
            pass
        elif op.startswith('invoke'):
            pname = re.search(r'\.(\w+):', com)
            pname = pname.group(1) if pname else ''
            pending = new
            if pname == 'getValue':
                f = next((p[2].split('Field ')[1].split(':')[0] for p in prev[-6:] if p[0] == 'getfield'), None)
                pending = ('getValue', f) if f else None
        else:
            pending = None
        # a view kept in a field (or a property's setter) after its lookup, and that field's `layoutParams as X.LayoutParams`
        if cls.get('last_lookup') and len(prev) - cls['last_lookup'][0] <= 8 and (
                len(prev) > 1 and (prev[-2][0] == 'checkcast' or 'findViewById' in (prev[-2][2] or ''))) and (
                op == 'putfield' or op.startswith('invoke') and re.search(r'[. ]set[\w$]+:\(L[^;]+;\)V', com)):
            cls.setdefault('fields', {})[prop_name(com)] = cls['last_lookup'][1]
        if op == 'checkcast' and '$LayoutParams' in com:
            j = next((k for k in range(len(prev) - 2, max(len(prev) - 7, 0), -1) if 'getLayoutParams' in (prev[k][2] or '')), None)
            if j:
                f = next((prop_name(p[2]) for p in reversed(prev[max(j - 6, 0):j])
                          if p[0] == 'getfield' or p[0].startswith('invoke') and re.search(r'[. ]get[\w$]+:\(\)L', p[2] or '')), None)
                if f in cls.get('fields', {}):
                    cls['params'].append([cls['fields'][f], com.replace('class ', '').replace('/', '.'), meth])
        if op == 'putfield' and len(prev) > 1 and 'bind:(I)' in (prev[-2][2] or ''):
            rid = cls['lookups'].pop()[0] if cls['lookups'] else None
            if rid:
                cls['delegates'][com.split('Field ')[1].split(':')[0]] = rid


def prop_name(com):
    """The property that a field access, getter or setter names: `Field foo:`, `setFoo$module:(`, `getFoo:(`."""
    m = re.search(r'Field (\w+):', com) or re.search(r'[. ][gs]et(\w+?)(?:\$\w+)?:\(', com)
    if not m:
        return None
    name = m.group(1)
    return name if 'Field ' in com else name[:1].lower() + name[1:]


def arg_count(ins):
    op, arg, _ = ins
    if op.startswith('iconst_'):
        return int(op[7:]) if op[7:] != 'm1' else None
    if op in ('bipush', 'sipush'):
        return int(arg)
    return None


def last_res(prev, kind, window):
    for op, arg, com in reversed(prev[-window:]):
        c = re.match(r'int (-?\d+)$', com or '')
        if op.startswith('ldc') and c and rmap.get(int(c.group(1)), ('',))[0] == kind:
            return rmap[int(c.group(1))][1]
    return None


def javap(args, names):
    out = []
    for i in range(0, len(names), 400):
        r = subprocess.run(['javap'] + args + names[i:i + 400], capture_output=True, text=True)
        out.append(r.stdout)
    return '\n'.join(out)


from concurrent.futures import ThreadPoolExecutor
chunks = [chosen[i:i + 400] for i in range(0, len(chosen), 400)]
with ThreadPoolExecutor(8) as ex:
    for text in ex.map(lambda c: subprocess.run(['javap', '-c', '-p'] + c, capture_output=True, text=True).stdout, chunks):
        parse(text)
for c in classes.values():
    for f, rid in c['delegates'].items():
        c['lookups'].append([rid, c['getters'].get(f), 'holder ' + f])

# Class hierarchy, library and framework classes read as needed.
supers = {n: [c['super']] + c['ifaces'] for n, c in classes.items()}


def ensure(names):
    todo = [n for n in names if n not in supers]
    while todo:
        text = javap(['-cp', ':'.join(dirs + ['target/classes', ANDROID_ALL])], todo)
        for line in text.splitlines():
            m = re.match(r'^(?:[\w ]*?)(?:class|interface) ([\w.$]+)(?:<.*?>)?(?: extends ([\w.$, <>?]+?))?(?: implements (.*?))? \{$', line)
            if m:
                sup = [s.split('<')[0].strip() for s in re.split(r',(?![^<]*>)', m.group(2) or '') if s.strip()]
                sup += [s.split('<')[0].strip() for s in re.split(r',(?![^<]*>)', m.group(3) or '') if s.strip()]
                supers[m.group(1)] = sup
        for n in todo:
            supers.setdefault(n, [])
        todo = sorted({s for n in todo for s in supers[n] if s and s not in supers})


def is_a(c, t):
    stack, seen_ = [c], set()
    while stack:
        x = stack.pop()
        if x == t:
            return True
        if x in seen_ or x is None:
            continue
        seen_.add(x)
        ensure([x])
        stack += supers.get(x, [])
    return False


# Layouts as trees: (class, id, children); includes and the layouts that custom views inflate expanded.
def tag_class(el):
    t = el.get('class') if el.tag == 'view' else el.tag
    if '.' in t:
        return t
    return {'View': 'android.view.View', 'ViewStub': 'android.view.ViewStub', 'SurfaceView': 'android.view.SurfaceView',
            'TextureView': 'android.view.TextureView', 'WebView': 'android.webkit.WebView'}.get(t, 'android.widget.' + t)


xml_cache = {}


def layout_root(name):
    if name not in xml_cache:
        p = f'src/main/res/layout/{name}.xml'
        xml_cache[name] = ET.parse(p).getroot() if os.path.exists(p) else None
    return xml_cache[name]


binding_layout = {}
for n, c in classes.items():
    if n.endswith('Binding'):
        lays = [r[1] for r in c['refs'] if r[0] == 'layout']
        if lays:
            binding_layout[n] = lays[0]


def own_layouts(cls_name, depth):
    """Layouts that a custom view class inflates into itself (in its constructors), with its super classes'."""
    out = []
    while cls_name in classes and depth < 6:
        c = classes[cls_name]
        out += sorted(c['init_layouts'])
        out += [binding_layout[b] for b in sorted(c['bindings']) if b in binding_layout and cls_name + '.' not in b]
        cls_name = c['super']
    return out


def expand(el, depth=0, include_id=None):
    """Yields (class, id) depth first, in the order Android's findViewById visits them."""
    if el.tag == 'include':
        root = layout_root(el.get('layout', '').split('/')[-1])
        if root is not None:
            yield from expand(root, depth, el.get(A + 'id'))
        return
    if el.tag == 'merge':
        for ch in el:
            yield from expand(ch, depth)
        return
    if el.tag in ('requestFocus', 'tag', 'fragment'):
        return
    vid = include_id or el.get(A + 'id')
    cls = tag_class(el)
    yield cls, vid.split('/')[-1] if vid else None
    for ch in el:
        yield from expand(ch, depth)
    if depth < 5:
        for lay in own_layouts(cls, 0):
            root = layout_root(lay)
            if root is not None:
                for item in expand(root, depth + 1):
                    if item[0] != cls or item[1] is not None:
                        yield item


def family(name):
    """The class, its outer and inner classes and its super classes (with theirs)."""
    out, todo = set(), [name]
    while todo:
        n = todo.pop()
        if n in out or n not in classes:
            continue
        out.add(n)
        outer = n.split('$')[0]
        todo += [k for k in (outer,) if k != n] + [classes[n]['super']]
        if n == outer:
            todo += [k for k in classes if k.startswith(n + '$')]
    return out


def parents(el, parent_cls=None, out=None, depth=0):
    """(id, class of the parent view) for each view with an id, through includes and merges."""
    out = [] if out is None else out
    if el.tag == 'include':
        root = layout_root(el.get('layout', '').split('/')[-1])
        if root is not None:
            if el.get(A + 'id'):
                out.append((el.get(A + 'id').split('/')[-1], parent_cls))
            parents(root, parent_cls, out, depth)
        return out
    if el.tag == 'merge':
        for ch in el:
            parents(ch, parent_cls, out, depth)
        return out
    if el.tag in ('requestFocus', 'tag', 'fragment'):
        return out
    if el.get(A + 'id'):
        out.append((el.get(A + 'id').split('/')[-1], parent_cls))
    for ch in el:
        parents(ch, tag_class(el), out, depth)
    return out


def action_layouts(menu):
    """The layouts that a menu's items name as their action views (app:actionLayout)."""
    p = f'src/main/res/menu/{menu}.xml'
    return re.findall(r'actionLayout="@layout/(\w+)"', open(p).read()) if os.path.exists(p) else []


problems = collections.defaultdict(set)
for n, c in sorted(classes.items()):
    if not c['lookups'] and not c['casts'] and not c['params']:
        continue
    fam = family(n)
    lays = set()
    for k in fam:
        lays |= {r[1] for r in classes[k]['refs'] if r[0] == 'layout'}
        lays |= {a for r in classes[k]['refs'] if r[0] == 'menu' for a in action_layouts(r[1])}
        lays |= {binding_layout[b] for b in classes[k]['bindings'] if b in binding_layout}
    if n in binding_layout:
        lays = {binding_layout[n]}
    trees = {l: list(expand(layout_root(l))) for l in sorted(lays) if layout_root(l) is not None}
    for rid, t, meth in c['lookups']:
        t = t or 'android.view.View'
        if not trees:
            continue
        hits = [(l, next((k for k, i in tree if i == rid), None)) for l, tree in trees.items()]
        hits = [(l, k) for l, k in hits if k]
        where = n.split('.')[-1]
        if not hits:
            problems[','.join(sorted(trees))].add(f'{where}: no view @id/{rid} ({t.split(".")[-1]})')
        elif not any(is_a(k, t) for _, k in hits) and t != 'android.view.View':
            for l, k in hits:
                problems[l].add(f'{where}: @id/{rid} is {k.split(".")[-1]}, the code casts to {t}')
    for rid, t, meth in c['params']:
        owner = t.rsplit('$', 1)[0]
        if '$' not in t or owner.endswith('ViewGroup') or owner.endswith('RecyclerView'):
            continue
        for l in sorted(lays):
            root = layout_root(l)
            for i, parent in (parents(root) if root is not None else []):
                if i == rid and parent and not is_a(parent, owner):
                    problems[l].add(f'{n.split(".")[-1]}: @id/{rid} sits in {parent.split(".")[-1]}, the code casts its layout params to {t}')
    for lay, t, meth in c['casts']:
        root = layout_root(lay)
        if t and root is not None and root.tag not in ('merge',):
            k = tag_class(root) if root.tag != 'include' else None
            if k and not is_a(k, t):
                problems[lay].add(f'{n.split(".")[-1]}: root is {k.split(".")[-1]}, the code casts it to {t}')

# Strings: placeholders against the arguments that the code passes.
texts = {}
for p in glob.glob('src/main/res/values*/*.xml'):
    if '/values/' not in p:
        continue
    for el in ET.parse(p).getroot():
        if el.tag == 'string':
            texts[('string', el.get('name'))] = ''.join(el.itertext())
        elif el.tag == 'plurals':
            texts[('plurals', el.get('name'))] = ' '.join(''.join(i.itertext()) for i in el)
calls = collections.defaultdict(set)
for n, c in classes.items():
    for name, count, meth, _ in c['strings']:
        if count is not None:
            calls[name].add((count, n.split('.')[-1]))
for (kind, name), text in sorted(texts.items()):
    ph = re.findall(r'%(?:(\d+)\$)?[-#+ 0,(]*\d*(?:\.\d+)?([sdfxXc])', text.split(' ', 1)[-1] if kind == 'plurals' else text)
    need = max([int(i) for i, _ in ph if i] + [len(ph)]) if ph else 0
    if need and not any(count for count, _ in calls.get(name, ())):
        problems['strings'].add(f'{kind} {name}: "{text}" has {need} placeholders, no call seen passing arguments')
    for count, where in sorted(calls.get(name, ())):
        if count != need and not (kind == 'plurals' and count == 0):
            problems['strings'].add(f'{kind} {name}: "{text}" has {need} placeholders, {where} passes {count}')

for key in sorted(problems):
    print(f'{key}:')
    for p in sorted(problems[key]):
        print('   ' + p)
print(f'check-layouts: {sum(len(v) for v in problems.values())} findings in {len(classes)} classes', file=sys.stderr)
