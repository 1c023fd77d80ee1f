#!/usr/bin/env bash
# Runs in generate-sources (pom.xml): unpacks the libraries that Maven copied to target/libs, puts
# their classes on the class path (target/classes, or target/test-classes for test-only AARs), then
# makes R for the app and every library package with one aapt call, and the resource package
# Robolectric loads.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
aars=$target/aars
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$aars" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

for jar in "$target"/libs/*.jar; do
    unzip -qqo "$jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || true
done
for aar in "$target"/libs/*.aar; do
    dir=$aars/$(basename "$aar" .aar)
    [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
done

res_args=()
packages=()
for dir in "$aars"/*/; do
    name=$(basename "$dir")
    out=$target/classes
    case $name in androidx.test.*) out=$target/test-classes ;; esac
    # an empty classes.jar makes unzip exit non-zero
    [ -f "$dir/classes.jar" ] && { unzip -qqo "$dir/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true; }
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" \
    --extra-packages "$extra" \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    -F "$target/app.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=vr.development.dog.puppy.wallpaper
PROPS
