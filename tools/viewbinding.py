#!/usr/bin/env python3
"""Makes the ViewBinding classes that the Android build would make, for this Maven build.

    tools/viewbinding.py SOURCES_LIST OUT_DIR APP_PACKAGE

For each `x.y.databinding.FooBinding` that the listed sources import and the tree does not hold,
reads src/main/res/layout/foo.xml and writes OUT_DIR/x/y/databinding/FooBinding.java: a field for
each view with an id (its tag's class), an included layout with an id as its own binding, inflate(),
bind() and getRoot(), as the Android build does.
"""
import os
import re
import sys
import xml.etree.ElementTree as ET

ANDROID = '{http://schemas.android.com/apk/res/android}'
VIEW_PACKAGE = {'View': 'android.view', 'ViewStub': 'android.view', 'SurfaceView': 'android.view',
                'TextureView': 'android.view', 'WebView': 'android.webkit'}


def pascal(name):
    return ''.join(p[:1].upper() + p[1:] for p in name.split('_') if p)


def camel(name):
    p = pascal(name)
    return p[:1].lower() + p[1:]


def view_class(tag):
    if '.' in tag:
        return tag
    return VIEW_PACKAGE.get(tag, 'android.widget') + '.' + tag


def views(element, out):
    for child in element:
        tag = child.tag
        vid = child.get(ANDROID + 'id', '')
        if vid.startswith('@+id/') or vid.startswith('@id/'):
            name = vid.split('/', 1)[1]
            if tag == 'include':
                layout = child.get('layout', '').split('/', 1)[-1]
                out.append((name, None, layout))
            elif tag not in ('fragment', 'requestFocus', 'tag'):
                out.append((name, view_class(child.get('class', tag) if tag == 'view' else tag), None))
        if tag != 'include':
            views(child, out)


def field_type(vtype, inc):
    return vtype if vtype else pascal(inc) + 'Binding'


def generate(package, layout, path, app_package):
    root = ET.parse(path).getroot()
    cls = pascal(layout) + 'Binding'
    merge = root.tag == 'merge'
    root_type = 'android.view.View' if merge else view_class(root.get('class', root.tag) if root.tag == 'view' else root.tag)
    fields = []
    root_id = root.get(ANDROID + 'id', '')
    if not merge and '/' in root_id:
        fields.append((root_id.split('/', 1)[1], root_type, 'root'))
    views(root, fields)
    seen = set()
    fields = [f for f in fields if not (f[0] in seen or seen.add(f[0]))]
    lines = [f'package {package};', '',
             '// Made by tools/viewbinding.py from res/layout/' + layout + '.xml, as the Android build makes it.',
             'public final class ' + cls + ' implements androidx.viewbinding.ViewBinding {',
             f'  private final {root_type} rootView;']
    for name, vtype, inc in fields:
        lines.append(f'  public final {field_type(vtype, inc)} {camel(name)};')
    params = ', '.join([f'{root_type} rootView'] + [f'{field_type(vtype, inc)} {camel(name)}' for name, vtype, inc in fields])
    lines.append(f'  private {cls}({params}) {{')
    lines.append('    this.rootView = rootView;')
    for name, _, _ in fields:
        lines.append(f'    this.{camel(name)} = {camel(name)};')
    lines += ['  }', '', '  @Override', f'  public {root_type} getRoot() {{', '    return rootView;', '  }', '']
    if merge:
        lines += [f'  public static {cls} inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {{',
                  f'    inflater.inflate({app_package}.R.layout.{layout}, parent);',
                  '    return bind(parent);', '  }', '']
    else:
        lines += [f'  public static {cls} inflate(android.view.LayoutInflater inflater) {{',
                  '    return inflate(inflater, null, false);', '  }', '',
                  f'  public static {cls} inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {{',
                  f'    android.view.View root = inflater.inflate({app_package}.R.layout.{layout}, parent, false);',
                  '    if (attachToParent) {', '      parent.addView(root);', '    }',
                  '    return bind(root);', '  }', '']
    lines.append(f'  public static {cls} bind(android.view.View rootView) {{')
    for name, vtype, inc in fields:
        var = camel(name)
        if inc == 'root':
            lines.append(f'    {vtype} {var} = ({vtype}) rootView;')
        elif inc:
            lines.append(f'    {pascal(inc)}Binding {var} = {pascal(inc)}Binding.bind(rootView.findViewById({app_package}.R.id.{name}));')
        else:
            lines.append(f'    {vtype} {var} = rootView.findViewById({app_package}.R.id.{name});')
            lines.append(f'    if ({var} == null) {{')
            lines.append(f'      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName({app_package}.R.id.{name}));')
            lines.append('    }')
    args = ', '.join([f'({root_type}) rootView'] + [camel(n) for n, _, _ in fields])
    lines += [f'    return new {cls}({args});', '  }', '}', '']
    return cls, '\n'.join(lines)


def main():
    sources, out_dir, app_package = sys.argv[1:4]
    files = open(sources).read().split()
    held = {os.path.splitext(p)[0].split('/src/main/java/')[-1].replace('/', '.') for p in files}
    layouts = {pascal(os.path.splitext(f)[0]) + 'Binding': os.path.splitext(f)[0]
               for f in os.listdir('src/main/res/layout')} if os.path.isdir('src/main/res/layout') else {}
    wanted = set()
    pattern = re.compile(r'\b([a-z][a-z0-9_]*(?:\.[a-z][a-z0-9_]*)*\.databinding)\.([A-Z][A-Za-z0-9]*Binding)\b')
    for path in files:
        if not os.path.exists(path):  # removed while the build runs
            continue
        with open(path, encoding='utf-8', errors='replace') as f:
            for m in pattern.finditer(f.read()):
                wanted.add((m.group(1), m.group(2)))
    made = 0
    for package, cls in sorted(wanted):
        if f'{package}.{cls}' in held or cls not in layouts:
            continue
        name, text = generate(package, layouts[cls], f'src/main/res/layout/{layouts[cls]}.xml', app_package)
        target = os.path.join(out_dir, *package.split('.'))
        os.makedirs(target, exist_ok=True)
        with open(os.path.join(target, name + '.java'), 'w') as f:
            f.write(text)
        made += 1
    print(f'viewbinding: {made} binding classes')


if __name__ == '__main__':
    main()
