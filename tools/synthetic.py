#!/usr/bin/env python3
"""Makes the view properties of kotlinx.android.synthetic that the Kotlin Android Extensions plugin made,
for this build (Kotlin 2 has no such plugin).

    tools/synthetic.py SOURCES_LIST OUT_DIR APP_PACKAGE

For each `kotlinx.android.synthetic.main.foo` (or `.foo.view`) that the listed sources import, reads
src/main/res/layout/foo.xml and writes OUT_DIR/kotlinx/android/synthetic/main/foo/Foo.kt: for each view
with an id a property on Activity, Fragment and Dialog (`main.foo`) or on View (`main.foo.view`) that
finds the view by its id, typed by its tag, as the plugin did.
"""
import os
import re
import sys
import xml.etree.ElementTree as ET

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from viewbinding import ANDROID, view_class  # noqa: E402

IMPORT = re.compile(r'^import kotlinx\.android\.synthetic\.main\.(\w+)(\.view)?\.', re.M)
RECEIVERS = ['android.app.Activity', 'androidx.fragment.app.Fragment', 'android.app.Dialog']


ROOTS = [os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', d) for d in ('src/main/java', 'stubs')]


def star_projected(cls):
    """A generic view class is typed with star projections (Foo<*>), as the plugin typed it."""
    for root in ROOTS:
        for ext in ('.kt', '.java'):
            path = os.path.join(root, *cls.split('.')) + ext
            if os.path.exists(path):
                simple = cls.rsplit('.', 1)[-1]
                m = re.search(r'\b(?:class|interface)\s+' + simple + r'\s*<([^>]*(?:<[^>]*>[^>]*)*)>',
                              open(path, encoding='utf-8', errors='replace').read())
                if not m:
                    return cls
                depth, count = 0, 1
                for ch in m.group(1):
                    depth += ch == '<'
                    depth -= ch == '>'
                    count += ch == ',' and depth == 0
                return cls + '<' + ', '.join(['*'] * count) + '>'
    return cls


def ids(path):
    found = {}
    for element in ET.parse(path).iter():
        vid = element.get(ANDROID + 'id', '')
        if not vid.startswith(('@+id/', '@id/')):
            continue
        tag = element.tag
        if tag in ('include', 'merge', 'fragment', 'requestFocus'):
            tag = 'View'
        found.setdefault(vid.split('/', 1)[1], star_projected(view_class(tag)))
    return found


def main(sources, out, app_package):
    wanted = set()
    for path in open(sources).read().split():
        if path.endswith('.kt') and os.path.exists(path):
            wanted.update(IMPORT.findall(open(path, encoding='utf-8', errors='replace').read()))
    for layout, view in sorted(wanted):
        xml = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src/main/res/layout', layout + '.xml')
        if not os.path.exists(xml):
            continue
        package = f'kotlinx.android.synthetic.main.{layout}' + ('.view' if view else '')
        lines = [f'package {package}', '', f'import {app_package}.R', '']
        for name, cls in sorted(ids(xml).items()):
            if view:
                lines.append(f'val android.view.View.{name}: {cls} get() = findViewById(R.id.{name})')
            else:
                lines.append(f'val android.app.Activity.{name}: {cls} get() = findViewById(R.id.{name})')
                lines.append(f'val androidx.fragment.app.Fragment.{name}: {cls} '
                             f'get() = requireView().findViewById(R.id.{name})')
                lines.append(f'val android.app.Dialog.{name}: {cls} get() = findViewById(R.id.{name})')
        folder = os.path.join(out, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, 'Synthetic.kt'), 'w') as f:
            f.write('\n'.join(lines) + '\n')
    print(f'synthetic: {len(wanted)} layouts')


if __name__ == '__main__':
    main(*sys.argv[1:4])
