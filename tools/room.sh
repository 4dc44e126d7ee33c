#!/usr/bin/env bash
# Runs Room's processor, as the Android build does, on the @Database classes that kotlinc compiled and
# whose *_Impl the build does not compile, and adds the classes that it writes and the build lacks to javac's
# list. The stand-ins of stubs/ (RxRoom) and the Java sources of the tree, which javac compiles after it, are read as sources.
#   tools/room.sh CLASSPATH TARGET_DIR PROCESSOR_DIR     (Maven runs it between kotlinc and javac)
# PROCESSOR_DIR holds androidx.room:room-compiler and the jars that it runs on; its cp/ folder a
# kotlin-stdlib whose metadata (2.0) the processor reads, ahead of the build's on the class path.
set -e
cp=$1; out=$2; pp=$(ls "$3"/*.jar | paste -sd:); gen=$out/generated-sources/room; root=$PWD
rm -rf "$gen" "$out/room-classes" && mkdir -p "$gen" "$out/room-classes"
names=$(grep '\.kt$' "$out/sources-all.txt" | xargs grep -l '^@Database\b' | while read -r f; do
  # A database whose *_Impl the build compiles runs too where the tree lacks a DAO *_Impl that it makes.
  impl=${f%.kt}_Impl.java
  grep -qx "$impl" "$out/sources-java.txt" && ! grep -oP 'new \K\w+_Impl(?=\(this\))' "$impl" | while read -r dao; do
    grep -q "^import .*\.$dao;" "$impl" || [ -e "$(dirname "$f")/$dao.java" ] || echo "$dao"; done | grep -q . && continue
  package=$(grep -m1 -oP '^\s*package\s+\K[\w.]+' "$f")
  echo "$package.$(basename "$f" .kt)"
done)
[ -n "$names" ] || exit 0
javac -proc:only -processor androidx.room.RoomProcessor -processorpath "$pp" -classpath "$(ls "$3"/cp/*.jar | paste -sd:):$cp" -sourcepath "$root/stubs:$root/src/main/java" \
  -s "$gen" -d "$out/room-classes" -nowarn -encoding UTF-8 $names
# Only what the build lacks: the *_Impl classes of src/main/java that javac compiles are compiled as they stand.
(cd "$gen" && find . -name '*.java' | while read -r f; do
  if grep -qx "$root/src/main/java/${f#./}" "$out/sources-java.txt"; then rm "$f"; else realpath "$f" >> "$out/sources-java.txt"; fi
done)
echo "room: $(find "$gen" -name '*.java' | wc -l) classes"
