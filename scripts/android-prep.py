#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for; pom.xml runs it at generate-sources: android-prep.py TARGET

- unpacks the AARs that maven-dependency-plugin copied to TARGET/aar-files/<scope>/: their classes.jar (and libs/*.jar)
  go into TARGET/classes (compile, runtime, provided) or TARGET/test-classes (test), which are on every class path;
- copies each AAR's res/ into TARGET/aar-res/<aar>/, mended where Debian's aapt (v1, Android 10) can't read it;
- runs aapt once over src/main/res and those, writing R.java for the app, for each library whose R.txt has symbols
  and for the packages in src/main/r-packages.txt, and TARGET/resources.ap_, which Robolectric loads;
- adds to each library's R the symbols of its R.txt that the merged R lacks, and drops aapt's javadoc;
- writes the Robolectric test_config.properties;
- lays the sources to build (src/main/java and stubs/, less pom.xml's NOT BUILT list) in TARGET/build-src.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def locked_aars():
    """File names of the AARs that pom.xml locks now (target/ may still hold those of an older lock)."""
    pom = open(os.path.join(ROOT, "pom.xml"), encoding="utf-8").read()
    return {f"{a}-{v}" for a, v in re.findall(
        r"<artifactId>([^<]+)</artifactId><version>([^<]+)</version><type>aar</type>", pom)}


def unpack_aars(target):
    dest = {"compile": "classes", "runtime": "classes", "provided": "classes", "test": "test-classes"}
    current = locked_aars()
    for aar in sorted(glob.glob(os.path.join(target, "aar-files", "*", "*.aar"))):
        if os.path.basename(aar)[:-4] not in current:
            continue
        scope = os.path.basename(os.path.dirname(aar))
        name = os.path.basename(aar)[:-4]
        out = os.path.join(target, "aar", name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
        stamp = os.path.join(out, ".classes-" + dest[scope])
        if os.path.exists(stamp):
            continue
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for e in z.namelist():
                        if e.endswith(".class") or (not e.endswith("/") and not e.startswith("META-INF/MANIFEST")):
                            z.extract(e, os.path.join(target, dest[scope]))
        open(stamp, "w").close()


def api_level(d):
    m = re.search(r"-v(\d+)(?:-|$)", d)
    return int(m.group(1)) if m else 0


def sanitize(src, dst):
    """Copies an AAR's res/ as aapt v1 can read it."""
    macros = {}
    for f in glob.glob(os.path.join(src, "values*", "*.xml")):
        for name, body in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[name] = body.strip()
    for d in os.listdir(src):
        if api_level(d) > 29:
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            p = os.path.join(src, d, f)
            if not f.endswith(".xml"):
                shutil.copy(p, os.path.join(dst, d, f))
                continue
            t = open(p, encoding="utf-8").read()
            t = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", t)
            t = re.sub(r'\s*android:lStar="[^"]*"', "", t)
            t = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", t)
            t = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", t)
            t = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), t)
            if d.startswith("values"):
                t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", t)
                t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", t)
                t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', t)
            else:
                t = t.replace('="@id/', '="@+id/')
            open(os.path.join(dst, d, f), "w", encoding="utf-8").write(t)


def read_r_txt(path):
    syms = []
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            syms.append(parts)
    return syms


def aapt(target):
    res_dirs, packages, r_txts = [], [], {}
    current = locked_aars()
    for out in sorted(glob.glob(os.path.join(target, "aar", "*"))):
        if os.path.basename(out) not in current:
            continue
        manifest = os.path.join(out, "AndroidManifest.xml")
        if not os.path.exists(manifest):
            continue
        pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        rtxt = os.path.join(out, "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt):
            packages.append(pkg)
            r_txts.setdefault(pkg, []).append(rtxt)
        if os.path.isdir(os.path.join(out, "res")):
            dst = os.path.join(target, "aar-res", os.path.basename(out))
            if not os.path.isdir(dst):
                os.makedirs(dst)
                sanitize(os.path.join(out, "res"), dst)
            res_dirs.append(dst)
    extra = os.path.join(ROOT, "src", "main", "r-packages.txt")
    if os.path.exists(extra):
        packages += [l.strip() for l in open(extra) if l.strip() and not l.startswith("#")]
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
           "-J", gen, "-F", os.path.join(target, "resources.ap_"),
           "--extra-packages", ":".join(sorted(set(packages))), "-S", os.path.join(ROOT, "src", "main", "res")]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit("aapt failed:\n" + r.stderr[-6000:])
    for rjava in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        t = open(rjava, encoding="utf-8").read()
        t = re.sub(r"/\*\*.*?\*/\s*", "", t, flags=re.S)
        pkg = re.search(r"^package ([\w.]+);", t, re.M).group(1)
        for rtxt in r_txts.get(pkg, []):
            t = add_missing(t, read_r_txt(rtxt))
        open(rjava, "w", encoding="utf-8").write(t)


def add_missing(t, syms):
    """Adds the R.txt symbols that aapt's merged R lacks (stale R.txt entries, resources dropped above)."""
    classes = {}
    for m in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", t, re.S):
        classes[m.group(1)] = set(re.findall(r"public static (?:final )?int(?:\[\])? (\w+)\s*=", m.group(2)))
    adds = {}
    for kind, typ, name, value in syms:
        if name in classes.get(typ, set()):
            continue
        if name == "ColorStateListItem_android_lStar" and "ColorStateListItem_lStar" in classes.get(typ, ()):
            value = re.search(r"int ColorStateListItem_lStar\s*=\s*(\w+);", t).group(1)
        decl = f"        public static final int{'[]' if kind == 'int[]' else ''} {name} = {value};"
        adds.setdefault(typ, []).append(decl)
        classes.setdefault(typ, set()).add(name)
    for typ, decls in adds.items():
        if re.search(rf"public static final class {typ} \{{", t):
            t = re.sub(rf"(public static final class {typ} \{{)", lambda m: m.group(1) + "\n" + "\n".join(decls), t, 1)
        else:
            t = t.rstrip()[:-1] + f"    public static final class {typ} {{\n" + "\n".join(decls) + "\n    }\n}\n"
    return t


def not_built():
    pom = open(os.path.join(ROOT, "pom.xml"), encoding="utf-8").read()
    block = re.search(r"NOT BUILT: BEGIN(.*?)NOT BUILT: END", pom, re.S)
    return [l.split()[0] for l in block.group(1).splitlines()[1:] if l.strip()] if block else []


def lay_sources(target):
    out = os.path.join(target, "build-src")
    shutil.rmtree(out, ignore_errors=True)
    # the app's classes of an earlier build must not stand in for sources left out now
    shutil.rmtree(os.path.join(target, "classes", "sas"), ignore_errors=True)
    skip = not_built()
    for top in ("src/main/java", "stubs"):
        base = os.path.join(ROOT, top)
        for dirpath, _, files in os.walk(base):
            for f in files:
                if not f.endswith((".java", ".kt")):
                    continue
                rel = os.path.relpath(os.path.join(dirpath, f), ROOT)
                if any(rel == s or (s.endswith("/") and rel.startswith(s)) for s in skip):
                    continue
                dst = os.path.join(out, os.path.relpath(os.path.join(dirpath, f), base))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy(os.path.join(dirpath, f), dst)


def main():
    target = os.path.abspath(sys.argv[1])
    unpack_aars(target)
    aapt(target)
    cfg = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n"
                f"android_resource_apk={target}/resources.ap_\n"
                "android_custom_package=sas.sipremcol.co.solscr\n")
    lay_sources(target)


if __name__ == "__main__":
    main()
