#!/usr/bin/env bash
# Run by Maven: unpacks each AAR that copy-dependencies put in target/aar-files into target/aar/NAME
# (resources, R.txt, manifest: read by aapt in the app module), and their classes into target/classes.
set -euo pipefail
cd target
rm -rf aar && mkdir -p aar classes
for file in aar-files/*.aar; do
  name=$(basename "$file" .aar)
  unzip -qq -o "$file" -d "aar/$name"
  for jar in "aar/$name/classes.jar" "aar/$name"/libs/*.jar; do
    if [ -f "$jar" ]; then
      unzip -qq -o "$jar" -d classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' '*module-info.class' || [ $? -le 1 ]
    fi
  done
done
python3 ../sanitize-res.py aar
