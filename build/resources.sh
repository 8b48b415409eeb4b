#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AAR dependencies (classes onto the class path,
# resources compiled), derives the stable ids from core/R.java, and links all resources with aapt2 into
# target/resources.ap_ and the R classes (com.jd.lib.ordercenter.R and one per AAR or stand-in package).
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar-x $T/classes $T/test-classes $T/generated-sources/r $T/res-zip $T/test-classes/com/android/tools
packages=com.weltetia.common
links=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  out=$T/classes
  case $name in androidx.test*) out=$T/test-classes ;; esac
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; fi
    if [ "$out" = $T/classes ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o $T/res-zip/$name.zip
    fi
    touch "$dir/.done"
  fi
  [ "$out" = $T/classes ] || continue
  packages=$packages:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -f $T/res-zip/$name.zip ] && links+=(-R $T/res-zip/$name.zip)
done
# Every id of core/R.java keeps its value: name = value lines for aapt2's --stable-ids.
awk '/public static final class [a-z]+ *\{/ { type = $5 }
     /public static final int [A-Za-z0-9_]+ *= *[0-9]+;/ && type != "styleable" {
       split($0, a, "="); n = a[1]; sub(/.*int /, "", n); gsub(/ /, "", n); v = a[2]; gsub(/[ ;\t]/, "", v)
       printf "com.jd.lib.ordercenter:%s/%s = 0x%08x\n", type, n, v }' \
  src/main/java/com/jd/lib/ordercenter/core/R.java > $T/stable-ids.txt
own=()
for res in stubs/res src/main/res; do
  [ -d $res ] || continue
  aapt2 compile --dir $res -o $T/res-zip/own-$(basename $(dirname $res)).zip
  own+=($T/res-zip/own-$(basename $(dirname $res)).zip)
done
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml --package-id 0x61 --allow-reserved-package-id \
  --stable-ids $T/stable-ids.txt --auto-add-overlay --no-version-vectors -o $T/resources.ap_ \
  --java $T/generated-sources/r --extra-packages "$packages" "${links[@]}" "${own[@]}"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.jd.lib.ordercenter
PROPS
