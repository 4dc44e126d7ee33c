#!/usr/bin/env bash
# Runs Dagger's processor, as the Android build does, on the application's Hilt component that the tree
# holds (X_HiltComponents, as Hilt's processor wrote it), with what kotlinc and javac made on the class
# path, then compiles what it writes and the tree lacks: DaggerX_HiltComponents_SingletonC, the factories
# of @Inject classes and modules that the tree does not hold, and Hilt_X (tools/hilt.py), which names it.
#   tools/dagger.sh CLASSPATH TARGET_DIR PROCESSOR_DIR     (Maven runs it after javac)
# PROCESSOR_DIR holds com.google.dagger:dagger-compiler and the jars that it runs on. Dagger writes the
# factories of a module only for the modules that it is given, so a first run names those whose
# factories the component needs and neither the tree nor the class path holds, and a second run is
# given them.
set -e
cp=$1; out=$2; pp=$(ls "$3"/*.jar | paste -sd:); gen=$out/generated-sources/dagger; root=$PWD
app=$(awk '$2 == "app" {print $1}' hilt-entry-points.txt)
grep -qx "$root/src/main/java/${app//.//}_HiltComponents.java" "$out/sources-java.txt" || exit 0
hilt_app=$out/generated-sources/r/${app//.//}; hilt_app=${hilt_app%/*}/Hilt_${app##*.}.java
run() {
  rm -rf "$gen" && mkdir -p "$gen"
  javac -J-Xmx4g -proc:only -processor dagger.internal.codegen.ComponentProcessor -processorpath "$pp" \
    -classpath "$cp" -s "$gen" -d "$gen" -nowarn -encoding UTF-8 -Xmaxerrs 100000 \
    "$hilt_app" "${app}_HiltComponents" "$@" > "$out/dagger.log" 2>&1
}
run || true
modules=$(python3 - "$out" <<'EOF'
import os, re, sys
out = sys.argv[1]
log = open(f'{out}/dagger.log').read()
missing = set(re.findall(r'symbol: +class (\w+)', log))
for path in [os.path.join(d, f) for d, _, fs in os.walk(f'{out}/generated-sources/dagger') for f in fs]:
    for fq in re.findall(r'^import ([\w.]+);', open(path).read(), re.M):
        package, name = fq.rsplit('.', 1)
        if name not in missing: continue
        # Module_MethodFactory, Module_Companion_MethodFactory, A_HiltModules_KeyModule_ProvideFactory: the
        # module is the longest prefix that is a class, its '_' standing for '_' or for '$' (nesting).
        parts = name.split('_')
        def classes(k):
            names = [parts[0]]
            for part in parts[1:k]:
                names = [n + sep + part for n in names for sep in '_$']
            return [n for n in names if os.path.exists(f'{out}/classes/' + package.replace('.', '/') + '/' + n + '.class')]
        found = next((found for k in range(len(parts) - 1, 0, -1) for found in classes(k)), None)
        if found:
            print(package + '.' + found.replace('$Companion', '').replace('$', '.'))
EOF
)
if ! run $(echo "$modules" | sort -u); then cat "$out/dagger.log"; exit 1; fi
# Only what the tree lacks: the factories and injectors that it holds are compiled as they stand.
(cd "$gen" && find . -name '*.java' | while read -r f; do
  if grep -qx "$root/src/main/java/${f#./}" "$out/sources-java.txt"; then rm "$f"; fi
done)
javac -d "$out/classes" -classpath "$cp" -proc:none -nowarn -encoding UTF-8 \
  $(find "$gen" -name '*.java') "$hilt_app"
echo "dagger: $(find "$gen" -name '*.java' | wc -l) classes"
