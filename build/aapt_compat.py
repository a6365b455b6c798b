"""Copies each unpacked AAR's res/ into out/<aar>/res, rewritten into the syntax that Debian's aapt
(v1) reads, and writes the AAR's package name beside it. Debian's framework-res.apk is API 29, so
attributes and resource folders of later APIs are left out."""
import os, re, shutil, sys

src, out = sys.argv[1], sys.argv[2]
NEWER_ATTRS = ["lStar"]
API_QUALIFIER = re.compile(r"-v(\d+)$")


def rewrite_values(text, macros):
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)

    def styleable(m):
        seen, body = set(), []
        for attr in re.finditer(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", m.group(2), re.S):
            a = attr.group(0)
            name = re.search(r'name="([^"]+)"', a).group(1)
            if name.startswith("android:") and name[8:] in NEWER_ATTRS:  # a local attr of the same name; prepare.sh aliases its R field
                name = name[8:]
                a = '<attr name="%s" format="float"/>' % name
            if name in seen:
                continue
            seen.add(name)
            if name.startswith("android:"):
                a = re.sub(r'\s+format="[^"]*"', "", a)
            body.append(a)
        return m.group(1) + "\n".join(body) + "</declare-styleable>"

    text = re.sub(r"(<declare-styleable\b[^>]*(?<!/)>)(.*?)</declare-styleable>", styleable, text, flags=re.S)
    return text


def common(text, macros):
    for name, value in macros.items():
        text = text.replace("@macro/" + name + "\"", value + "\"").replace(">@macro/" + name + "<", ">" + value + "<")
    for attr in NEWER_ATTRS:
        text = re.sub(r'\s+android:%s="[^"]*"' % attr, "", text)
        text = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % attr, "", text)
    return text


for aar in sorted(os.listdir(src)):
    res = os.path.join(src, aar, "res")
    if not os.path.isdir(res) or not any(os.scandir(res)):
        continue
    manifest = open(os.path.join(src, aar, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    macros = {}
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                for m in re.finditer(r"<macro name=\"([^\"]+)\">([^<]*)</macro>",
                                     open(os.path.join(root, f), encoding="utf-8").read()):
                    macros[m.group(1)] = m.group(2).strip()
    dest = os.path.join(out, aar)
    shutil.rmtree(dest, ignore_errors=True)
    for root, _, files in os.walk(res):
        folder = os.path.basename(root)
        api = API_QUALIFIER.search(folder)
        if api and int(api.group(1)) > 29:
            continue
        rel = os.path.relpath(root, res)
        os.makedirs(os.path.join(dest, "res", rel), exist_ok=True)
        for f in files:
            path = os.path.join(root, f)
            target = os.path.join(dest, "res", rel, f)
            if not f.endswith(".xml"):
                shutil.copy(path, target)
                continue
            text = open(path, encoding="utf-8").read()
            if folder.startswith("values"):
                text = rewrite_values(text, macros)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
            open(target, "w", encoding="utf-8").write(common(text, macros))
    open(os.path.join(dest, "package"), "w").write(package)
