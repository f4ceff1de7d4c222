#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aar,
# puts their classes on the class paths (the support libraries on the app's, androidx.test's on the
# tests'), and makes R and the resource table with Debian's aapt for Robolectric.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$root"
gen=target/generated-sources/r
mkdir -p target/classes target/test-classes/com/android/tools "$gen"
res=(-S src/main/res)
packages=()
for f in target/aar/*.aar; do
    d=${f%.aar}
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$root/$f")
    case $(basename "$d") in androidx.*) out=target/test-classes ;; *) out=target/classes ;; esac
    if [ -f "$d/classes.jar" ]; then (cd "$out" && jar xf "$root/$d/classes.jar"); fi
    if [ -n "$(find "$d/res" -type f 2>/dev/null | head -n 1)" ]; then res+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
    fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F target/resources.ap_ \
    --extra-packages "$extra"
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$root/target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
PROPS
