#!/usr/bin/env python3
"""Rewrites the values resources of the unpacked AARs (target/aar/*/res/values*/*.xml) in the older
form that Debian's aapt reads: <id> tags as <item type="id">, each attribute defined once across all
the AARs (later definitions become plain references), and no framework attributes newer than the
framework-res that aapt links with (the folders for API 30 and up are left out, except layout folders:
Glance's layouts there use only older attributes, and its code names each of them), and forward
references to ids in layouts written as @+id."""
import glob, re, shutil, sys

NEWER = ["lStar", "clipToOutline", "fontVariationSettings", "ttcIndex", "dialogCornerRadius"]
newer = "|".join(NEWER)
TOKEN = re.compile(r"<declare-styleable\b[^>]*>|</declare-styleable>|<attr\b[^>]*/>|<attr\b[^>]*[^/]>.*?</attr>", re.S)
defined = set()


def one_definition(text):
    out, at, inside = [], 0, False
    for m in TOKEN.finditer(text):
        out.append(text[at:m.start()])
        at, token = m.end(), m.group(0)
        if token.startswith("<declare-styleable"):
            inside = True
        elif token.startswith("</declare-styleable"):
            inside = False
        else:
            name = re.search(r'name="([^"]+)"', token).group(1)
            is_definition = not name.startswith("android:") and ("format=" in token or "</attr>" in token)
            if is_definition and name in defined:
                token = f'<attr name="{name}"/>' if inside else ""
            elif is_definition:
                defined.add(name)
        out.append(token)
    return "".join(out) + text[at:]


for folder in glob.glob(sys.argv[1] + "/*/res/*-v3[0-9]*"):
    if "/res/layout-" not in folder:
        shutil.rmtree(folder)
for path in glob.glob(sys.argv[1] + "/*/res/*/*.xml"):
    if "/values" not in path:
        text = open(path, encoding="utf-8").read()
        if '"@id/' in text:
            open(path, "w", encoding="utf-8").write(text.replace('"@id/', '"@+id/'))
for path in sorted(glob.glob(sys.argv[1] + "/*/res/values*/*.xml")):
    text = open(path, encoding="utf-8").read()
    new = re.sub(r"<id\s+name=\"([^\"]+)\"\s*(/>|>\s*</id>)", r'<item type="id" name="\1"/>', text)
    new = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', new)
    new = re.sub(rf'\s*<attr name="android:({newer})"\s*/>', "", new)
    new = re.sub(rf'\s*<item name="android:({newer})">[^<]*</item>', "", new)
    new = one_definition(new)
    if new != text:
        open(path, "w", encoding="utf-8").write(new)
