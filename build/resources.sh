#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path and
# links the app's and the libraries' resources with aapt into R and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r

unpack() { # $1 aar file, $2 folder its classes go to
    local name dir
    name=$(basename "$1" .aar)
    dir=$T/aar/$name
    mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*'
    fi
    for lib in "$dir"/libs/*.jar; do
        [ -f "$lib" ] && unzip -qo "$lib" -d "$2" -x 'META-INF/*'
    done
    # core-splashscreen's values-v31 names API 31 attributes that framework-res.apk lacks
    [ "$name" = core-splashscreen ] && rm -rf "$dir/res/values-v31"
    if [ -d "$dir/res" ]; then
        # aapt v1 reads the 2021 generation's resources after three rewrites.
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr[^>]*name="android:[^"]*"[^>]*) format="[^"]*"#\1#g' \
            -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:[^"]*")#\1\2#g' {} +
        find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
}

for f in $T/aar-files/*.aar; do
    unpack "$f" $T/classes
done
for f in $T/aar-test-files/*.aar; do
    [ -f "$T/aar-files/$(basename "$f")" ] || unpack "$f" $T/test-classes
done

res=(-S src/main/res)
packages=()
for dir in $T/aar/*; do
    [ -f "$dir/AndroidManifest.xml" ] || continue
    name=$(basename "$dir")
    [ -f "$T/aar-files/$name.aar" ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    --extra-packages "$extra" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_
