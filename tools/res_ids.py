#!/usr/bin/env python3
"""Keeps the resource ids of the first commit's R classes.

The first commit's R files (R.java, R$string.java, ...) hold the numeric id of each resource the
code names. This reads them and writes a values/public.xml overlay that gives each resource that
is defined (in the app's res/ or in a library's R.txt) that id; aapt refuses a public entry for a
resource that nobody defines, so the others are left out until their resource is written.
It also prints the packages that need an R class of their own (aapt --extra-packages).
usage: res_ids.py <src/main/java> <src/main/res> <dir of unpacked AARs> <out res dir>
"""
import os, re, sys

src, res, aars, out = sys.argv[1:5]
ids, packages = {}, set()
for dp, _, files in os.walk(src):
    for f in files:
        text = open(os.path.join(dp, f), encoding="utf-8", errors="replace").read()
        pkg = re.search(r"^package ([\w.]+)", text, re.M)
        m = re.match(r"R(\$(\w+))?\.java$", f)
        if m and pkg:
            packages.add(pkg.group(1))
            blocks = [(m.group(2), text)] if m.group(2) else re.findall(r"class (\w+)\s*\{(.*?)\n    \}", text, re.S)
            for rtype, body in blocks:
                if rtype in ("styleable", "attr"):
                    continue  # aapt v1 must number attr as the first type; only libraries' R name attrs
                for name, value in re.findall(r"\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", body):
                    ids[(rtype, name)] = int(value, 0)
        for imported in re.findall(r"^import ([\w.]+)\.R(?:\$\w+)?;?$", text, re.M):
            packages.add(imported)

defined, real = set(), {}  # real: a style's name with its dots, by its R field name
for dp, _, files in os.walk(res):
    folder = os.path.basename(dp).split("-")[0]
    for f in files:
        if folder != "values":
            defined.add((folder, f.split(".")[0]))
            continue
        text = open(os.path.join(dp, f), encoding="utf-8").read()
        for tag, name in re.findall(r"<(string|color|dimen|style|plurals|attr|bool|integer|string-array|array)\s+name=\"([\w.]+)\"", text):
            defined.add(({"string-array": "array"}.get(tag, tag), name.replace(".", "_")))
            real[name.replace(".", "_")] = name
        for rtype, name in re.findall(r"<item\s+type=\"(\w+)\"\s+name=\"(\w+)\"", text):
            defined.add((rtype, name))
        for rtype, name in re.findall(r"<item\s+name=\"(\w+)\"\s+type=\"(\w+)\"", text):
            defined.add((name, rtype))
for dp, _, files in os.walk(aars):
    if "R.txt" in files:
        for line in open(os.path.join(dp, "R.txt"), encoding="utf-8"):
            parts = line.split()
            if len(parts) >= 3 and parts[0] == "int":
                defined.add((parts[1], parts[2]))

os.makedirs(os.path.join(out, "values"), exist_ok=True)
with open(os.path.join(out, "values", "public.xml"), "w", encoding="utf-8") as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (rtype, name), value in sorted(ids.items()):
        if (rtype, name) in defined:
            if rtype == "style":
                name = real.get(name, name.replace("_", "."))  # a library's R.txt has no dots
            f.write(f'    <public type="{rtype}" name="{name}" id="0x{value:08x}"/>\n')
    f.write("</resources>\n")
print(":".join(sorted(packages)))
