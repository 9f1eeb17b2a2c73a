#!/usr/bin/env bash
# The whole-tree error listing: compiles every file under src/main/java, the build's exclusion list
# ignored, without stopping at errors, and prints the errors counted per file (full text in
# target/tree-errors.txt). Run from the project's root: bash build/tree-errors.sh
set -uo pipefail
cd "$(dirname "$0")/.."
mvn -q -B clean generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null || exit 1
cp="target/classes:$(tr ':' '\n' < target/cp.txt | grep '\.jar$' | paste -sd:)"
find src/main/java target/generated-sources/r $(ls -d stubs/*/ 2>/dev/null | grep -v servers) -name '*.java' > target/tree-sources.txt
rm -rf target/tree-classes && mkdir -p target/tree-classes
javac -nowarn -encoding UTF-8 -proc:none -implicit:none -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW \
  -d target/tree-classes -cp "$cp" @target/tree-sources.txt > target/tree-errors.txt 2>&1
grep -oE '^[^ :]+\.java:[0-9]+: error' target/tree-errors.txt | cut -d: -f1 | sed "s#^$PWD/##" \
  | sort | uniq -c | sort -rn
echo "$(grep -cE '^[^ :]+\.java:[0-9]+: error' target/tree-errors.txt) errors in" \
  "$(grep -oE '^[^ :]+\.java:[0-9]+: error' target/tree-errors.txt | cut -d: -f1 | sort -u | wc -l) files"
