#!/usr/bin/env python3
"""Resolve Android (AAR/JAR) dependencies the way Gradle would, for a Maven build.

Why: Maven cannot resolve AndroidX/Material graphs on its own: their POMs list AAR
dependencies without <type>aar</type>, Kotlin-multiplatform "root" modules have no
artifact file at all (only a POM and a Gradle .module that redirects to "-android"),
and sibling libraries pin each other with exact ranges ([1.7.6]) that Maven's
nearest-wins mediation turns into "Could not resolve version conflict".

What: reads android-deps.txt ("main|test group:artifact:version" lines), walks the
graph through Gradle module metadata (.module; java-runtime variant, androidJvm
preferred, following "available-at" redirects, honouring dependencyConstraints),
falling back to the POM for libraries published without .module.  Versions: highest
requested wins (Gradle's rule).  Files are fetched with `mvn dependency:get` (the
ordinary Maven client; nothing else is contacted).

Output: android-libs/pom.xml and android-test-libs/pom.xml, each listing every
resolved artifact flat, with its real type (aar/jar) and <exclusions>*</exclusions>,
plus deps.lock (human readable).  The normal build then needs only Maven.
"""
import json, os, re, time, subprocess, sys, tempfile, xml.etree.ElementTree as ET
from collections import defaultdict
from concurrent.futures import ThreadPoolExecutor

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
DEP_PLUGIN = "org.apache.maven.plugins:maven-dependency-plugin:3.6.1:get"
# Coordinates the resolver never emits (the build provides them itself, or they are
# compile-time-only annotations that do no harm when left out).
SKIP = {
    "org.jetbrains.kotlin:kotlin-stdlib-common",
    "org.jetbrains.kotlin:kotlin-test-common",
    "org.jetbrains.kotlin:kotlin-test-annotations-common",
}

def log(*a):
    print(*a, file=sys.stderr)

# ---------------------------------------------------------------- versions
def vkey(v):
    parts = re.split(r"[.\-]", v)
    key = []
    for p in parts:
        if p.isdigit():
            key.append((2, int(p), ""))
        else:
            m = re.match(r"([a-zA-Z]+)(\d*)", p)
            q = m.group(1).lower() if m else p
            n = int(m.group(2)) if m and m.group(2) else 0
            rank = {"dev": -5, "snapshot": -4, "alpha": -3, "a": -3, "beta": -2, "b": -2, "rc": -1, "cr": -1}.get(q, 1)
            key.append((0 if rank < 1 else 1, rank, n if rank < 1 else p))
    # a release (no qualifier) sorts after its pre-releases
    key.append((1, 0, ""))
    return key

def vmax(vs):
    return max(vs, key=vkey)

def clean_version(spec):
    """Gradle/Maven version spec -> one concrete version (lower bound of a range)."""
    if spec is None:
        return None
    s = spec.strip()
    if s.startswith("[") or s.startswith("("):
        s = s[1:].rstrip("])").split(",")[0].strip()
    return s or None

# ---------------------------------------------------------------- fetching
def path_of(g, a, v, ext, classifier=None):
    name = f"{a}-{v}" + (f"-{classifier}" if classifier else "") + f".{ext}"
    return os.path.join(M2, g.replace(".", "/"), a, v, name)

_missing = set()

def fetch_many(items):
    """items: iterable of (g,a,v,ext). Fetches the missing ones in parallel."""
    todo = [it for it in set(items) if it not in _missing and not os.path.exists(path_of(*it))
            and not (it[3] == "module" and os.path.exists(path_of(*it) + ".lastUpdated"))]  # known to be absent
    if not todo:
        return
    def one(it):
        g, a, v, ext = it
        for i in range(1 if ext == "module" else 3):  # a lost fetch is tried again; many libraries have no .module
            r = subprocess.run(["mvn", "-q", "-B"] + (["-U"] if i else []) + [DEP_PLUGIN, f"-Dartifact={g}:{a}:{v}:{ext}",
                                "-Dtransitive=false"], cwd=tempfile.gettempdir(), stdout=subprocess.DEVNULL,
                               stderr=subprocess.DEVNULL)
            if r.returncode == 0 and os.path.exists(path_of(*it)):
                break
            time.sleep(2)
        if r.returncode != 0 or not os.path.exists(path_of(*it)):
            _missing.add(it)
    log(f"  fetching {len(todo)} files ...")
    # a .module and a .pom of one version fetched at once spoil each other's status in ~/.m2
    for phase in ([it for it in todo if it[3] != "module"], [it for it in todo if it[3] == "module"]):
        with ThreadPoolExecutor(1) as ex:  # parallel fetches fail here
            list(ex.map(one, phase))

