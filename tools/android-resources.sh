#!/usr/bin/env bash
# Build step (generate-sources): puts the unpacked .aar classes on the classpath,
# rewrites the four forms of library resources that Debian's aapt 1 rejects,
# generates R classes with aapt, and tells Robolectric where the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/libres

for f in $T/aar-files/*.aar; do
  d=$T/aars/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; fi
done

res_args=()
packages=()
for aar in $T/aars/*/; do
  name=$(basename "$aar")
  if [ -f "$aar/classes.jar" ]; then
    (cd $T/classes && unzip -qo "../../$aar/classes.jar")
  fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    out=$T/libres/$name
    if [ ! -d "$out" ] || [ "$aar/res" -nt "$out" ]; then
      rm -rf "$out"; cp -r "$aar/res" "$out"
      find "$out" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e 's/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/' {} +
      find "$out" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    res_args+=(-S "$out")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ] && [ "$pkg" != androidx.recyclerview ]; then packages+=("$pkg"); fi
  fi
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" "${assets[@]}" --auto-add-overlay \
  --extra-packages "$extra" -I $FRAMEWORK -F $T/resources.ap_

base=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$base/$T/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.launcher.launcher2022
PROPS
