#!/bin/bash
# Unpacks each AAR, puts its classes on the compile class path (classes/) and builds the resources and
# the library R classes with Debian's aapt. The app's own R stays the hand-written src/main/java/ralrivo/module/R.java.
set -e
out=$1; top=$PWD
cd $out/aars
mkdir -p ../classes
for f in *.aar; do
  d=${f%.aar}; [ -d $d ] && continue; mkdir -p $d; (cd $d && jar xf ../$f)
  [ -f $d/classes.jar ] && (cd ../classes && jar xf ../aars/$d/classes.jar)
done
rm -rf ../res ../gen; mkdir -p ../res ../gen
pkgs=""; sargs=""
for d in */; do d=${d%/}; [ -f $d/AndroidManifest.xml ] || continue
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2); pkgs="$pkgs:$p"
  if [ -d $d/res ]; then mkdir -p ../res/$d; cp -r $d/res/. ../res/$d/; sargs="$sargs -S ../res/$d"; fi
done
# aapt (v1) reads neither <id name=".."/> nor attrs newer than its framework: rewrite and drop them
find ../res -name "*.xml" -path "*values*" -exec sed -i -E 's#<id name=("[^"]*")/>#<item type="id" name=\1/>#g; s#<id name=("[^"]*")></id>#<item type="id" name=\1/>#g; /<attr name="android:lStar"\/>/d' {} +
appid=com.example.ralrivo_skip2beta
sed "s/package=\"ralrivo.module\"/package=\"$appid\"/" $top/src/main/AndroidManifest.xml > ../AndroidManifest.xml
# The resources take the application id as their package, as on a device, so that they are found under the app's package name.
aapt package -f -m -J ../gen -M ../AndroidManifest.xml -S $top/src/main/res $sargs --auto-add-overlay \
  --extra-packages ${pkgs#:} -I /usr/share/android-framework-res/framework-res.apk -F ../resources.ap_
rm -f ../gen/${appid//.//}/R.java
mkdir -p ../classes/com/android/tools
cat > ../classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$(cd .. && pwd)/AndroidManifest.xml
android_resource_apk=$(cd .. && pwd)/resources.ap_
android_custom_package=ralrivo.module
P