# ---------------------------------------------------------------- metadata
class Node:
    def __init__(self):
        self.file = None      # (g,a,v,ext) of the artifact, or None
        self.deps = []        # (g, a, version, excludes frozenset of "g:a" / "g:*")
        self.constraints = [] # (g, a, version)
        self.plain_maven = False

_cache = {}

def score_variant(attrs):
    if attrs.get("org.gradle.category", "library") != "library":
        return None
    if attrs.get("org.gradle.usage") not in ("java-runtime", "java-runtime-jars"):
        return None
    plat = attrs.get("org.jetbrains.kotlin.platform.type")
    s = {"androidJvm": 30, "jvm": 20, None: 10}.get(plat)
    if s is None:
        return None
    if attrs.get("org.gradle.jvm.environment") == "android":
        s += 5
    if attrs.get("com.android.build.api.attributes.BuildTypeAttr", "release") != "release":
        s -= 3
    return s

def load(g, a, v, depth=0):
    key = (g, a, v)
    if key in _cache:
        return _cache[key]
    node = Node()
    mod = path_of(g, a, v, "module")
    if os.path.exists(mod):
        best = best_variant(mod)
        if "available-at" in best:
            at = best["available-at"]
            fetch_many([(at["group"], at["module"], at["version"], "module"),
                        (at["group"], at["module"], at["version"], "pom")])
            node = load(at["group"], at["module"], at["version"], depth + 1)
            # the redirecting root itself has no file; remember the target as a dependency
            red = Node()
            red.deps = [(at["group"], at["module"], at["version"], frozenset())]
            _cache[key] = red
            return red
        for f in best.get("files", []):
            url = f["url"]
            if url.endswith(".aar") or url.endswith(".jar"):
                ext = url.rsplit(".", 1)[1]
                base = f"{a}-{v}"
                classifier = url[len(base) + 1:-len(ext) - 1] if url.startswith(base + "-") else None
                node.file = (g, a, v, ext) if not classifier else None
                if classifier:
                    log(f"  note: {g}:{a}:{v} file {url} has a classifier; skipped")
                break
        for dep in best.get("dependencies", []):
            if dep.get("attributes", {}).get("org.gradle.category") in ("platform", "enforced-platform"):
                continue
            if dep.get("requestedCapabilities"):
                continue
            ver = dep.get("version", {})
            vv = clean_version(ver.get("strictly") or ver.get("requires") or ver.get("prefers"))
            if not vv:
                continue
            exc = frozenset(f"{e.get('group','*')}:{e.get('module','*')}" for e in dep.get("excludes", []))
            node.deps.append((dep["group"], dep["module"], vv, exc))
        for c in best.get("dependencyConstraints", []):
            ver = c.get("version", {})
            vv = clean_version(ver.get("strictly") or ver.get("requires") or ver.get("prefers"))
            if vv:
                node.constraints.append((c["group"], c["module"], vv))
    else:
        pom = path_of(g, a, v, "pom")
        if not os.path.exists(pom):
            raise SystemExit(f"cannot fetch {g}:{a}:{v} (neither .module nor .pom)")
        node = load_pom(g, a, v, pom)
    _cache[key] = node
    return node

def load_pom(g, a, v, pom):
    node = Node()
    ns = {"m": "http://maven.apache.org/POM/4.0.0"}
    txt = open(pom, encoding="utf-8").read()
    txt = re.sub(r'\sxmlns="[^"]+"', "", txt, count=1)
    root = ET.fromstring(txt)
    props = {"project.version": v, "pom.version": v, "version": v, "project.groupId": g}
    for p in root.findall("properties/*"):
        props[p.tag] = (p.text or "").strip()
    def interp(s):
        if s is None:
            return None
        return re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s.strip())
    packaging = interp(root.findtext("packaging")) or "jar"
    ext = {"aar": "aar", "bundle": "jar", "jar": "jar"}.get(packaging)
    if ext:
        node.file = (g, a, v, ext)
    for dep in root.findall("dependencies/dependency"):
        scope = interp(dep.findtext("scope")) or "compile"
        if scope not in ("compile", "runtime") or interp(dep.findtext("optional")) == "true":
            continue
        if dep.findtext("classifier"):
            continue
        dv = clean_version(interp(dep.findtext("version")))
        if not dv or "${" in dv:
            log(f"  warning: {g}:{a}:{v} -> {dep.findtext('groupId')}:{dep.findtext('artifactId')} has no usable version; skipped")
            continue
        exc = frozenset(f"{e.findtext('groupId')}:{e.findtext('artifactId')}" for e in dep.findall("exclusions/exclusion"))
        node.deps.append((interp(dep.findtext("groupId")), interp(dep.findtext("artifactId")), dv, exc))
    return node

