#!/usr/bin/env bash
# Links the app's resources with every AAR's resources using Debian's aapt (v1), writing R.java
# for the app and for every library package, and the resource APK that Robolectric loads; then
# writes Robolectric's com/android/tools/test_config.properties.
#   $1 AndroidManifest.xml   $2 app res folder   $3 AAR unpack folder (has res-dirs.txt, packages.txt)
#   $4 R.java output folder  $5 resource APK      $6 test class output folder   $7 app package
#   $8 framework-res.apk     $9 assets folder (may not exist)   $10 more R packages, ':'-separated
set -euo pipefail
MANIFEST="$1"; RES="$2"; AARS="$3"; RDIR="$4"; APK="$5"; TESTOUT="$6"; PKG="$7"; FRAMEWORK="$8"; ASSETS="${9:-}"; MORE="${10:-}"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

args=()
[ -d "$RES" ] && args+=(-S "$RES")          # app first: with several -S, the first match wins
while read -r d; do [ -n "$d" ] && args+=(-S "$d"); done < "$AARS/res-dirs.txt"
[ -n "$ASSETS" ] && [ -d "$ASSETS" ] && args+=(-A "$ASSETS")
extra="$( { cat "$AARS/packages.txt"; echo "$MORE" | tr ':' '\n'; } | grep -v -x -F "$PKG" | grep . | sort -u | paste -sd: - || true)"

rm -rf "$RDIR"; mkdir -p "$RDIR" "$(dirname "$APK")"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" "${args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$RDIR" -F "$APK"

mkdir -p "$TESTOUT/com/android/tools"
{
  echo "android_resource_apk=$APK"
  echo "android_merged_manifest=$MANIFEST"
  echo "android_custom_package=$PKG"
  [ -n "$ASSETS" ] && [ -d "$ASSETS" ] && echo "android_merged_assets=$ASSETS"
} > "$TESTOUT/com/android/tools/test_config.properties"
echo "aapt-link: R.java for $PKG and $(echo "$extra" | tr ':' '\n' | grep -c .) library packages; $APK"
