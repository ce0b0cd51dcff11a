#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): usage resources.py TARGET_DIR.

Unpacks the AARs listed in TARGET_DIR/aars.txt (classes into TARGET_DIR/classes, res/ for aapt),
rewrites the libraries' aapt2-only resource syntax for Debian's aapt (v1), links the app's
manifest and resources into TARGET_DIR/resources.ap_, writes the libraries' R classes, checks the
ids that src/main/res/values/public.xml pins against the committed R.java, and writes the
Robolectric test config.

aapt v1 requires attr to be type 0x01, while the committed R.java has anim there; public.xml pins
anim at type 0x03, and this step swaps the two type ids in the compiled table, the compiled XML and
the symbols afterwards.
"""
import io
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

TARGET = os.path.abspath(sys.argv[1])
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
MAIN = os.path.join(ROOT, 'src', 'main')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
WORK = os.path.join(TARGET, 'aapt')
APK = os.path.join(TARGET, 'resources.ap_')
R_OUT = os.path.join(TARGET, 'generated-sources', 'aapt')
APP_R = os.path.join(MAIN, 'java', 'app', 'galrovio', 'exchange', 'R.java')
SWAP = {0x7f01: 0x7f03, 0x7f03: 0x7f01}  # package 0x7f type 0x01 (attr) <-> type 0x03 (anim)


def newest(path):
    if os.path.isfile(path):
        return os.path.getmtime(path)
    return max([os.path.getmtime(os.path.join(d, f)) for d, _, fs in os.walk(path) for f in fs] + [0])


def unpack(aars):
    """Unpacks each AAR: its jars into target/classes, its res/ into the work folder."""
    classes = os.path.join(TARGET, 'classes')
    libs = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            symbols = z.read('R.txt').decode('utf-8') if 'R.txt' in z.namelist() else ''
            for jar in [n for n in z.namelist() if n == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', n)]:
                with zipfile.ZipFile(io.BytesIO(z.read(jar))) as j:
                    j.extractall(classes, [n for n in j.namelist()
                                           if not n.endswith('/') and n != 'META-INF/MANIFEST.MF'
                                           and not n.endswith('module-info.class')])
            res_dir = os.path.join(WORK, 'res', name)
            shutil.rmtree(res_dir, ignore_errors=True)
            for n in z.namelist():
                if n.startswith('res/') and not n.endswith('/') and keep_folder(n.split('/')[1]):
                    path = os.path.join(res_dir, n[4:])
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, 'wb') as out:
                        out.write(z.read(n))
        if os.path.isdir(res_dir):
            rewrite(res_dir)
        libs.append((name, package, symbols, res_dir if os.path.isdir(res_dir) else None))
    return libs


def keep_folder(folder):
    """Folders qualified for API 30 and later name attributes that the API 29 framework lacks."""
    version = re.search(r'-v(\d+)(-|$)', folder)
    return not (version and int(version.group(1)) >= 30)


def rewrite(res_dir):
    """Rewrites what aapt2 accepts and aapt v1 does not."""
    files = [os.path.join(d, f) for d, _, fs in os.walk(res_dir) for f in fs if f.endswith('.xml')]
    texts = {f: open(f, encoding='utf-8').read() for f in files}
    macros = {}
    for text in texts.values():
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))

    def expand(match):
        value = macros[match.group(1)]
        while value.startswith('@macro/'):
            value = macros[value[len('@macro/'):]]
        return value

    for f, text in texts.items():
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        new = re.sub(r'@macro/([A-Za-z0-9_]+)', expand, new)
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                     r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        new = re.sub(r'<declare-styleable name="[^"]+">.*?</declare-styleable>', styleable, new, flags=re.S)
        if os.path.basename(os.path.dirname(f)).startswith('layout'):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            with open(f, 'w', encoding='utf-8') as out:
                out.write(new)


def styleable(match):
    """Drops the format of android: attributes and their repeats inside a declare-styleable."""
    seen = set()

    def attr(m):
        name = m.group(1)
        if not name.startswith('android:'):
            return m.group(0)
        if name in seen:
            return ''
        seen.add(name)
        return '<attr name="%s"/>' % name

    return re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?/>', attr, match.group(0))


def aapt(*args):
    result = subprocess.run(['aapt'] + list(args), capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed: ' + ' '.join(args[:2]))


def lstar_package():
    """android:lStar (API 31) at its real id, for core's styleable; SDK 35 has it at run time."""
    folder = os.path.join(WORK, 'lstar')
    os.makedirs(os.path.join(folder, 'res', 'values'), exist_ok=True)
    with open(os.path.join(folder, 'AndroidManifest.xml'), 'w') as out:
        out.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(folder, 'res', 'values', 'values.xml'), 'w') as out:
        out.write('<resources><attr name="lStar" format="float"/>'
                  '<public type="attr" name="lStar" id="0x01010647"/></resources>\n')
    apk = os.path.join(folder, 'lstar.apk')
    aapt('package', '-f', '-x', '-M', os.path.join(folder, 'AndroidManifest.xml'),
         '-S', os.path.join(folder, 'res'), '-F', apk)
    return apk


