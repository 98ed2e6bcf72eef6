#!/usr/bin/env bash
# Android build steps Maven can't do, run by exec-maven-plugin in generate-sources
# (after maven-dependency-plugin wrote the ordered AAR list to target/aars.txt):
#  1. unpack every AAR (compile + test scope) to target/aar/<name>/ and its classes.jar
#     (+ libs/*.jar) into target/classes, so they are on the compile and test class path;
#  2. link app res + every AAR's res with Debian's aapt against API-29 framework-res.apk,
#     writing R.java for the app and each library package, and target/resources.ap_;
#  3. compile the R classes into target/classes;
#  4. tell Robolectric where the manifest and the linked resources are
#     (target/test-classes/com/android/tools/test_config.properties).
# Needs: apt-get install -y aapt android-framework-res
set -euo pipefail
cd "$(dirname "$0")"
T=${1:-target}   # the build folder (Maven passes project.build.directory)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "android-res.sh: needs Debian's aapt: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

# Up to date? (mvn clean removes the stamp; a changed res file, manifest, AAR list or this script re-runs it)
STAMP=$T/android-res.stamp
if [ -f "$STAMP" ] && [ -z "$(find src/main/res src/main/assets $MANIFEST $T/aars.txt "$0" -newer "$STAMP" 2>/dev/null | head -1)" ] \
   && [ -f $T/test-classes/com/android/tools/test_config.properties ]; then
  echo "android-res.sh: up to date"
  exit 0
fi

extract() { # zip dest
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

# stamp with the start time, so a resource written during this run is linked by the next one
touch "$STAMP.new"
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
RES=() PKGS=()
IFS=: read -r -a AARS < $T/aars.txt || true   # (no trailing newline) Maven's class path order
for aar in "${AARS[@]}"; do
  [ -n "$aar" ] || continue
  d=$T/aar/$(basename "$aar" .aar)
  mkdir -p "$d" && extract "$aar" "$d"
  [ -f "$d/classes.jar" ] && extract "$(realpath "$d/classes.jar")" $T/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && extract "$(realpath "$j")" $T/classes; done
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  # an R class for each library package that has resources (its code reads <package>.R)
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf $T/classes/META-INF/*.version   # clutter from classes.jar; harmless either way
# AARs are made for aapt2; rewrite the two aapt2-only forms aapt (v1) rejects in values XML:
#   <id name="x"/>  ->  <item type="id" name="x"/>    (lifecycle 2.3, savedstate 1.1)
#   <attr name="android:x" format=".."/> in a styleable  ->  no format   (constraintlayout 2.x)
find $T/aar -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
  -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g'

ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
# First -S wins: app res, then the AARs in Maven's order; --auto-add-overlay lets the
# later directories add new resources instead of only overriding.
aapt package -f -m --auto-add-overlay \
  -M $MANIFEST -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" --extra-packages "$EXTRA" \
  -J $T/generated-sources/r -F $T/resources.ap_ 2>&1 | { grep -v 'libpng warning: iCCP' || true; }

find $T/generated-sources/r -name R.java > $T/r-sources.txt
javac -nowarn -Xlint:-options -encoding UTF-8 --release 8 -d $T/classes @$T/r-sources.txt

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$(realpath $T)/resources.ap_
EOF
mv "$STAMP.new" "$STAMP"
echo "android-res.sh: ${#AARS[@]} AARs, $(( ${#RES[@]} / 2 )) res dirs linked, R for app + ${#PKGS[@]} library packages"
