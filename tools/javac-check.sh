#!/usr/bin/env bash
# Quick compile check of Java files without Maven (run `mvn -o -q generate-sources` once first).
# Usage: tools/javac-check.sh OUTDIR file.java...   (other sources are found on the source path)
set -u
cd "$(dirname "$0")/.."
out=$1; shift
mkdir -p "$out"
cp="target/classes:$(tr ':' '\n' < target/cp.txt | grep -v '\.aar$' | grep -v '\.apklib$' | paste -sd:)"
javac -nowarn -encoding UTF-8 -proc:none -Xmaxerrs 500 -d "$out" -cp "$cp" \
  -sourcepath src/main/java:stubs/java:target/generated-sources/r:target/generated-sources/apklib:src/test/java "$@"
