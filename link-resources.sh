#!/usr/bin/env bash
# Run by Maven (generate-sources). Maven puts no AAR on a class path and Debian's aapt links no
# AAR, so this unpacks each AAR that target/aar holds: its classes go into target/classes, its
# res/ is linked with the app's res/ in one aapt run, which writes R.java for the app and for each
# library package with resources, the resource package target/resources.ap_, and the
# test_config.properties that Robolectric reads from the test class path.
set -euo pipefail
cd "$(dirname "$0")"
target=target
rm -rf "$target/aar-res" "$target/generated-sources/r"
mkdir -p "$target/classes" "$target/aar-res" "$target/generated-sources/r" \
  "$target/test-classes/com/android/tools"

res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  work="$target/aar-res/$name"
  mkdir -p "$work"
  unzip -q -o "$aar" 'classes.jar' 'AndroidManifest.xml' 'res/*' -d "$work" 2>/dev/null || true
  if [ -f "$work/classes.jar" ]; then
    unzip -q -o "$work/classes.jar" -d "$target/classes"
  fi
  if [ -d "$work/res" ] && [ -n "$(ls -A "$work/res")" ]; then
    # Forms that aapt 10 rejects: <id name="x"/> and a format on a framework attr in values, and
    # forward "@id/" references in layouts.
    find "$work/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$work/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res_args+=(-S "$work/res")
    packages+=("$(grep -oE 'package="[^"]+"' "$work/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=com.ixnotra.kabodapp
EOF
