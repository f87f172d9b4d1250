#!/usr/bin/env bash
# Runs in Maven's generate-sources phase: unpacks the AARs and the pull-to-refresh apklib that
# maven-dependency-plugin copied to target/aars, puts their classes into target/classes, and makes
# R for the app and every library with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/unpacked" "$T/generated-sources/r" "$T/generated-sources/apklib" "$T/test-classes"

res_args=()
packages=()
for lib in "$T"/aars/*.aar "$T"/aars/*.apklib; do
    name=$(basename "$lib")
    dir="$T/unpacked/$name"
    if [ ! -d "$dir" ] || [ "$lib" -nt "$dir" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -qo "$lib" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*'
        done
        if [ -d "$dir/src" ]; then cp -r "$dir/src/." "$T/generated-sources/apklib/"; fi
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        # androidx/cardview/R.java is the project's own file; cardview's resources are still needed.
        if [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ]; then packages+=("$pkg"); fi
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A src/main/assets \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    --custom-package com.tordera.brandapp --extra-packages "$extra"

abs=$(pwd)
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$abs/$T/resources.ap_" \
    "$abs/src/main/AndroidManifest.xml" > "$T/test-classes/com/android/tools/test_config.properties"
