#!/usr/bin/env bash
# Links the app's and the AARs' resources with Debian's aapt (run by Maven in generate-sources):
# puts each AAR's classes.jar and libs/*.jar on the class path (target/classes), generates R for the app's
# package and for each AAR's package, and writes the resources file and the test_config that
# Robolectric reads in its default (binary) resources mode.
set -euo pipefail
cd "$(dirname "$0")/.."
target=${1:-target}
aars=$target/aars
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes/com/android/tools" "$target/test-classes" "$target/generated-sources/r"

res=(-S src/main/res)
packages=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    out=$target/classes; case $dir in */androidx.test.*) out=$target/test-classes;; esac
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ ! -f "$jar" ] || unzip -qo "$jar" -d "$out"
    done
  fi
  [ -d "$dir/res" ] || continue
  # aapt v1 reads no bare <id name="x"/> in values files
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
  res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

extra=$(IFS=:; echo "${packages[*]}")
assets=src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -A "$assets" -I "$framework" \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$target")/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$assets
android_custom_package=com.lormetia.sms
PROPS