def best_variant(mod):
    d = json.load(open(mod))
    cands = [(score_variant(x.get("attributes", {})), i, x) for i, x in enumerate(d.get("variants", []))]
    cands = [c for c in cands if c[0] is not None]
    if not cands:
        raise SystemExit(f"no runtime variant in {mod}")
    return max(cands, key=lambda c: (c[0], -c[1]))[2]

def prefetch_redirects(gavs):
    """Fetch, in one parallel batch, the modules that the given roots redirect to."""
    todo = []
    for g, a, v in gavs:
        mod = path_of(g, a, v, "module")
        if (g, a, v) in _cache or not os.path.exists(mod):
            continue
        at = best_variant(mod).get("available-at")
        if at:
            todo += [(at["group"], at["module"], at["version"], "module"), (at["group"], at["module"], at["version"], "pom")]
    fetch_many(todo)

# ---------------------------------------------------------------- resolution
def excluded(g, a, exc):
    return f"{g}:{a}" in exc or f"{g}:*" in exc or "*:*" in exc

def walk(roots, selected):
    """One pass over the graph with the current selection.  Returns requested versions,
    constraints and, per root scope, the set of reached modules."""
    requests = defaultdict(set)
    constraints = defaultdict(set)
    reached = defaultdict(set)
    for scope, g, a, v in roots:
        requests[(g, a)].add(v)
    for scope in ("main", "test"):
        seen = set()
        wave = [((g, a), frozenset()) for s, g, a, v in roots if s == scope]
        while wave:
            fetch_many([(g, a, selected.get((g, a)) or vmax(requests[(g, a)]), ext)
                        for (g, a), _ in wave for ext in ("module", "pom")])
            prefetch_redirects([(g, a, selected.get((g, a)) or vmax(requests[(g, a)])) for (g, a), _ in wave])
            nxt = []
            for (g, a), exc in wave:
                if ((g, a), exc) in seen:
                    continue
                seen.add(((g, a), exc))
                reached[scope].add((g, a))
                v = selected.get((g, a)) or vmax(requests[(g, a)])
                node = load(g, a, v)
                for cg, ca, cv in node.constraints:
                    constraints[(cg, ca)].add(cv)
                for dg, da, dv, dexc in node.deps:
                    if f"{dg}:{da}" in SKIP or excluded(dg, da, exc):
                        continue
                    requests[(dg, da)].add(dv)
                    nxt.append(((dg, da), exc | dexc))
            wave = nxt
    return requests, constraints, reached

def resolve(roots):
    selected = {}
    for it in range(1, 20):
        requests, constraints, reached = walk(roots, selected)
        allreached = reached["main"] | reached["test"]
        new = {}
        for ga in allreached:
            new[ga] = vmax(requests[ga] | constraints.get(ga, set()))
        # roots are pinned: what android-deps.txt says wins
        for s, g, a, v in roots:
            new[(g, a)] = v
        log(f"pass {it}: {len(new)} modules")
        if new == selected:
            return selected, reached
        selected = new
    raise SystemExit("no fixpoint after 20 passes")

# ---------------------------------------------------------------- output
def dep_xml(g, a, v, ext):
    t = "" if ext == "jar" else f"<type>{ext}</type>"
    return (f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}"
            f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")

