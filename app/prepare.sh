#!/usr/bin/env bash
# Run by Maven before compiling: copies the sources that are in the build (all of src/main/java less
# the files named in excluded-sources.txt) to target/included-src, and has Debian's aapt build the R
# classes and the resource APK that Robolectric loads, from src/main/res and the AARs' resources.
set -euo pipefail
root=$(cd .. && pwd)
target=$PWD/target
rm -rf "$target/included-src" "$target/generated-sources/r" "$target/aapt"
mkdir -p "$target/included-src" "$target/generated-sources/r" "$target/aapt"

sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' -e 's|^src/main/java/||' "$root/excluded-sources.txt" \
  | sort > "$target/aapt/excluded.txt"
(cd "$root/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) \
  | comm -23 - "$target/aapt/excluded.txt" > "$target/aapt/included.txt"
tar -C "$root/src/main/java" -cf - -T "$target/aapt/included.txt" | tar -C "$target/included-src" -xf -

framework=/usr/share/android-framework-res/framework-res.apk
aars=$root/android-libs/target/aar
resdirs=(-S "$root/src/main/res")
packages=dk.tv2.android.core.ui:dk.tv2.android.core.common:dk.tv2.android.core.editorial:dk.tv2.android.core.login
packages=$packages:dk.tv2.android.core.player:dk.tv2.android.core.designsystem:dk.tv2.android.core.sport
packages=$packages:dk.tv2.android.core.ad:dk.tv2.android.loginlibrary
for aar in "$aars"/*/; do
  [ -f "$aar/AndroidManifest.xml" ] || continue
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && resdirs+=(-S "$aar/res")
  [ -f "$aar/R.txt" ] && [ -s "$aar/R.txt" ] && packages=$packages:$package
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" \
  "${resdirs[@]}" -I "$framework" -J "$target/generated-sources/r" --extra-packages "$packages" \
  -F "$target/aapt/resources.ap_"

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/aapt/resources.ap_
android_custom_package=dk.tv2.vejr
PROPS
