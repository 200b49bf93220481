#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), after dependency:copy-dependencies put every AAR in target/aar/<g>.<a>.aar
#  1. unzips each AAR's classes.jar (+ libs/*.jar) into target/classes  -> on every compile/test classpath
#  2. runs aapt once over app res + all AAR res: R.java for the app package, the extra app packages and
#     every AAR package that has resources (R.txt non-empty); plus the binary resource APK for Robolectric
#  3. writes com/android/tools/test_config.properties (Robolectric build-system API) into target/test-classes
# Args: <basedir> <builddir> <app package> <extra app packages, colon separated> <android-all jar>
set -euo pipefail
BASE=$1; OUT=$2; APP_PKG=$3; EXTRA_APP_PKGS=$4; ANDROID_ALL=$5
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
AAR=$OUT/aar; GEN=$OUT/generated-sources/aapt; APT=$OUT/aapt
mkdir -p "$OUT/classes" "$OUT/test-classes/com/android/tools" "$APT" "$GEN"

# Skip when nothing changed (incremental builds)
STAMP=$APT/stamp
if [ -f "$STAMP" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/assets" "$BASE/stubs/res" "$BASE/src/main/AndroidManifest.xml" "$AAR"/*.aar "$BASE/src/build" -newer "$STAMP" -print -quit)" ]; then
  echo "android-res: up to date"; exit 0
fi

resdirs=(); pkgs=()
for f in "$AAR"/*.aar; do
  d=${f%.aar}; rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$f" classes.jar 'libs/*' 'res/*' R.txt AndroidManifest.xml -d "$d" 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$OUT/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$OUT/classes"; done
  # the old support library is here for ARouter's classes only; its resources clash with androidx's
  case $f in */com.android.support.*) continue ;; esac
  [ -d "$d/res" ] && resdirs+=(-S "$d/res")
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
perl "$BASE/src/build/aapt1-compat.pl" "$AAR"/*/res
extra=$(printf '%s\n' ${EXTRA_APP_PKGS//:/ } "${pkgs[@]}" | grep -v "^$APP_PKG\$" | sort -u | paste -sd: -)

# Stub 'android' package holding framework attrs newer than API 29 (android:lStar), used as a 2nd -I
X=$APT/android-extra; mkdir -p "$X/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$X/AndroidManifest.xml"
bash "$BASE/src/build/gen-android-extra.sh" "$ANDROID_ALL" "$X/res/values/public.xml"
aapt package -f -x -M "$X/AndroidManifest.xml" -S "$X/res" -F "$APT/android-extra.apk"

rm -rf "$GEN"; mkdir -p "$GEN"
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" -S "$BASE/stubs/res" "${resdirs[@]}" "${assets[@]}" \
  -I "$FW" -I "$APT/android-extra.apk" \
  --extra-packages "$extra" \
  -J "$GEN" -F "$APT/resources.ap_" 2>&1 | { grep -v -e '^ResourceType W' -e 'Package not found for resource #0101' || true; }

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$APT/resources.ap_
android_custom_package=$APP_PKG
PROPS
touch "$STAMP"
echo "android-res: $(( ${#resdirs[@]} / 2 )) AAR res dirs, R packages: $APP_PKG:$extra"