POM_TEMPLATE = """<?xml version="1.0" encoding="UTF-8"?>
<!-- GENERATED by tools/android_deps_lock.py from android-deps.txt: do not edit by hand. -->
<project xmlns="http://maven.apache.org/POM/4.0.0" xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance"
         xsi:schemaLocation="http://maven.apache.org/POM/4.0.0 https://maven.apache.org/xsd/maven-4.0.0.xsd">
  <modelVersion>4.0.0</modelVersion>
  <parent>
    <groupId>sdek</groupId>
    <artifactId>sdek-parent</artifactId>
    <version>1.0-SNAPSHOT</version>
    <relativePath>../pom.xml</relativePath>
  </parent>
  <artifactId>{artifact}</artifactId>
  <description>{desc}</description>
  <build>
    <plugins>
      <plugin>
        <!-- sets a property groupId:artifactId:type = path of the resolved file, for each dependency -->
        <groupId>org.apache.maven.plugins</groupId>
        <artifactId>maven-dependency-plugin</artifactId>
        <executions><execution><id>dep-paths</id><goals><goal>properties</goal></goals></execution></executions>
      </plugin>
      <plugin>
        <groupId>org.apache.maven.plugins</groupId>
        <artifactId>maven-antrun-plugin</artifactId>
        <executions>
          <execution>
            <id>aar-classes-to-output</id>
            <phase>process-resources</phase>
            <goals><goal>run</goal></goals>
            <configuration>
              <target>
                <delete dir="${project.build.directory}/aar"/>
{unzips}
                <mkdir dir="${project.build.outputDirectory}"/>
                <unzip dest="${project.build.outputDirectory}" overwrite="true">
                  <fileset dir="${project.build.directory}/aar" includes="*/classes.jar,*/libs/*.jar" erroronmissingdir="false"/>
                  <patternset><exclude name="META-INF/MANIFEST.MF"/></patternset>
                </unzip>
              </target>
            </configuration>
          </execution>
        </executions>
      </plugin>
    </plugins>
  </build>
  <dependencies>
{deps}
  </dependencies>
</project>
"""

def main():
    spec = os.path.join(ROOT, "android-deps.txt")
    roots = []
    for line in open(spec):
        line = line.split("#", 1)[0].strip()
        if not line:
            continue
        scope, coord = line.split()
        g, a, v = coord.split(":")
        roots.append((scope, g, a, v))
    selected, reached = resolve(roots)
    main_set = reached["main"]
    lock, out, unz = [], {"main": [], "test": []}, {"main": [], "test": []}
    for ga in sorted(selected):
        v = selected[ga]
        node = load(ga[0], ga[1], v)
        if node.file is None:
            continue
        scope = "main" if ga in main_set else "test"
        lock.append(f"{scope} {ga[0]}:{ga[1]}:{v}:{node.file[3]}")
        out[scope].append(dep_xml(ga[0], ga[1], v, node.file[3]))
        if node.file[3] == "aar":
            unz[scope].append(f'                <unzip src="${{{ga[0]}:{ga[1]}:aar}}" dest="${{project.build.directory}}/aar/{ga[0]}_{ga[1]}">'
                              f'<patternset><include name="classes.jar"/><include name="libs/*.jar"/></patternset></unzip>')
    open(os.path.join(ROOT, "deps.lock"), "w").write("\n".join(lock) + "\n")
    # Resource overlay order for aapt: a library comes before the libraries it depends
    # on (as in Android's resource merger: the consumer overrides its dependencies).
    order, state = [], {}
    def visit(ga):
        if state.get(ga):
            return
        state[ga] = 1
        for dg, da, _, _ in load(ga[0], ga[1], selected[ga]).deps:
            if (dg, da) in selected and (dg, da) in main_set:
                visit((dg, da))
        order.append(ga)
    for s, g, a, v in roots:
        if s == "main":
            visit((g, a))
    aars = [f"{g}:{a}:{selected[(g, a)]}" for g, a in reversed(order)
            if load(g, a, selected[(g, a)]).file and load(g, a, selected[(g, a)]).file[3] == "aar"]
    open(os.path.join(ROOT, "aar-order.txt"), "w").write("\n".join(aars) + "\n")
    for scope, art, desc in (("main", "android-libs", "Classes of every main-scope AAR (and the flat JAR list) for the app"),
                             ("test", "android-test-libs", "Classes of every test-only AAR (and the flat JAR list) for the app's tests")):
        os.makedirs(os.path.join(ROOT, art), exist_ok=True)
        open(os.path.join(ROOT, art, "pom.xml"), "w").write(
            POM_TEMPLATE.replace("{artifact}", art).replace("{desc}", desc).replace("{deps}", "\n".join(out[scope])).replace("{unzips}", "\n".join(unz[scope])))
    log(f"main: {len(out['main'])} artifacts, test-only: {len(out['test'])}; wrote deps.lock")

if __name__ == "__main__":
    main()
