#!/bin/sh
# Run by exec-maven-plugin in generate-sources; $1 = build directory, $2 = test classpath (for
# ASM in Jetify.java).
# maven-dependency-plugin has just copied every AAR to target/aar. For each AAR: unpack it, put its
# classes.jar and libs/*.jar contents into target/classes, patch its res/values for aapt v1, and
# note its res dir and package. Then Debian's aapt (v1) writes R.java for the app and for every
# library package to target/generated-sources/r, and the resource APK target/resources.ap_.
set -eu
top=$(pwd)
cd "$1"
rm -rf aar-x && mkdir -p aar-x classes generated-sources/r
S="" P=""
for aar in aar/*.aar; do
  d=aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d" && rm "$aar"   # removed so a changed version leaves no stale copy
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d classes; done
  # material is here for its classes alone (SmartRefreshLayout's AppBarLayout check): its
  # resources need more AARs than the app uses, so aapt does not see them.
  case "$d" in *material.material-*) continue ;; esac
  if [ -d "$d/res" ]; then
    # aapt v1 lacks AAPT2's <id name=".."/> and rejects a format on an android: attr reference.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/' \
      -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/' {} +
    S="$S -S $d/res"
  fi
  # An R class for each library whose R.txt is not empty (old AARs have transitive R classes).
  [ ! -s "$d/R.txt" ] || P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
java -cp "$2" "$top/Jetify.java" classes
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" $S \
  --extra-packages "com.elnoro.baselib$P" \
  -J generated-sources/r -F resources.ap_ 2>aapt.log || { cat aapt.log >&2; exit 1; }
