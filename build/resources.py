#!/usr/bin/env python3
"""Links the app's resources with Debian's aapt 1 and hands them to the Maven build.

Runs at generate-sources (after copy-dependencies has put the AARs under target/aar/main and
target/aar/test). Steps: unpack each AAR and put its jars' classes on the class path
(target/classes or target/test-classes); copy each AAR's res/ with the rewrites that aapt 1 needs;
link src/main/res first, then the AARs' res, into target/aapt/resources.ap_; move type 0x02
(anim, pinned there in public.xml) to 0x01, where the given com.bravadex.app.R has it, and attr
to 0x02; write an R class per library package into target/generated-sources/r.
"""
import glob, os, re, shutil, struct, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = sys.argv[1] if len(sys.argv) > 1 else os.path.join(BASE, "target")  # the Maven build directory
AAR = os.path.join(T, "aar")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.bravadex.app"
R_BASE = "aapt.lib"  # package of the shared, non-final R that the library R classes extend


def unpack(kind, classes_dir):
    libs = []
    stamps = os.path.join(classes_dir, "META-INF", "aar")
    os.makedirs(stamps, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(AAR, kind, "*", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(AAR, "x", name)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        stamp = os.path.join(stamps, name)
        if not os.path.exists(stamp):
            for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes_dir, [n for n in z.namelist() if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
            open(stamp, "w").close()
        manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        libs.append((name, package, os.path.join(dest, "res"), os.path.join(dest, "R.txt")))
    return libs


def api_level(folder):
    m = re.search(r"-v(\d+)$", folder)
    return int(m.group(1)) if m else 0


def copy_res(name, src):
    """Copies one AAR's res/ with the rewrites aapt 1 needs; returns the copy or None."""
    if not os.path.isdir(src):
        return None
    dest = os.path.join(AAR, "res", name)
    texts = {}
    for folder in sorted(os.listdir(src)):
        if api_level(folder) >= 31:  # names from API 31+ are unknown to framework-res 29
            continue
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            out = os.path.join(dest, folder, f)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if f.endswith(".xml"):
                texts[out] = open(path, encoding="utf-8").read()
            else:
                shutil.copyfile(path, out)
    macros = {}
    for text in texts.values():
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    for out, text in texts.items():
        for _ in range(3):
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
        if os.path.basename(os.path.dirname(out)).startswith("values"):
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                          r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        else:
            text = text.replace('"@id/', '"@+id/')
        open(out, "w", encoding="utf-8").write(text)
    return dest if os.path.isdir(dest) else None


def lstar_package():
    """A one-attribute package 'android' holding lStar (API 31), which androidx.core's values use."""
    d = os.path.join(AAR, "lstar")
    os.makedirs(os.path.join(d, "res", "values"), exist_ok=True)
    open(os.path.join(d, "AndroidManifest.xml"), "w").write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    open(os.path.join(d, "res", "values", "values.xml"), "w").write(
        '<resources><attr name="lStar" format="float"/>'
        '<public type="attr" name="lStar" id="0x01010647"/></resources>\n')
    apk = os.path.join(d, "lstar.apk")
    run(["aapt", "package", "-f", "-x", "-M", os.path.join(d, "AndroidManifest.xml"),
         "-S", os.path.join(d, "res"), "-F", apk])
    return apk


def run(cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stdout + p.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]))


# --- moving type ids 1 <-> 2 of the app package in the linked table and compiled XML ---

def swap_id(v):
    if v >> 24 == 0x7F and (v >> 16) & 0xFF in (1, 2):
        return v ^ 0x00030000  # 0x01 <-> 0x02
    return v


def swap_value(b, off):
    """Res_value at off: size(2) res0(1) dataType(1) data(4)."""
    if b[off + 3] in (0x01, 0x02, 0x07, 0x08):  # reference, attribute, dynamic forms
        struct.pack_into("<I", b, off + 4, swap_id(struct.unpack_from("<I", b, off + 4)[0]))


def chunks(b, start, end):
    while start < end:
        typ, hsize, size = struct.unpack_from("<HHI", b, start)
        yield start, typ, hsize, size
        start += size


def fix_arsc(b):
    _, hsize, size = struct.unpack_from("<HHI", b, 0)
    for pos, typ, phs, psize in chunks(b, hsize, size):
        if typ != 0x0200 or struct.unpack_from("<I", b, pos + 8)[0] != 0x7F:
            continue
        type_strings = pos + struct.unpack_from("<I", b, pos + 8 + 4 + 256)[0]
        ts_hsize = struct.unpack_from("<H", b, type_strings + 2)[0]
        o0, o1 = struct.unpack_from("<II", b, type_strings + ts_hsize)
        struct.pack_into("<II", b, type_strings + ts_hsize, o1, o0)
        for cpos, ctyp, chs, csize in chunks(b, pos + phs, pos + psize):
            if ctyp in (0x0201, 0x0202) and b[cpos + 8] in (1, 2):
                b[cpos + 8] ^= 3
            if ctyp != 0x0201:
                continue
            count, entries_start = struct.unpack_from("<II", b, cpos + 12)
            for i in range(count):
                off = struct.unpack_from("<I", b, cpos + chs + 4 * i)[0]
                if off == 0xFFFFFFFF:
                    continue
                e = cpos + entries_start + off
                esize, flags = struct.unpack_from("<HH", b, e)
                if flags & 1:  # complex: parent, count, then name + value maps
                    struct.pack_into("<I", b, e + 8, swap_id(struct.unpack_from("<I", b, e + 8)[0]))
                    n = struct.unpack_from("<I", b, e + 12)[0]
                    m = e + esize
                    for _ in range(n):
                        struct.pack_into("<I", b, m, swap_id(struct.unpack_from("<I", b, m)[0]))
                        swap_value(b, m + 4)
                        m += 12
                else:
                    swap_value(b, e + esize)


def fix_xml(b):
    _, hsize, size = struct.unpack_from("<HHI", b, 0)
    for pos, typ, chs, csize in chunks(b, hsize, size):
        if typ == 0x0180:  # resource map
            for p in range(pos + chs, pos + csize, 4):
                struct.pack_into("<I", b, p, swap_id(struct.unpack_from("<I", b, p)[0]))
        elif typ == 0x0102:  # start element
            ext = pos + chs
            astart, asize, acount = struct.unpack_from("<HHH", b, ext + 8)
            for i in range(acount):
                swap_value(b, ext + astart + i * asize + 12)


def fix_apk(apk):
    tmp = apk + ".tmp"
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, "w") as zout:
        for info in zin.infolist():
            b = bytearray(zin.read(info))
            if info.filename == "resources.arsc":
                fix_arsc(b)
            elif info.filename.endswith(".xml") and b[:2] == b"\x03\x00":
                fix_xml(b)
            zout.writestr(info, bytes(b))
    os.replace(tmp, apk)


