#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied into
# target/aar, puts their classes on the class path (target/classes, target/test-classes),
# makes R.java for the app and every library package with aapt, packs the resources and the
# libraries' assets that Robolectric reads, and points Robolectric at them.
set -euo pipefail
target=$1
framework=$2
top=$(pwd)
manifest=$top/src/main/AndroidManifest.xml

rm -rf "$target/aar/x" "$target/aar/xres" "$target/generated-sources/r"
mkdir -p "$target/aar/x" "$target/generated-sources/r" "$target/classes" "$target/test-classes/com/android/tools"

res_dirs=()
asset_dirs=()
packages=()
unpack() { # aar, destination of its classes
    local aar=$1 into=$2 name dir
    name=$(basename "$aar" .aar)
    dir=$target/aar/x/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qq -o "$jar" -x 'META-INF/*' -d "$into" 2>/dev/null || [ $? = 11 ]; fi
    done
    local pkg
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && packages+=("$pkg")
    if [ -d "$dir/assets" ]; then asset_dirs+=(-A "$dir/assets"); fi
    # androidx res clashes with the support library's; its R comes from the same resources.
    case "$name" in
        androidx.*) ;;
        *) if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_dirs+=(-S "$dir/res"); fi ;;
    esac
}
for aar in "$target"/aar/main/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aar/test/*.aar; do unpack "$aar" "$target/test-classes"; done

# androidx appcompat (the com.milara.redemption screen) inflates layouts that name androidx
# widgets, under the same names as the support library's: its copies go in as x_abc_*, and
# its R is pointed at them below.
x=$target/aar/x/androidx.appcompat.appcompat-1.0.0/res
for dir in "$x"/layout*; do
    mkdir -p "$target/aar/xres/$(basename "$dir")"
    for f in "$dir"/*.xml; do
        sed 's|@layout/abc_|@layout/x_abc_|g' "$f" > "$target/aar/xres/$(basename "$dir")/x_$(basename "$f")"
    done
done
res_dirs+=(-S "$target/aar/xres")

extra=$(printf '%s\n' "${packages[@]}" com.milara.redemption | sort -u | grep -vx com.app.tbd | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$manifest" -S "$top/src/main/res" "${res_dirs[@]}" "${asset_dirs[@]}" \
    -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$extra"

r=$target/generated-sources/r/androidx/appcompat/R.java
sed -n 's/.* int x_\(abc_[a-z_]*\)=\(0x[0-9a-f]*\);/s|int \1=0x[0-9a-f]*;|int \1=\2;|/p' "$r" > "$target/aar/xres.sed"
sed -i -f "$target/aar/xres.sed" "$r"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$manifest
android_custom_package=com.app.tbd
EOF
