#!/usr/bin/env bash
# Android resource step of the Maven build (generate-sources): unpacks the AARs that Maven copied
# to target/aars, compiles the app's and the libraries' resources with aapt 1 against Debian's
# framework-res, writes the R classes and the Robolectric test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
A=$T/aars
X=$T/aar
G=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml
mkdir -p "$X" "$G" "$T/classes" "$T/test-classes/com/android/tools"

# Each AAR: its classes go on the class path (target/classes), its res to aapt.
for aar in "$A"/*.aar; do
  d=$X/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*'
    for jar in "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*'
    done
    if [ -d "$d/res" ]; then
      # aapt 1 wants <item type="id">, no format on android: attrs redeclared in styleables,
      # and ids declared before use.
      find "$d/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' \
        -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
done

stamp=$( (find src/main/res "$MANIFEST" "$A" -type f | sort | xargs md5sum) | md5sum | cut -d' ' -f1)
if [ -f "$T/resources.stamp" ] && [ "$(cat "$T/resources.stamp")" = "$stamp" ]; then
  exit 0
fi

args=()
for res in "$X"/*/res; do
  args+=(-S "$res")
done
rm -rf "$G" && mkdir -p "$G"
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -S src/main/res "${args[@]}" \
  -I "$FRAMEWORK" -J "$G" -F "$T/resources.ap_" --output-text-symbols "$T" \
  --extra-packages com.draromex.imageselectorlib

# Each library's R holds the symbols of its own R.txt, with the values the app's R.txt gives them.
for txt in "$X"/*/R.txt; do
  d=$(dirname "$txt")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$txt" ] && [ -n "$pkg" ] || continue
  [ -f "$G/${pkg//.//}/R.java" ] && continue
  mkdir -p "$G/${pkg//.//}"
  awk -v pkg="$pkg" '
    NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }
    ($2 " " $3) in val { out[$2] = out[$2] "    public static " $1 " " $3 " = " val[$2 " " $3] ";\n" }
    END {
      print "package " pkg ";\npublic final class R {"
      for (t in out) print "  public static final class " t " {\n" out[t] "  }"
      print "}"
    }' "$T/R.txt" "$txt" > "$G/${pkg//.//}/R.java"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.beldetec.oldccdcam
EOF
echo "$stamp" > "$T/resources.stamp"
