#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar/main and target/aar/test: their classes go to
# target/classes (test-only ones to target/test-classes), and aapt makes R for the app and for
# every library that has resources, with the resource table that Robolectric reads.
# Arguments: project folder, target folder, framework-res.apk.
set -euo pipefail
base=$1 target=$2 framework=$3
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res=() pkgs=()
for f in "$target"/aar/main/*.aar "$target"/aar/test/*.aar; do
  [ -f "$f" ] || continue
  name=$(basename "$f" .aar) out=$target/classes
  if [[ $f == */test/* ]]; then
    [ -f "$target/aar/main/$name.aar" ] && continue
    out=$target/test-classes
  fi
  d=$target/aar/unpacked/$name
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*'
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=() && [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_"
