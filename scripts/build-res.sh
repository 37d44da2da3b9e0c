#!/usr/bin/env bash
# Run by Maven at generate-sources. Jetifies the AARs built on the old support library, puts every AAR's
# classes on the class path (target/classes), links the app's and the libraries' resources with Debian's
# aapt into R.java (final ids, one R per library package) and the resources file Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
X=$T/aar-x
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$X" "$T/generated-sources/r"
mkdir -p "$X" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

old=(core-0.9.6.0 library-1.4.2 expandablerecyclerview-3.0.0-RC1)
pairs=()
for n in "${old[@]}"; do pairs+=("$T/aars/$n.aar" "$X/$n-jetified.aar"); done
java -cp "$T/jetifier/*" scripts/Jetify.java "${pairs[@]}"

res_args=()
packages=()
for aar in "$T"/aars/*.aar; do
  n=$(basename "$aar" .aar)
  [ -f "$X/$n-jetified.aar" ] && aar="$X/$n-jetified.aar"
  unzip -q -o "$aar" -d "$X/$n"
  [ -f "$X/$n/classes.jar" ] && unzip -q -o "$X/$n/classes.jar" -d "$T/classes"
  for jar in "$X/$n"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"; done
  [ -d "$X/$n/res" ] && [ -n "$(ls -A "$X/$n/res")" ] && res_args+=(-S "$X/$n/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$X/$n/AndroidManifest.xml" | head -n 1)")
done
rm -rf "$T/classes/META-INF"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com.belrelia.musicplayer$' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -A src/main/assets -I "$FRAMEWORK" \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"

top=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$top/$T/resources.ap_
android_custom_package=com.belrelia.musicplayer
PROPS
