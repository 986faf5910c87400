#!/usr/bin/env bash
# Build step run by Maven at generate-sources (pom.xml). Maven puts no AAR on a class path, so this
# unpacks the AARs copied to target/aar: their classes go to target/classes (androidx.test ones,
# which only the tests use, to target/test-classes), and their resources are linked with the app's
# by Debian's aapt into R.java and target/resources.ap_, which Robolectric loads through
# com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar-x
mkdir -p $t/aar-x $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
res=()
pkgs=()
for aar in $t/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar-x/$name
    unzip -q -o "$aar" -d "$dir"
    case "$name" in androidx.test.*) out=$t/test-classes ;; *) out=$t/classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
    done
    if [ "$out" != $t/classes ]; then continue; fi
    if [ -d "$dir/res" ]; then
        # aapt v1 does not know the <id name="x"/> form.
        find "$dir/res" -name '*.xml' -exec sed -i -E 's|<id name="([^"]*)" */>|<item type="id" name="\1"/>|g' {} +
        res+=(-S "$dir/res")
    fi
    pkgs+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=pelvavio.micoche.mycar.freeapp
END
