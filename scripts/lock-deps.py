#!/usr/bin/env python3
"""Resolves deps/pom.xml (the direct dependencies) into the flat, locked dependency list of pom.xml.

Maven can't resolve Google's AAR graph as published (AAR deps named without <type>aar</type>, exact-range pins
between siblings, nearest-wins picking versions older than a library needs). So, like Gradle, this takes the
highest version seen of each artifact: it runs `dependency:tree -Dverbose` on deps/pom.xml with every artifact
pinned (both as jar and aar) at the highest version seen so far, until nothing changes; the type of each comes
from its pom's <packaging>. The result replaces the part of pom.xml between the LOCKED markers, each entry with
its type and `*:*` excluded. Run it only when deps/pom.xml changes: python3 scripts/lock-deps.py
"""
import os, re, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser("~/.m2/repository")
LINE = re.compile(r"([\w.\-]+):([\w.\-]+):(jar|aar|pom):(?:[\w.\-]+:)?([\w.\-]+):(compile|provided|runtime|test|system)")
OMITTED = re.compile(r"omitted for conflict with ([\w.\-]+)")
SCOPES = ["compile", "runtime", "provided", "test"]


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((1, int(p), ""))
        else:
            q = {"alpha": -4, "beta": -3, "rc": -2, "m": -5}.get(re.sub(r"\d+", "", p.lower()), -1)
            out.append((0, q, p))
    return out + [(1, 0, "")] * (6 - len(out)) if len(out) < 6 else out


def run_tree(pins):
    src = open(os.path.join(ROOT, "deps", "pom.xml")).read()
    extra = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type></dependency>\n"
        for (g, a), v in sorted(pins.items()) for t in ("jar", "aar"))
    managed = re.search(r"<dependencyManagement>(.*?)</dependencyManagement>", src, re.S).group(1)
    extra += "".join(d.replace("</version>", "</version><type>aar</type>")
                     for d in re.findall(r"<dependency>.*?</dependency>", managed) if "<type>" not in d)
    src = src.replace("<dependencyManagement>\n    <dependencies>", "<dependencyManagement>\n    <dependencies>\n" + extra, 1)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write(src)
        out = os.path.join(d, "tree.txt")
        r = subprocess.run(["mvn", "-q", "-B", "org.apache.maven.plugins:maven-dependency-plugin:3.6.1:tree", "-Dverbose", "-DoutputFile=" + out],
                           cwd=d, capture_output=True, text=True)
        if r.returncode:
            return None, r.stdout
        return open(out).read(), ""


def packaging(g, a, v):
    p = os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom")
    if not os.path.exists(p):
        subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={g}:{a}:{v}:pom", "-Dtransitive=false"],
                       capture_output=True)
    if not os.path.exists(p):
        sys.exit(f"not served: {g}:{a}:{v}")
    m = re.search(r"<packaging>\s*([\w.]+)\s*</packaging>", open(p).read())
    return m.group(1) if m else "jar"


def main():
    src = open(os.path.join(ROOT, "deps", "pom.xml")).read()
    managed = re.search(r"<dependencyManagement>(.*?)</dependencyManagement>", src, re.S).group(1)
    fixed = {(g, a): v for g, a, v in re.findall(
        r"<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<$]+)</version>", managed)}
    pins = {}
    while True:
        tree, err = run_tree(pins)
        if tree is None:
            # an exact-range pin between siblings: pin the artifact at the highest version named
            m = re.search(r"Could not resolve version conflict among \[(.*?)\] ->", err, re.S)
            if not m:
                sys.exit("dependency:tree failed:\n" + err[-4000:])
            last = {}
            for chain in m.group(1).split(", "):
                g, a, _, v = chain.split(" -> ")[-1].split(":")[:4]
                last.setdefault((g, a), []).append(v.strip("[]").split(",")[0])
            for k, vs in last.items():
                pins[k] = max(vs + ([pins[k]] if k in pins else []), key=vkey)
            continue
        seen, scope = {}, {}
        for line in tree.splitlines()[1:]:
            m = LINE.search(line)
            if not m:
                continue
            g, a, t, v, s = m.groups()
            vs = [v] + OMITTED.findall(line)
            best = max(vs + ([seen[(g, a)]] if (g, a) in seen else []), key=vkey)
            seen[(g, a)] = best
            scope[(g, a)] = min(scope.get((g, a), "test"), s, key=SCOPES.index)
        seen.update({k: v for k, v in fixed.items() if k in seen})
        if seen == pins:
            break
        pins = seen
    entries = []
    for (g, a), v in sorted(pins.items()):
        t = packaging(g, a, v)
        t = {"bundle": "jar", "aar": "aar", "pom": "pom"}.get(t, "jar")
        s = scope[(g, a)]
        entries.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                       f"<type>{t}</type>{'' if s == 'compile' else f'<scope>{s}</scope>'}"
                       "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    pom = os.path.join(ROOT, "pom.xml")
    text = open(pom).read()
    text = re.sub(r"(<!-- LOCKED: BEGIN[^>]*-->\n).*?(\s*<!-- LOCKED: END -->)",
                  lambda m: m.group(1) + "\n".join(entries) + m.group(2), text, flags=re.S)
    open(pom, "w").write(text)
    print(f"{len(entries)} locked dependencies written to pom.xml")


if __name__ == "__main__":
    main()
