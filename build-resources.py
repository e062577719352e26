#!/usr/bin/env python3
"""Called by Maven (generate-sources): unpacks the AARs that target/aars holds, puts their classes in
target/classes (those of the AARs only the tests use, in target/test-classes), compiles src/main/res with the AARs' resources through Debian's aapt v1 into R and
target/android/resources.ap_, writes each library's R with the final ids, and writes the
test_config.properties through which Robolectric finds the manifest and the resources."""
import glob
import os
import re
import shutil
import subprocess
import zipfile

ROOT = os.path.dirname(os.path.abspath(__file__))
TARGET = os.path.join(ROOT, "target")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_PACKAGE = "com.telmelor.wearflashlight"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
GENERATED = os.path.join(TARGET, "generated-sources/r")
OUT = os.path.join(TARGET, "android")


def aapt2_forms_to_aapt1(res):
    """Rewrites the four forms of aapt2 that aapt v1 does not read."""
    for path in glob.glob(res + "/*/*.xml"):
        text = original = open(path, encoding="utf-8").read()
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
        text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                      r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        if "/values" not in path:
            text = text.replace('="@id/', '="@+id/')
        if text != original:
            open(path, "w", encoding="utf-8").write(text)


def extract_classes(jar, folder):
    with zipfile.ZipFile(jar) as z:
        z.extractall(folder, [n for n in z.namelist() if n not in ("META-INF/MANIFEST.MF", "module-info.class")])


def unpack_aars():
    """Returns the resource folders and, per library package, the R.txt files of the AARs."""
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    resources, symbols = [], {}
    for aar in sorted(glob.glob(TARGET + "/aars/*.aar")):
        out = os.path.join(TARGET, "aar", os.path.basename(aar)[:-4])
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in glob.glob(out + "/classes.jar") + glob.glob(out + "/libs/*.jar"):
            extract_classes(jar, classes)
        package = re.search(r'package="([^"]+)"', open(out + "/AndroidManifest.xml").read()).group(1)
        if os.path.isdir(out + "/res") and os.listdir(out + "/res"):
            aapt2_forms_to_aapt1(out + "/res")
            resources.append(out + "/res")
        if os.path.exists(out + "/R.txt"):
            symbols.setdefault(package, []).append(out + "/R.txt")
    main_aars = {os.path.basename(aar) for aar in glob.glob(TARGET + "/aars/*.aar")}
    for aar in glob.glob(TARGET + "/test-aars/*.aar"):
        if os.path.basename(aar) not in main_aars:
            with zipfile.ZipFile(aar) as z:
                z.extract("classes.jar", os.path.join(TARGET, "test-aar", os.path.basename(aar)[:-4]))
            extract_classes(os.path.join(TARGET, "test-aar", os.path.basename(aar)[:-4], "classes.jar"),
                            os.path.join(TARGET, "test-classes"))
    return resources, symbols


def read_symbols(path):
    """(type, name) -> (java type, value) from an R.txt."""
    table = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_library_r(symbols):
    final = read_symbols(os.path.join(OUT, "R.txt"))
    for package, files in symbols.items():
        if package == APP_PACKAGE:
            continue
        types = {}
        for path in files:
            for key in read_symbols(path):
                if key in final:
                    types.setdefault(key[0], {})[key[1]] = final[key]
        lines = ["package %s;" % package, "", "public final class R {"]
        for kind in sorted(types):
            lines.append("    public static final class %s {" % kind)
            for name, (java_type, value) in sorted(types[kind].items()):
                lines.append("        public static final %s %s = %s;" % (
                    java_type, name, "new int[] " + value if java_type == "int[]" else value))
            lines.append("    }")
        lines.append("}")
        folder = os.path.join(GENERATED, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        open(os.path.join(folder, "R.java"), "w", encoding="utf-8").write("\n".join(lines) + "\n")


def main():
    resources, symbols = unpack_aars()
    shutil.rmtree(GENERATED, ignore_errors=True)
    os.makedirs(GENERATED)
    os.makedirs(OUT, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST,
               "-S", os.path.join(ROOT, "src/main/res")]
    for res in resources:
        command += ["-S", res]
    command += ["-I", FRAMEWORK, "-J", GENERATED, "--output-text-symbols", OUT,
                "-F", os.path.join(OUT, "resources.ap_")]
    subprocess.run(command, check=True)
    write_library_r(symbols)
    config = os.path.join(TARGET, "test-config/com/android/tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_resource_apk=%s\n" % os.path.join(OUT, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
