#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after dependency:build-classpath has written
# target/aar-main.txt and target/aar-test.txt (':'-separated AAR paths from the local repository).
# 1. unpacks every AAR; its classes.jar and libs/*.jar go to target/classes (test AARs: target/test-classes)
# 2. aapt: R.java for the app and for each library whose classes use their own R, plus the resource APK
# 3. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
cd "$(dirname "$0")"
APP_PKG=com.galtevia.amuseadjacentbusiness
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=$PWD/target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

n=0
res=(-S src/main/res)   # app first: the first -S wins a clash
pkgs=()
unpack() {               # $1 = list file, $2 = where the classes go
  local aar d pkg
  mapfile -t aars < <(tr ':' '\n' < "$1" | grep -v '^$')
  for aar in "${aars[@]}"; do
    d=$T/aar/$(( ++n ))-$(basename "$aar" .aar)   # numbered: android.arch core and lifecycle both ship runtime-1.1.1.aar
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$2"
    done
    [ "$2" = "$T/classes" ] || continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    # does the library's code use its own R class? (no grep -q: with pipefail it would SIGPIPE unzip)
    if unzip -p "$d/classes.jar" | grep -aF "${pkg//.//}/R\$" > /dev/null; then pkgs+=("$pkg"); fi
  done
}
unpack "$T/aar-main.txt" "$T/classes"
unpack "$T/aar-test.txt" "$T/test-classes"

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
set -x
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" \
  -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.ap_"
set +x
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
