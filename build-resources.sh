#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources): unpacks the library archives that
# maven-dependency-plugin copied to target/aars, compiles src/main/res with their resources through
# Debian's aapt, compiles the R classes into target/classes and tells Robolectric where the app is.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar" "$target/lstar" "$target/r" "$target/resources.ap_"
mkdir -p "$target/aar" "$target/lstar/res/values" "$target/r" "$target/classes/com/android/tools"

resources=(-S src/main/res)
packages=()
for archive in "$target"/aars/*.aar; do
    library="$target/aar/$(basename "$archive" .aar)"
    unzip -qo "$archive" -d "$library"
    [ -f "$library/classes.jar" ] && unzip -qo "$library/classes.jar" -d "$target/classes"
    if [ -d "$library/res" ]; then
        # AAPT1 rejects <id name="x"/>; it reads the same id written as an item.
        find "$library/res" -path '*/values*/*.xml' -exec \
            sed -i -E 's#<id name="([^"]+)"[^/]*/>#<item name="\1" type="id"/>#g' {} +
        resources+=(-S "$library/res")
    fi
    if [ -s "$library/R.txt" ]; then
        packages+=("$(grep -o 'package="[^"]*"' "$library/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
done

# androidx.core declares android:lStar (API 31), which the API 29 framework lacks: a one-attribute
# include package gives it its public id.
cat > "$target/lstar/AndroidManifest.xml" <<'EOF'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
EOF
cat > "$target/lstar/res/values/values.xml" <<'EOF'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
aapt package -f -x -M "$target/lstar/AndroidManifest.xml" -S "$target/lstar/res" -F "$target/lstar/lstar.apk"

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${resources[@]}" \
    -I "$framework" -I "$target/lstar/lstar.apk" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/r" -F "$target/resources.ap_" 2>&1 | grep -v -e 'entry count inconsistent' -e 'entryCount' || true
[ -f "$target/resources.ap_" ]
javac -nowarn -d "$target/classes" $(find "$target/r" -name R.java)

cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.valtaza.mhss_staff
EOF
