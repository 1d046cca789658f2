#!/usr/bin/env bash
# Maven puts no AAR on a class path. This unpacks the AARs that maven-dependency-plugin copied to
# target/aar/<kind>, puts their classes into target/classes (main) or target/test-classes (test)
# and, for main, links the app's resources with theirs through Debian's aapt: R for the app and
# for every library that has resources, and the resource apk that Robolectric reads.
# Usage: aars.sh main|test <target dir> [<framework-res.apk>]
set -euo pipefail
kind=$1
target=$2
classes=$target/classes
[ "$kind" = test ] && classes=$target/test-classes
mkdir -p "$classes"

res_args=()
packages=()
for aar in "$target/aar/$kind"/*.aar; do
    dir=$target/aar/$kind-unpacked/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$classes"
    done
    if [ -d "$dir/res" ]; then
        # aapt 1 takes neither <id name="x"/> nor format= on an android: attr of a declare-styleable
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
            -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
            -e 's/<attr name="\(android:[^"]*\)" format="[^"]*"/<attr name="\1"/g' \
            -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)")
    fi
done

if [ "$kind" = main ]; then
    base=$(dirname "$target")
    mkdir -p "$target/generated-sources/r"
    aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
        "${res_args[@]}" -I "$3" -J "$target/generated-sources/r" \
        --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"
fi
