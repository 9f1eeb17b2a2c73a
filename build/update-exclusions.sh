#!/usr/bin/env bash
# Rewrites the exclusion list in pom.xml to the files of src/main/java that do not compile yet: every file
# with an error in the whole tree goes on it, then every file that fails without those, until the rest compiles.
set -uo pipefail
cd "$(dirname "$0")/.."
mvn -q -B clean generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null || exit 1
cp="target/classes:$(tr ':' '\n' < target/cp.txt | grep '\.jar$' | paste -sd:)"
roots="src/main/java target/generated-sources/r $(ls -d stubs/*/ 2>/dev/null | grep -v servers)"
find $roots -name '*.java' | sort > target/excl-all.txt
: > target/excl-bad.txt
while :; do
  grep -vxF -f target/excl-bad.txt target/excl-all.txt > target/excl-good.txt
  rm -rf target/excl-classes && mkdir -p target/excl-classes
  javac -nowarn -encoding UTF-8 -proc:none -implicit:none -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW \
    -sourcepath "" -d target/excl-classes -cp "$cp" @target/excl-good.txt > target/excl-errors.txt 2>&1
  new=$(grep -oE '^[^ :]+\.java:[0-9]+: error' target/excl-errors.txt | cut -d: -f1 | sed "s#^$PWD/##" | sort -u)
  [ -z "$new" ] && break
  printf '%s\n' "$new" >> target/excl-bad.txt
done
if grep -qv '^src/main/java/' target/excl-bad.txt; then
  echo "not in src/main/java, must compile:"; grep -v '^src/main/java/' target/excl-bad.txt; exit 1
fi
python3 - <<'PY'
import re
bad = sorted(l.strip()[len('src/main/java/'):] for l in open('target/excl-bad.txt') if l.strip())
s = open('pom.xml').read()
start = s.index('<excludes>') + len('<excludes>'); end = s.index('</excludes>')
body = '\n            <!-- the exclusion list: files that do not compile yet (build/update-exclusions.sh rewrites it) -->\n'
body += ''.join('            <exclude>%s</exclude>\n' % b for b in bad) + '          '
open('pom.xml', 'w').write(s[:start] + body + s[end:])
print(len(bad), 'files on the exclusion list')
PY
