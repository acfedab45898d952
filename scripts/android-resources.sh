#!/usr/bin/env bash
# Unpacks the aar dependencies (classes onto the class path, res/ for aapt) and runs Debian's aapt 1:
# R.java for the app and for each library package that reads its own R, and target/resources.ap_ for Robolectric.
# Usage: android-resources.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
base=$(cd "$target/.." && pwd)
aar_dir=$target/aar
gen=$target/generated-sources/aapt
ids=$target/aar-ids/values
mkdir -p "$aar_dir" "$target/classes" "$target/test-classes" "$ids"

unpack() { # <aar folder> <classes folder>
    local f name
    for f in "$1"/*.aar; do
        [ -e "$f" ] || continue
        name=$(basename "$f" .aar)
        echo "$name" >> "$target/aar-names.$(basename "$1")"
        if [ ! -d "$aar_dir/$name" ] || [ "$f" -nt "$aar_dir/$name" ]; then
            rm -rf "$aar_dir/$name"
            unzip -q -o "$f" -d "$aar_dir/$name"
            # aapt 1 reads neither <id name=> nor a format on an android: attr
            if [ -d "$aar_dir/$name/res" ]; then
                find "$aar_dir/$name/res" -path '*/values*' -name '*.xml' -print0 |
                    xargs -0 -r sed -i -E -e 's/<id name=/<item type="id" name=/g' \
                        -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
                        -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g'
            fi
        fi
        [ -f "$2/.$name" ] && continue
        [ -f "$aar_dir/$name/classes.jar" ] && unzip -q -o "$aar_dir/$name/classes.jar" -d "$2"
        if [ -d "$aar_dir/$name/libs" ]; then
            for jar in "$aar_dir/$name"/libs/*.jar; do
                [ -e "$jar" ] && unzip -q -o "$jar" -d "$2"
            done
        fi
        touch "$2/.$name"
    done
}
rm -f "$target"/aar-names.*
unpack "$target/aar-files" "$target/classes"
unpack "$target/test-aar-files" "$target/test-classes"

# Ids the libraries' layouts and menus refer to before declaring them
res_args=(-S "$base/src/main/res")
packages=()
[ -f "$ids/aar-ids.xml" ] || {
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    for name in $(cat "$target/aar-names.aar-files"); do
        d=$aar_dir/$name
        [ -d "$d/res" ] || continue
        grep -rhoE '@\+id/[A-Za-z0-9_]+' "$d/res" --include='*.xml' --exclude-dir='values*' | sed 's|@+id/||' || true
    done | sort -u | sed 's|.*|  <item type="id" name="&"/>|'
    echo '</resources>'
} > "$ids/aar-ids.xml"

for name in $(cat "$target/aar-names.aar-files"); do
    d=$aar_dir/$name
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
        pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        # the tree holds its own com.google.android.gms.maps.R with its numeric ids
        [ -n "$pkg" ] && [ "$pkg" != com.google.android.gms.maps ] && packages+=("$pkg")
    fi
done
res_args+=(-S "$target/aar-ids")

# nothing to do when the resource apk is newer than every input
if [ -f "$target/resources.ap_" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/assets" "$base/src/main/AndroidManifest.xml" "$target/aar-ids" -newer "$target/resources.ap_" -print -quit)" ]; then
    exit 0
fi
rm -rf "$gen"
mkdir -p "$gen"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    "${res_args[@]}" -A "$base/src/main/assets" \
    -J "$gen" -F "$target/resources.ap_" \
    --extra-packages "$extra"