def swap_id(value):
    return (SWAP[value >> 16] << 16) | (value & 0xffff) if value >> 16 in SWAP else value


def swap_value(data, at):
    """Swaps the id in the Res_value at offset at, when it is a reference or an attribute."""
    if data[at + 3] in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into('<I', data, at + 4, swap_id(struct.unpack_from('<I', data, at + 4)[0]))


def swap_table(data):
    """Swaps type ids 0x01 and 0x03 in resources.arsc: type chunks, type names and references."""
    data = bytearray(data)
    at = struct.unpack_from('<H', data, 2)[0]
    while at < len(data):
        kind, header, size = struct.unpack_from('<HHI', data, at)
        if kind == 0x0200 and struct.unpack_from('<I', data, at + 8)[0] == 0x7f:
            type_strings = at + struct.unpack_from('<I', data, at + 8 + 4 + 256)[0]
            offsets = type_strings + struct.unpack_from('<H', data, type_strings + 2)[0]
            first, third = struct.unpack_from('<I', data, offsets), struct.unpack_from('<I', data, offsets + 8)
            struct.pack_into('<I', data, offsets, third[0])
            struct.pack_into('<I', data, offsets + 8, first[0])
            chunk = at + header
            while chunk < at + size:
                ckind, cheader, csize = struct.unpack_from('<HHI', data, chunk)
                if ckind in (0x0201, 0x0202) and data[chunk + 8] in (1, 3):
                    data[chunk + 8] = 4 - data[chunk + 8]
                if ckind == 0x0201:
                    swap_entries(data, chunk, cheader)
                chunk += csize
        at += size
    return bytes(data)


def swap_entries(data, chunk, header):
    count, start = struct.unpack_from('<II', data, chunk + 12)
    for i in range(count):
        offset = struct.unpack_from('<I', data, chunk + header + 4 * i)[0]
        if offset == 0xffffffff:
            continue
        entry = chunk + start + offset
        size, flags = struct.unpack_from('<HH', data, entry)
        if flags & 0x0001:
            parent, maps = struct.unpack_from('<II', data, entry + 8)
            struct.pack_into('<I', data, entry + 8, swap_id(parent))
            for m in range(maps):
                item = entry + size + 12 * m
                struct.pack_into('<I', data, item, swap_id(struct.unpack_from('<I', data, item)[0]))
                swap_value(data, item + 4)
        else:
            swap_value(data, entry + size)


def swap_xml(data):
    """Swaps the ids in a compiled XML file: its resource map and typed attribute values."""
    data = bytearray(data)
    at = struct.unpack_from('<H', data, 2)[0]
    while at < len(data):
        kind, header, size = struct.unpack_from('<HHI', data, at)
        if kind == 0x0180:
            for i in range(at + header, at + size, 4):
                struct.pack_into('<I', data, i, swap_id(struct.unpack_from('<I', data, i)[0]))
        elif kind == 0x0102:
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', data, at + 16 + 8)
            for i in range(attr_count):
                swap_value(data, at + 16 + attr_start + attr_size * i + 12)
        elif kind == 0x0104:
            swap_value(data, at + 16 + 4)
        at += size
    return bytes(data)


