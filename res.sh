#!/bin/sh
# Maven runs this with the AARs' paths: unpacks them, makes R and the apk, points Robolectric at it.
set -e
t=$PWD/target S= P= n=0
rm -rf $t/aar $t/gen && mkdir -p $t/gen $t/classes $t/test-classes/com/android/tools
for a in $(echo "$1" | tr : ' '); do
  n=$((n + 1)) && d=$t/aar/$n && mkdir -p $d && (cd $d && jar xf $a)
  [ ! -f $d/classes.jar ] || (cd $t/classes && jar xf $d/classes.jar)
  [ ! -d $d/res ] || S="$S -S $d/res" P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay --extra-packages ${P#:} -M src/main/AndroidManifest.xml -S src/main/res $S \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/gen -F $t/app.apk
javac -d $t/classes $(find $t/gen -name R.java)
printf "android_resource_apk=$t/app.apk\nandroid_merged_manifest=$PWD/src/main/AndroidManifest.xml\n" \
  > $t/test-classes/com/android/tools/test_config.properties