def fix_symbols(text):
    return re.sub(r"0x7f0[12][0-9a-f]{4}", lambda m: "0x%08x" % swap_id(int(m.group(0), 16)), text)


# --- R classes for the libraries ---

def parse_symbols(text):
    types = {}
    for line in text.splitlines():
        kind, typ, name, value = line.split(" ", 3)
        types.setdefault(typ, []).append((kind, name, value))
    return types


def write_java(package, source):
    d = os.path.join(T, "generated-sources", "r", *package.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write(source)


def write_r_classes(symbols, libs):
    body = []
    for typ, fields in symbols.items():
        body.append("  public static class %s {" % typ)
        for kind, name, value in fields:
            body.append("    public static %s %s = %s;" % (kind, name, value))
        body.append("  }")
    write_java(R_BASE, "package %s;\npublic class R {\n%s\n}\n" % (R_BASE, "\n".join(body)))
    packages = {}
    for name, package, res, rtxt in libs:
        if package != APP_PACKAGE and os.path.exists(rtxt):
            for line in open(rtxt):
                if line.strip():
                    packages.setdefault(package, set()).add(line.split(" ")[1])
    for package, types in packages.items():
        inner = "".join("  public static final class %s extends %s.R.%s {}\n" % (t, R_BASE, t)
                        for t in sorted(types))
        write_java(package, "package %s;\npublic final class R {\n%s}\n" % (package, inner))


def main():
    libs = unpack("main", os.path.join(T, "classes")) + unpack("test", os.path.join(T, "test-classes"))
    res_dirs = [d for d in (copy_res(name, res) for name, _, res, _ in libs) if d]
    gen, sym, out = (os.path.join(AAR, "gen"), os.path.join(AAR, "sym"), os.path.join(T, "aapt"))
    for d in (gen, sym, out):
        os.makedirs(d, exist_ok=True)
    apk = os.path.join(out, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(BASE, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-I", lstar_package(), "-S", os.path.join(BASE, "src", "main", "res")]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    run(cmd + ["-J", gen, "--output-text-symbols", sym, "-F", apk])
    fix_apk(apk)
    symbols = fix_symbols(open(os.path.join(sym, "R.txt")).read())
    open(os.path.join(out, "R.txt"), "w").write(symbols)
    write_r_classes(parse_symbols(symbols), libs)


if __name__ == "__main__":
    main()
