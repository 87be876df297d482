#!/usr/bin/env bash
# Run by Maven before compiling: copies the sources that are in the build (all of src/main/java less
# the files named in excluded-sources.txt) to target/included-src, and has Debian's aapt build the R
# classes and the resource APK that Robolectric loads, from src/main/res and the AARs' resources.
# The R classes (hundreds of MB of source) are compiled here by javac into target/classes, and only
# again when the resources change.
set -euo pipefail
root=$(cd .. && pwd)
target=$PWD/target
rm -rf "$target/included-src"
mkdir -p "$target/included-src" "$target/aapt"

sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' -e 's|^src/main/java/||' "$root/excluded-sources.txt" \
  | sort > "$target/aapt/excluded.txt"
(cd "$root/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) \
  | comm -23 - "$target/aapt/excluded.txt" > "$target/aapt/included.txt"
tar -C "$root/src/main/java" -cf - -T "$target/aapt/included.txt" | tar -C "$target/included-src" -xf -
# Dagger writes the component again on every build: the graph rests on every module, not only on these two files.
rm -f "$target"/classes/dk/tv2/vejr/VejretApplication_HiltComponents*.class "$target/classes/dk/tv2/vejr/Hilt_VejretApplication.class"

stamp=$( (cd "$root" && find src/main/res src/main/AndroidManifest.xml android-libs/target/aar-files -type f \
  -printf '%p %s %T@\n' | sort) | sha1sum | cut -d' ' -f1)
if [ -f "$target/aapt/stamp" ] && [ "$(cat "$target/aapt/stamp")" = "$stamp" ] && [ -d "$target/classes/dk" ]; then
  exit 0
fi
rm -rf "$target/aapt/r" && mkdir -p "$target/aapt/r" "$target/classes"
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
  "${resdirs[@]}" -I "$framework" -J "$target/aapt/r" --extra-packages "$packages" \
  -F "$target/aapt/resources.ap_"

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/aapt/resources.ap_
android_custom_package=dk.tv2.vejr
PROPS
find "$target/aapt/r" -name R.java > "$target/aapt/r-files.txt"
javac -nowarn -encoding UTF-8 -d "$target/classes" @"$target/aapt/r-files.txt"
echo "$stamp" > "$target/aapt/stamp"
