#!/usr/bin/env bash
# Unzips each AAR that Maven copied, puts its classes beside the app's (or the tests') classes,
# and, for the main build, runs aapt to make R for the app and for every AAR package.
set -euo pipefail
cd "$(dirname "$0")/.."
mode=${1:-main}
if [ "$mode" = test ]; then
  for f in target/test-aars/*.aar; do
    d=target/aar-test/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/test-classes -x 'META-INF/*'
  done
  exit 0
fi
mkdir -p target/aar target/classes target/generated-sources/r
res=(); pkgs=()
for f in target/aars/*.aar; do
  d=target/aar/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes -x 'META-INF/*'
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  "${assets[@]}" -J target/generated-sources/r -F target/resources.ap_
