#!/usr/bin/env bash
# AARs (target/aar/<artifact>.aar), unpacked here: their classes go to target/classes; their res/ and ours go
# through Debian's aapt2 into the resources apk for Robolectric and the R classes of the app and of each library.
# (aapt2, not aapt: aapt wants attr as the first type, and values/public.xml keeps the first commit's ids.)
set -eu
base=$1; build=$2
aars=$build/aar; out=$build/classes; gen=$build/generated-sources/r; flat=$build/flat
mkdir -p "$out" "$gen" "$flat"
libs=(); pkgs=()
for f in "$aars"/*.aar; do
  d=${f%.aar}; n=$(basename "$d")
  if [ ! -f "$d.done" ]; then
    rm -rf "$d"; unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && (cd "$out" && unzip -qqo "$d/classes.jar" -x 'META-INF/*' 2>/dev/null || true)
    [ -d "$d/res" ] && aapt2 compile --dir "$d/res" -o "$flat/$n.zip"
    touch "$d.done"
  fi
  [ -f "$flat/$n.zip" ] && libs+=(-R "$flat/$n.zip")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip"
aapt2 link -o "$build/resources.ap_" -I /usr/share/android-framework-res/framework-res.apk \
  --manifest "$base/src/main/AndroidManifest.xml" --java "$gen" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  --auto-add-overlay "$flat/app.zip" "${libs[@]}"
