#!/bin/bash
# Prepares the Android parts of the Maven build (called by maven-antrun in generate-sources):
#  1. copies src/main/java minus the files listed in build/excluded.txt into target/src (the compiled source root);
#  2. unpacks each AAR: classes.jar into target/classes (test-scope AARs into target/test-classes), res/ kept for aapt;
#  3. runs Debian's aapt over src/main/res + each AAR's res: R.java for the app and for each library package,
#     and the packed resources (with assets) that Robolectric's binary resource mode reads;
#  4. writes com/android/tools/test_config.properties on the test class path.
set -e
T="$1"; B="$(pwd)"
FW=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$T/src"
rsync -a --delete --delete-excluded --exclude-from="$B/build/excluded.txt" "$B/src/main/java/" "$T/src/"

unpack() { # $1 = dir of AARs, $2 = classes dir
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    [ "$1" != "$T/aar" ] && [ -e "$T/aar/$(basename "$a")" ] && continue
    n=$(basename "$a" .aar); d="$T/aar-x/$n"
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
    fi
    mkdir -p "$2"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2" -x 'META-INF/*'
  done
}
unpack "$T/aar" "$T/classes"
unpack "$T/aar-test" "$T/test-classes"

RES_ARGS=(); PKGS=()
for a in "$T"/aar/*.aar; do
  d="$T/aar-x/$(basename "$a" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
mkdir -p "$T/generated-sources/r"
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$B/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -J "$T/generated-sources/r" --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.eltatix.businesscircle
P
