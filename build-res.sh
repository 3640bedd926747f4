#!/bin/bash
# Turns the AARs that maven-dependency-plugin copied to target/aar-files/ into something javac,
# Robolectric and aapt can use:
#   target/aar/<aar>/...                     each AAR unzipped (res/, AndroidManifest.xml, classes.jar)
#   target/classes/                          every classes.jar (and libs/*.jar) unzipped: on every class path
#   target/generated-sources/r/**/R.java     com.car.shi.R and each library's R (aapt -J, --extra-packages)
#   target/app.ap_                           compiled resources + assets: Robolectric's android_resource_apk
# Usage: build-res.sh <project basedir> <project build dir>
set -euo pipefail
BASE=$1
OUT=$2
AAPT=${AAPT:-aapt}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$OUT/generated-sources/r

rm -rf "$OUT/aar" "$GEN"
mkdir -p "$OUT/aar" "$OUT/classes" "$GEN"

args=(-S "$BASE/src/main/res")   # leftmost -S wins on a clash: the app's own res first
pkgs=()
for f in "$OUT"/aar-files/*.aar; do
  d=$OUT/aar/$(basename "$f" .aar)
  unzip -qq -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -d "$OUT/classes"
  for j in "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d "$OUT/classes"
  done
  has_res=false
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    args+=(-S "$d/res")
    has_res=true
  fi
  # an R class for every library with resources of its own or inherited (non-empty R.txt), as Gradle does
  if $has_res || [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
# com.app.itssky.mylibrary (the app's own base library) reads its resources through an R of its own
pkgs+=(com.app.itssky.mylibrary)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)

"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${args[@]}" \
  --extra-packages "$extra" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  -F "$OUT/app.ap_"
echo "build-res.sh: $(ls "$OUT"/aar-files/*.aar | wc -l) AARs, $(find "$GEN" -name R.java | wc -l) R.java files, $OUT/app.ap_"
# aapt refuses non-ASCII asset names (汽车生活.json): the assets are stored into the .ap_ afterwards
if [ -d "$BASE/src/main/assets" ]; then jar -u -0 -M -f "$OUT/app.ap_" -C "$BASE/src/main" assets; fi
