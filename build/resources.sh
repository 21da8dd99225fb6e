#!/bin/sh
# Unpacks the support library AARs and makes R with Debian's aapt; run by pom.xml in generate-sources.
# $1 target folder, $2 framework-res.apk, $3 the R packages the code imports (colon separated).
set -e
T=$1; FW=$2; PKGS=$3
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES=""
for f in "$T"/aar-files/*.aar; do
  [ -f "$f" ] || continue
  d="$T/aar/$(basename "$f" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$T/classes" && unzip -q -o "$j"); fi
    done
  fi
  [ -d "$d/res" ] && RES="$RES -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && PKGS="$PKGS:$p"
done
ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res $RES $ASSETS -I "$FW" -F "$T/resources.ap_" --extra-packages "$PKGS"
B=$(cd "$T/.." && pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$B/target/resources.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=com.selvara.gzsz
P
