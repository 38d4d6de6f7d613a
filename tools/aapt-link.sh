#!/usr/bin/env bash
# Link the app's resources together with every AAR's res/ using Debian's aapt (v1),
# against Debian's framework-res.apk (API 29). Produces:
#   $OUT/generated-sources/r/**/R.java   (app package + every library package)
#   $OUT/resources.ap_                  (binary resources for Robolectric)
#   $OUT/R.txt                          (all symbols)
# usage: aapt-link.sh <app module dir> <build dir> <local maven repo> <aar-order.txt>
set -euo pipefail
APP=$1; OUT=$2; REPO=$3; ORDER=$4
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

WORK=$OUT/aar-res; GEN=$OUT/generated-sources/r
rm -rf "$WORK" "$GEN"; mkdir -p "$WORK" "$GEN"

RES_ARGS=(-S "$APP/src/main/res")
[ -d "$APP/stubs/src/main/res" ] && RES_ARGS+=(-S "$APP/stubs/src/main/res")
PKGS=()
while read -r gav; do
  [ -z "$gav" ] && continue
  IFS=: read -r g a v <<<"$gav"
  aar="$REPO/${g//.//}/$a/$v/$a-$v.aar"
  [ -f "$aar" ] || { echo "missing $aar (build android-libs first)" >&2; exit 1; }
  d="$WORK/${g}_$a"
  mkdir -p "$d"
  unzip -q -o "$aar" 'res/*' 'assets/*' R.txt AndroidManifest.xml -d "$d" 2>/dev/null || true
  # a library gets an R class when it declares resources (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    PKGS+=("$pkg")
  fi
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
done < "$ORDER"

# aapt v1 + API-29 framework compatibility rewrite of the unpacked AAR resources
aapt dump resources "$FW" | sed -nE 's/.*spec resource 0x[0-9a-f]+ android:([a-z]+\/[A-Za-z0-9_.]+):.*/\1/p' | sort -u > "$OUT/framework-names.txt"
rm -rf "$OUT/aar-compat-res"
java "$(dirname "$0")/AarResCompat.java" "$WORK" "$OUT/framework-names.txt" "$OUT/aar-compat-res"
RES_ARGS+=(-S "$OUT/aar-compat-res")

# the first commit's resource ids (public.xml overlay) and the packages whose R the code names
APP_PKGS=$(python3 "$(dirname "$0")/res_ids.py" "$APP/src/main/java" "$APP/src/main/res" "$WORK" "$OUT/ids-res")
RES_ARGS+=(-S "$OUT/ids-res")
EXTRA=$(IFS=:; echo "${PKGS[*]}"):$APP_PKGS
# Robolectric 4.18.1 reads assets from the resource apk (test_config has no assets key it uses)
# the app's assets and every library's (e.g. threetenabp's time-zone data), merged
rm -rf "$OUT/merged-assets"; mkdir -p "$OUT/merged-assets"
for a in "$WORK"/*/assets "$APP/src/main/assets"; do [ -d "$a" ] && cp -r "$a"/. "$OUT/merged-assets/"; done
ASSETS=(-A "$OUT/merged-assets")
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$APP/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" -I "$FW" \
  "${ASSETS[@]}" -J "$GEN" --output-text-symbols "$OUT" -F "$OUT/resources.ap_" \
  --min-sdk-version 24 --target-sdk-version 34 \
  --extra-packages "$EXTRA"
