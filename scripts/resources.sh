#!/usr/bin/env bash
# Generates the R classes and the resource apk that Robolectric reads, with Debian's aapt, and puts the
# classes of the AARs (copied to target/aars) on the class path: Maven leaves AARs off it.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk
test_only="monitor"   # AARs of the tests alone

mkdir -p "$target/classes" "$target/test-aar-classes" "$target/generated-sources/r"
res_args=(-S res)
packages=(com.ralvaria.kolb_general)
for file in "$target"/aars/*.aar; do
  name=$(basename "$file" .aar); aar="$target/aars/$name"
  if [ ! -d "$aar" ]; then
    unzip -qo "$file" -d "$aar"
    # aapt 1 knows ids declared as <item type="id">, not as <id>
    [ -d "$aar/res/values" ] && sed -i 's/<id name=/<item type="id" name=/' "$aar"/res/values/*.xml
  fi
  dest="$target/classes"
  [[ " $test_only " == *" $name "* ]] && dest="$target/test-aar-classes"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$dest"
  [ "$dest" = "$target/classes" ] || continue
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M AndroidManifest.xml "${res_args[@]}" -A assets -I "$framework" \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/app-resources.apk"

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(pwd)/$target/app-resources.apk
android_merged_manifest=$(pwd)/AndroidManifest.xml
android_merged_assets=$(pwd)/assets
android_custom_package=br.com.dalvelio.electropads
PROPS
