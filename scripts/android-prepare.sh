#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs Maven copied to target/aar, links R with Debian's aapt
# and writes the config Robolectric reads. Needs: apt-get install aapt android-framework-res
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" && mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/robolectric-config/com/android/tools"
res_args=() packages=()
unpack() { # $1 aar, $2 classes folder
  local aar=$1 dir="$T/aar-x/$(basename "$1" .aar)"
  case "$aar" in *refresh-*) # built against the old support library: jetify it first
    java -cp "$T/jetifier/*" scripts/Jetify.java 2>/dev/null "$aar" "$T/aar-x/jetified.aar"; aar="$T/aar-x/jetified.aar";; esac
  mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
  done
  if [ "$2" = "$T/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 does not know the shorthand <id name="x"/>
    grep -rlZ '<id name=' "$dir/res" | xargs -0r sed -i 's/<id name=\("[^"]*"\)[^/]*\/>/<item type="id" name=\1\/>/g' || true
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
}
for aar in "$T"/aar/compile/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/aar/test/*.aar; do # test-only AARs (androidx.test:monitor)
  if [ ! -f "$T/aar/compile/$(basename "$aar")" ]; then unpack "$aar" "$T/test-classes"; fi
done
# stand-ins in stubs/ whose resources need an R of their own package
STUB_PACKAGES=(com.lxj.xpopup)
if [ -d stubs/res ]; then res_args=(-S stubs/res "${res_args[@]}"); packages+=("${STUB_PACKAGES[@]}"); fi
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.example.smartgencloud
PROPS
