#!/usr/bin/env bash
# Called by the pom at generate-sources: unpacks the AARs (classes into target/classes, res for aapt),
# stages src/main/java plus stubs/lib, and generates R and target/resources.ap_ with aapt.
set -euo pipefail
T=target
rm -rf "$T/staged" "$T/aar"
mkdir -p "$T/staged" "$T/aar" "$T/classes"

res_args=()
packages=()
for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar/$name"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt 1 rejects a format on android: attributes (constraintlayout declares some)
        find "$dir/res" -name '*.xml' -path '*values*' -exec \
            sed -i -E 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g; s/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

# AARs only the tests use (Robolectric's androidx.test ones)
mkdir -p "$T/test-classes"
for aar in "$T"/aars-test/*.aar; do
    [ -f "$T/aars/$(basename "$aar")" ] && continue
    unzip -qo "$aar" classes.jar -d "$T/aar/test" && unzip -qo "$T/aar/test/classes.jar" -d "$T/test-classes"
done

cp -r src/main/java/. "$T/staged/"
[ -d stubs/lib ] && cp -r stubs/lib/. "$T/staged/"

extra=$(IFS=:; echo "${packages[*]}"):net.app.xiaoyantong:com.youth.banner:com.zycx.video
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_" -J "$T/staged" \
    --extra-packages "$extra"
