#!/bin/bash
# Links the app's resources with those of every AAR (Debian's aapt 1), writes the R classes of the
# app, of every R package that the code imports and of every AAR, compiles them, and puts the AARs'
# classes on the class path (target/classes). Run by Maven in generate-sources, after the AARs are
# copied into target/aars.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r $T/aar
res=()
packages=(com.example.fansonlib com.garlelio.zxpa.lib_common com.garlelio.zxpa.common_ui
  com.garlelio.zxpa.common_mvm com.garlelio.zxpa.common_server com.garlelio.zxpa.module_main
  com.garlelio.zxpa.tencent_im com.garlelio.zxpa.module_login com.garlelio.zxpa.module_dynamic
  com.garlelio.zxpa.module_game com.garlelio.zxpa.module_goods com.garlelio.zxpa.module_matching
  com.garlelio.zxpa.module_message com.garlelio.zxpa.module_person q.rorbin.badgeview
  com.zh.pocket com.zh.pocket.base com.zh.pocket.game com.zh.pocket.mall)
for aar in $T/aars/*.aar; do
  d=$T/aar/$(basename "$aar" .aar)/
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    # aapt 1 knows ids declared as <item type="id">, not the newer <id> tag.
    [ -d "$d"res ] && find "$d"res -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  fi
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes
  done
  [ -d "$d"res ] && res+=(-S "$d"res)
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1))
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_
javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/generated-sources/r -name R.java)
