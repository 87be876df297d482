#!/usr/bin/env python3
"""Works out the full set of libraries (and each one's packaging) that the roots in roots.txt need,
highest version winning, the way Gradle would; writes artifacts.txt (group:artifact:version:type).
Run by hand when roots.txt changes; the build reads only artifacts.txt."""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET

REPOS = ["https://dl.google.com/dl/android/maven2", "https://repo.maven.apache.org/maven2"]
CACHE = os.path.expanduser("~/.m2/resolve-cache")
here = os.path.dirname(os.path.abspath(__file__))


def fetch(g, a, v, ext="pom"):
    path = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
    local = os.path.join(CACHE, path)
    if os.path.exists(local):
        return open(local, "rb").read() or None
    data = None
    for repo in REPOS:
        try:
            data = urllib.request.urlopen(f"{repo}/{path}", timeout=60).read()
            break
        except Exception:
            pass
    os.makedirs(os.path.dirname(local), exist_ok=True)
    open(local, "wb").write(data or b"")
    return data


def served(g, a):
    for repo in REPOS:
        try:
            meta = urllib.request.urlopen(f"{repo}/{g.replace('.', '/')}/{a}/maven-metadata.xml", timeout=60).read()
            return [v for v in re.findall(rb"<version>([^<]+)</version>", meta and meta or b"") for v in [v.decode()]]
        except Exception:
            pass
    return []


def strip(tree):
    for e in tree.iter():
        if isinstance(e.tag, str) and "}" in e.tag:
            e.tag = e.tag.split("}", 1)[1]
    return tree


def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r"[.\-]", v)]


POMS = {}


def pom(g, a, v):
    key = (g, a, v)
    if key in POMS:
        return POMS[key]
    data = fetch(g, a, v)
    if not data:
        stable = [s for s in served(g, a) if not re.search(r"alpha|beta|rc|RC|-M\d", s)]
        later = sorted([s for s in stable if vkey(s) >= vkey(v)], key=vkey)
        pick = later[0] if later else (sorted(stable, key=vkey) or [None])[-1]
        if pick:
            print(f"{g}:{a}:{v} is not served, {pick} taken")
            POMS[key] = pom(g, a, pick)
            return POMS[key]
        print(f"not served, left out: {g}:{a}:{v}")
        POMS[key] = {"version": v, "props": {}, "mgmt": {}, "deps": [], "redirect": True, "type": "pom"}
        return POMS[key]
    root = strip(ET.fromstring(data))
    props, mgmt = {}, {}
    parent = root.find("parent")
    if parent is not None:
        pp = pom(parent.findtext("groupId"), parent.findtext("artifactId"), parent.findtext("version"))
        props.update(pp["props"]); mgmt.update(pp["mgmt"])
    gg = root.findtext("groupId") or (parent.findtext("groupId") if parent is not None else g)
    props.update({"project.groupId": gg, "project.version": v, "pom.version": v, "project.artifactId": a})
    for p in (root.find("properties") or []):
        if isinstance(p.tag, str):
            props[p.tag] = (p.text or "").strip()

    def sub(s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
        return s.strip()

    for d in root.findall("dependencyManagement/dependencies/dependency"):
        dg, da, dv = sub(d.findtext("groupId")), sub(d.findtext("artifactId")), sub(d.findtext("version"))
        if d.findtext("scope") == "import":
            mgmt.update(pom(dg, da, dv)["mgmt"])
        else:
            mgmt[(dg, da)] = dv
    deps = []
    for d in root.findall("dependencies/dependency"):
        scope = d.findtext("scope") or "compile"
        if scope not in ("compile", "runtime") or (d.findtext("optional") or "") == "true":
            continue
        dg, da = sub(d.findtext("groupId")), sub(d.findtext("artifactId"))
        dv = sub(d.findtext("version")) or mgmt.get((dg, da), "")
        dv = re.sub(r"^[\[(]([^,\])]*).*$", r"\1", dv)
        deps.append((dg, da, dv))
    packaging = sub(root.findtext("packaging")) or "jar"
    redirect = any(dg == g and da in (a + "-android", a + "-jvm") for dg, da, _ in deps)
    POMS[key] = {"version": v, "props": props, "mgmt": mgmt, "deps": deps, "redirect": redirect,
                 "type": packaging if packaging in ("aar", "pom") else "jar"}
    return POMS[key]


def main():
    roots = [l.split("#")[0].strip() for l in open(os.path.join(here, "roots.txt"))]
    left_out = [r[1:] for r in roots if r.startswith("!")]
    roots = [tuple(r.split(":")) for r in roots if r and not r.startswith("!")]
    pins = {(g, a): v for g, a, v in roots}
    chosen = {}
    while True:
        seen, queue = {}, list(roots)
        while queue:
            g, a, v = queue.pop()
            if any(f"{g}:{a}".startswith(x) for x in left_out):
                continue
            v = pins.get((g, a)) or max([v] + [c for c in [chosen.get((g, a))] if c], key=vkey)
            if not v or seen.get((g, a)) == v:
                continue
            if (g, a) in seen and vkey(seen[(g, a)]) > vkey(v):
                continue
            seen[(g, a)] = v
            queue.extend(pom(g, a, v)["deps"])
        if seen == chosen:
            break
        chosen = seen
    out = []
    for (g, a), v in sorted(chosen.items()):
        p = pom(g, a, v)
        if not p["redirect"] and p["type"] != "pom" and (g, a + "-android") not in chosen \
                and not (a.endswith("-jvm") and (g, a[:-4] + "-android") in chosen):
            out.append(f"{g}:{a}:{p['version']}:{p['type']}")
    open(os.path.join(here, "artifacts.txt"), "w").write("\n".join(out) + "\n")
    deps = "".join(
        f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        + (f"<type>aar</type><scope>provided</scope>" if t == "aar" else "")
        + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n"
        for g, a, v, t in (line.split(":") for line in out))
    pom_path = os.path.join(here, "pom.xml")
    text = open(pom_path).read()
    start, end = text.index("<!-- resolved -->") + len("<!-- resolved -->\n"), text.index("    <!-- end -->")
    open(pom_path, "w").write(text[:start] + deps + text[end:])
    print(len(out), "artifacts")


main()