def swap_apk():
    swapped = APK + '.tmp'
    with zipfile.ZipFile(APK) as src, zipfile.ZipFile(swapped, 'w') as dst:
        for info in src.infolist():
            data = src.read(info)
            if info.filename == 'resources.arsc':
                data = swap_table(data)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                data = swap_xml(data)
            dst.writestr(info, data)
    os.replace(swapped, APK)


def read_symbols(path):
    """R.txt lines "int type name 0x7f..." or "int[] styleable name { ... }" -> {(type, name): value}."""
    symbols = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            value = re.sub(r'0x7f0[13][0-9a-f]{4}', lambda m: '0x%08x' % swap_id(int(m.group(0), 16)),
                           parts[3].strip())
            symbols[(parts[1], parts[2])] = (parts[0], value)
    return symbols


def check_pins(symbols):
    """Each resource the app defines must have the id the committed R.java gives it."""
    committed = open(APP_R, encoding='utf-8').read()
    wrong = []
    for kind, body in re.findall(r'static final class (\w+) \{(.*?)\n  \}', committed, re.S):
        for name, value in re.findall(r'public static int (\w+) = (\d+);', body):
            linked = symbols.get((kind, name))
            if linked and int(linked[1], 16) != int(value):
                wrong.append('%s/%s: R.java 0x%08x, linked %s' % (kind, name, int(value), linked[1]))
    if wrong:
        sys.exit('pinned ids differ from R.java:\n  ' + '\n  '.join(wrong))


def write_r(package, lib_symbols, symbols):
    """The library's R class, with the ids its R.txt names taken from the app's linked table."""
    classes = {}
    for line in lib_symbols.splitlines():
        parts = line.split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in symbols:
            java_type, value = symbols[(parts[1], parts[2])]
            classes.setdefault(parts[1], []).append('    public static %s %s = %s;' % (java_type, parts[2], value))
    if not classes:
        return
    folder = os.path.join(R_OUT, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8') as out:
        out.write('package %s;\n\npublic final class R {\n' % package)
        for kind, fields in classes.items():
            out.write('  public static final class %s {\n%s\n  }\n' % (kind, '\n'.join(fields)))
        out.write('}\n')


def main():
    aars = [p for p in open(os.path.join(TARGET, 'aars.txt')).read().strip().split(os.pathsep) if p.endswith('.aar')]
    stamp = os.path.join(WORK, 'stamp')
    inputs = [os.path.join(MAIN, 'res'), os.path.join(MAIN, 'AndroidManifest.xml'), os.path.abspath(__file__),
              os.path.join(TARGET, 'aars.txt'), APP_R]
    if os.path.exists(stamp) and os.path.exists(APK) and max(newest(p) for p in inputs) < os.path.getmtime(stamp):
        return
    libs = unpack(aars)
    lstar = lstar_package()
    shutil.rmtree(R_OUT, ignore_errors=True)
    os.makedirs(R_OUT)
    os.makedirs(os.path.join(WORK, 'r'), exist_ok=True)
    res_dirs = [os.path.join(MAIN, 'res')] + [res for _, _, _, res in libs if res]
    args = ['package', '-f', '--auto-add-overlay', '--non-constant-id',
            '-M', os.path.join(MAIN, 'AndroidManifest.xml'), '-I', FRAMEWORK, '-I', lstar,
            '-F', APK, '-m', '-J', os.path.join(WORK, 'r'), '--output-text-symbols', WORK]
    for res in res_dirs:
        args += ['-S', res]
    aapt(*args)
    swap_apk()
    symbols = read_symbols(os.path.join(WORK, 'R.txt'))
    check_pins(symbols)
    for _, package, lib_symbols, _ in libs:
        write_r(package, lib_symbols, symbols)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as out:
        out.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=app.galrovio.exchange\n'
                  % (os.path.join(MAIN, 'AndroidManifest.xml'), APK))
    open(stamp, 'w').close()


if __name__ == '__main__':
    main()
