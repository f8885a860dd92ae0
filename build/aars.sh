#!/usr/bin/env bash
# Unpacks each AAR's classes.jar into the class output, then runs Debian's aapt over the project's
# resources and the AARs' resources: R.java (com.meituan.android.flight and each AAR's package) and
# the resource APK with Robolectric's test_config.properties that points at it.
set -euo pipefail
out=$1; framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
classes=$out/aar-classes; gen=$out/generated-sources/r; work=$out/aar-unpacked
mkdir -p "$classes" "$gen" "$work"
res_args=(); packages=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$work/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
    touch "$dir/.done"
  fi
  [ -f "$dir/classes.jar" ] && [ ! -f "$classes/.$name" ] && unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*' && touch "$classes/.$name"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p "$out/classes" && cp -r "$classes/." "$out/classes/"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$extra" -F "$out/resources.ap_"
mkdir -p "$out/classes/com/android/tools"
cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.meituan.android.flight
PROPS
