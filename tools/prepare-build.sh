#!/usr/bin/env bash
# Run by Maven (generate-sources): lists the sources that the build compiles, lays the classes of
# every AAR into target/classes, and links the resources with Debian's aapt into R classes and the
# resource APK that Robolectric reads.
#   tools/prepare-build.sh build-list.txt [DIR]   the folders and files named in the list
#   tools/prepare-build.sh all [DIR]              the whole tree (mvn -Pwhole)
# DIR is the build's output folder, target by default.
# build-exclude.txt names what stays out in both modes (README says why).
set -euo pipefail
cd "$(dirname "$0")/.."
list="${1:-build-list.txt}"
src=src/main/java
out="${2:-target}"
gen=$out/generated-sources/r
mkdir -p "$out/classes" "$gen" "$out/test-classes/com/android/tools"

# 1. Sources.
read_list() { sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$1" | grep -v '^$' || true; }
if [ "$list" = all ]; then
  find "$src" -name '*.kt' -o -name '*.java'
else
  read_list "$list" | while read -r entry; do
    for path in $src/$entry; do
      [ -e "$path" ] && find "$path" -name '*.kt' -o -name '*.java'
    done
  done
fi | sort -u > "$out/sources-candidates.txt"
read_list build-exclude.txt | sed "s|^|$src/|" > "$out/excludes.txt"
python3 - "$out" <<'EOF'
import os, re, sys
out = sys.argv[1]
ex = [l.strip() for l in open(f'{out}/excludes.txt') if l.strip()]
# A line !path lets that file of an excluded folder in again.
inc = [e.replace('!', '', 1) for e in ex if '/!' in e]
ex = [e for e in ex if '/!' not in e]
keep = []
for p in open(f'{out}/sources-candidates.txt').read().split():
    # A piece such as A.2.kt is never compiled as it is: its lines are moved into A.kt.
    if re.search(r'\.[0-9]+\.(kt|java)$', p):
        continue
    if p not in inc and any(p == e or p.startswith(e.rstrip('/') + '/') for e in ex):
        continue
    keep.append(os.path.abspath(p))
open(f'{out}/sources-all.txt', 'w').write('\n'.join(keep) + '\n')
open(f'{out}/sources-java.txt', 'w').write('\n'.join(p for p in keep if p.endswith('.java')) + '\n')
print(f'prepare-build: {len(keep)} source files')
EOF

# 2. The AARs unpacked, their classes (and the jars they carry) laid on the class path.
for aar in "$out"/aar-files/*.aar; do
  dir="$out/aars/$(basename "$aar" .aar)"
  [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"; }
done
# Newer AARs write values that Debian's aapt (v1) does not read: <id name=".."/> and formats
# given again for android: attributes, ids used above their declaration. Rewritten in the unpacked copies only.
python3 - "$out/aars" <<'PY'
import glob, re, sys
for path in glob.glob(sys.argv[1] + '/*/res/values*/*.xml'):
    text = open(path, encoding='utf-8').read()
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)
for path in glob.glob(sys.argv[1] + '/*/res/layout*/*.xml'):
    text = open(path, encoding='utf-8').read()
    new = text.replace('"@id/', '"@+id/')  # an id that the same file declares further down
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)
PY
for dir in "$out"/aars/*/; do
  [ -f "$dir/classes.jar" ] || continue
  stamp="$dir/.laid-with-modules"
  [ -f "$stamp" ] && continue
  # META-INF/*.kotlin_module stays: kotlinc finds the top-level functions of Kotlin AARs through it.
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes" -x 'module-info.class' 'META-INF/versions/*' 'META-INF/MANIFEST.MF' || true
  done
  touch "$stamp"
done

# 3. Resources: the app's (with its assets), then each AAR's; R for the app, every AAR package and every R the code imports.
res_args=(-S src/main/res)
packages=()
for dir in "$out"/aars/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  [ -f "$dir/AndroidManifest.xml" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
# R classes that the sources hold themselves keep their own numeric ids: no R is made for them.
held=$(grep -E '/R\.java$' "$out/sources-all.txt" | sed -e "s|.*/$src/||" -e 's|/R\.java$||' -e 's|/|.|g' || true)
# The R packages that the sources read: those they import, and their own where a file names R
# without importing it.
imported=$(python3 -c '
import re, sys
for f in open(sys.argv[1]).read().split():
    t = open(f, errors="replace").read()
    imports = re.findall(r"^import ([\w.]+)\.R;?$", t, re.M)
    print("\n".join(imports))
    if not imports and re.search(r"(?<![\w.])R\.[a-z]+\.", t):
        m = re.search(r"^\s*package\s+([\w.]+)", t, re.M)
        if m: print(m.group(1))
' "$out/sources-all.txt")
extra=$(printf '%s\n' "${packages[@]}" $imported | grep -v "^$app_package\$" | grep -vxF -f <(echo "$held"; echo __none__) | sort -u | paste -sd: -)
rm -rf "$gen" && mkdir -p "$gen"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" ${extra:+--extra-packages "$extra"} -F "$out/resources.ap_"

python3 tools/viewbinding.py "$out/sources-all.txt" "$gen" "$app_package"
python3 tools/synthetic.py "$out/sources-all.txt" "$gen" "$app_package"
python3 tools/hilt.py "$out/sources-all.txt" "$gen"
# The application's Hilt_ class names the component that Dagger makes: tools/dagger.sh compiles it.
app_hilt=$(awk '$2 == "app" {print $1}' hilt-entry-points.txt | sed 's|\.|/|g; s|[^/]*$|Hilt_&.java|')
find "$gen" stubs -name '*.java' ! -path "*/$app_hilt" -exec realpath {} + >> "$out/sources-java.txt"
# kotlin-maven-plugin runs only where its source folders hold a .kt file; the sources come from the list.
echo '// Empty: the Kotlin sources are the ones that sources-all.txt lists.' > "$gen/Sources.kt"

# 4. Where Robolectric finds the manifest and the linked resources.
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(realpath "$out")/resources.ap_
android_custom_package=$app_package
EOF
