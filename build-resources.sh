#!/usr/bin/env bash
# Run by the build (pom.xml) in target/: unpacks the AARs that Maven copied to aar/, puts their
# classes in classes/, compiles the resources with Debian's aapt into resources.ap_ and the
# libraries' R classes into gen/, and writes the config through which Robolectric finds them.
set -e
base=$1
rm -rf lib gen assets
mkdir -p lib gen assets classes/com/android/tools
res=''
pkgs=''
for a in aar/*.aar; do
  d=lib/$(basename "$a" .aar)
  mkdir -p "$d"
  unzip -qo "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*' || [ $? = 11 ]; fi
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
  if [ -s "$d/R.txt" ]; then pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"; fi
done
aapt package -f -M "$base/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" $res --auto-add-overlay -F resources.ap_ -m -J gen --extra-packages "${pkgs#:}"
# The app's R and androidx.cardview.R are kept by hand in src/main/java.
rm gen/com/ms/rozzyvillageradio/R.java gen/androidx/cardview/R.java
printf 'android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.ms.rozzyvillageradio\n' \
  "$base/src/main/AndroidManifest.xml" "$PWD/assets" "$PWD/resources.ap_" > classes/com/android/tools/test_config.properties
