#!/usr/bin/env bash
# Does what the Android Gradle plugin would: puts the classes of the AAR dependencies on the class
# path, links the app's and the libraries' resources with Debian's aapt into one resources.ap_,
# compiles the R classes, and tells Robolectric where the manifest and resources are.
set -euo pipefail
T="$1"
BASE="$(cd "$(dirname "$0")/.." && pwd)"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/libres" "$T/r-gen" "$T/r-classes"

# 1. unpack each AAR once; its classes.jar and libs/*.jar go into target/classes (with the
#    META-INF/*.kotlin_module files that tell kotlinc about top-level functions)
for f in "$T"/aars/*.aar; do
  n="$(basename "$f" .aar)"; d="$T/aar/$n"
  [ -f "$d/.unpacked" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA'
  done
  touch "$d/.unpacked"
done

# 2. copy the libraries' res, rewritten into what aapt v1 reads
python3 "$BASE/build/aapt_compat.py" "$T/aar" "$T/libres"

# 3. link everything into one resources.ap_ and generate R for the app and each library package
LIBS=(); PKGS=()
for d in "$T"/libres/*/; do
  n="$(basename "$d")"
  LIBS+=(-S "$d/res")
  PKGS+=("$(cat "$d/package")")
done
cp "$BASE/src/main/AndroidManifest.xml" "$T/AndroidManifest.xml"
rm -rf "$T/r-gen"; mkdir -p "$T/r-gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$T/AndroidManifest.xml" -S "$BASE/src/main/res" "${LIBS[@]}" \
  -I "$FRAMEWORK" -F "$T/resources.ap_" -J "$T/r-gen" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
find "$T/r-gen" -name R.java > "$T/r-sources.txt"
# styleable fields of API 30+ android attrs (aapt_compat.py links them as local attrs)
xargs sed -i -E 's/^(\s*public static final int (\w+)_lStar = ([0-9]+);)$/\1 public static final int \2_android_lStar = \3;/' < "$T/r-sources.txt"
javac -nowarn --release 17 -d "$T/classes" @"$T/r-sources.txt"

# 4. Robolectric reads these three keys from the test class path
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$T/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=co.braterix
PROPS
