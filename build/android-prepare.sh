#!/usr/bin/env bash
# Android part of the Maven build; exec-maven-plugin runs it in phase generate-sources,
# after maven-dependency-plugin (initialize) has copied every AAR of the dependency tree to
# target/aar-files/<groupId>.<artifactId>.aar.
#   1. unzips each AAR to target/aars/<name>/ and its classes.jar (+ libs/*.jar) into
#      target/classes: the output directory is on the class path of kotlinc, javac and surefire;
#   2. copies each AAR's res/ to target/aapt/res/<name>/, rewriting what aapt (v1) or the API 29
#      framework-res.apk cannot take, then runs aapt once: app res first, AAR res as overlays
#      -> target/resources.ap_, the app's R.java, target/aapt/R.txt; then writes R.java for each
#      AAR package with that AAR's own symbols (build/lib-r.awk);
#   3. writes target/generated-test-resources/android/com/android/tools/test_config.properties,
#      which tells Robolectric where the resources.ap_ and the manifest are.
# usage: android-prepare.sh <basedir> <build dir> <framework-res.apk> <app package> [more R packages a:b:c] [excluded list]
set -euo pipefail
BASE=$1
T=$2
FW=$3
APP_PKG=$4
MORE_PKGS=${5:-}
EXCLUDED=${6:-$BASE/build/excluded.txt}
AARS=$T/aars
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }

# ---- 0. stage src/main/java less the files of build/excluded.txt (not yet compilable) ----
rm -rf "$T/staged-src"; mkdir -p "$T/staged-src"
grep -v '^\s*\(#\|$\)' "$EXCLUDED" > "$T/excluded.list" || true
cp -a "$BASE/src/main/java/." "$T/staged-src/"
(cd "$T/staged-src" && xargs -r rm -f < "$T/excluded.list")

# the JVM's hosts file for tests (surefire -Djdk.net.hosts.file): build/hosts plus this machine's
# own name, which DealUtil resolves through InetAddress.getLocalHost()
{ cat "$BASE/build/hosts"; echo "127.0.0.1 $(hostname)"; } > "$T/hosts"

# ---- 1. unzip AARs; their classes -> target/classes ------------------------------
# redone whenever the set of AAR files changes (names + sizes)
STAMP=$T/aars/.unpacked-from
SIG=$(cd "$T/aar-files" && ls -l -- *.aar | awk '{print $5, $NF}')
mkdir -p "$T/classes"
if [ ! -f "$STAMP" ] || [ "$(cat "$STAMP")" != "$SIG" ]; then
  rm -rf "$AARS"; mkdir -p "$AARS"
  for a in "$T"/aar-files/*.aar; do
    unzip -qo "$a" -d "$AARS/$(basename "$a" .aar)"
  done
  for d in "$AARS"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
    done
  done
  rm -f "$T/classes/META-INF/MANIFEST.MF"
  printf '%s' "$SIG" > "$STAMP"
fi

# ---- 2. aapt ------------------------------------------------------------------
# Debian's framework-res.apk is API 29: attributes added later (android:lStar, API 31, used
# by androidx.core >= 1.7) are unknown to it; list the ones it knows.
known=$T/aapt/framework-attrs.txt
mkdir -p "$T/aapt"
if [ ! -s "$known" ]; then
  aapt dump resources "$FW" | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u > "$known"
fi

RES_ARGS=()
LIB_R=()
LIBRES=$T/aapt/res
rm -rf "$LIBRES"
mkdir -p "$LIBRES"
for d in "$AARS"/*/; do
  name=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # an R class only for AARs that have resources of their own (non-empty R.txt)
  [ -n "$pkg" ] && [ -s "$d/R.txt" ] && LIB_R+=("$pkg=$d/R.txt")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$LIBRES/$name"
    # folders for API 30+ (-v30 ... -v99) need framework resources newer than API 29: drop them
    find "$LIBRES/$name" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
      -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
    # android:x="..." XML attributes unknown to API 29 (e.g. android:lStar in color lists): strip
    grep -rhoE 'android:[A-Za-z0-9_]+="' "$LIBRES/$name" 2>/dev/null | sed -E 's/android:([A-Za-z0-9_]+)="/\1/' \
      | sort -u | comm -23 - "$known" | while read -r a; do
        grep -rl "android:$a=\"" "$LIBRES/$name" | xargs -r sed -i -E "s/[[:space:]]android:$a=\"[^\"]*\"//g"
      done || true
    # <dimen>30%</dimen>: aapt (v1) allows a fraction only as <item type="dimen" format="fraction">
    grep -rl '%</dimen>' "$LIBRES/$name" | xargs -r sed -i -E 's#<dimen name="([^"]+)">([^<]*%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' || true
    # forward references to ids (@id/x declared later in the same layout) are fine for aapt2 only
    find "$LIBRES/$name" -type f -name '*.xml' -not -path '*/values*' -print0 \
      | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
    # every android:NAME used as an attr/item name that framework-res does not know.
    # In a declare-styleable, <attr name="android:X"/> becomes a local attr "android_X": the R
    # field keeps its name (Styleable_android_X, which library code reads, e.g. androidx.core's
    # ColorStateListItem_android_lStar) and simply never has a value. <item name="android:X">
    # lines in styles are dropped.
    grep -rhoE 'name="android:[A-Za-z0-9_]+"' "$LIBRES/$name" 2>/dev/null \
      | sed 's/.*android:\([A-Za-z0-9_]*\)"/\1/' | sort -u | comm -23 - "$known" > "$T/aapt/unknown-$name.txt" || true
    while read -r a; do
      [ -n "$a" ] || continue
      grep -rlE "name=\"android:$a\"" "$LIBRES/$name" | xargs -r sed -i -E \
        -e "s#<attr( format=\"[^\"]*\")? name=\"android:$a\"( format=\"[^\"]*\")?[[:space:]]*/>#<attr name=\"android_$a\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>#" \
        -e "/name=\"android:$a\"/d" || true
    done < "$T/aapt/unknown-$name.txt"
    # <id name="x"/> is aapt2-only shorthand; aapt (v1) wants <item type="id" name="x"/>
    grep -rl '<id ' "$LIBRES/$name" | xargs -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' || true
    # <attr format="..." name="android:x"/> in a declare-styleable: aapt (v1) reads it as a
    # second definition of android:x ("has already been defined"); drop the format
    grep -rl 'name="android:' "$LIBRES/$name" | xargs -r sed -i -E '/<attr [^>]*name="android:/s/ format="[^"]*"//' || true
    RES_ARGS+=(-S "$LIBRES/$name")
  fi
done
# <macro name="m">value</macro> (aapt2 only, material >= 1.5): inline every @macro/m, drop the definitions
MACROS=$T/aapt/macros.sed
grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$LIBRES" 2>/dev/null \
  | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1 \2#' \
  | while read -r n v; do
      printf 's|@macro/%s\\b|%s|g\n' "$n" "$(printf '%s' "$v" | sed -e 's/[\\&|]/\\&/g')"
    done > "$MACROS" || true
if [ -s "$MACROS" ]; then
  for pass in 1 2; do
    grep -rl '@macro/' "$LIBRES" | xargs -r sed -i -f "$MACROS" || true
  done
  grep -rl '<macro ' "$LIBRES" | xargs -r sed -i -E '/<macro name="[^"]+">[^<]*<\/macro>/d' || true
fi
# more packages that need an R: with build/r-symbols/<pkg>.txt (R.txt format) only those
# symbols, otherwise all of them (aapt --extra-packages)
EXTRA_ARGS=()
FULL=()
for pkg in ${MORE_PKGS//:/ }; do
  if [ -f "$BASE/build/r-symbols/$pkg.txt" ]; then
    LIB_R+=("$pkg=$BASE/build/r-symbols/$pkg.txt")
  else
    FULL+=("$pkg")
  fi
done
[ ${#FULL[@]} -gt 0 ] && EXTRA_ARGS=(--extra-packages "$(IFS=:; echo "${FULL[*]}")")

rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
ASSET_ARGS=()
[ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" \
  -I "$FW" \
  -S "$RES" "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  "${EXTRA_ARGS[@]}" \
  -J "$T/generated-sources/r" \
  --output-text-symbols "$T/aapt" \
  -F "$T/resources.ap_"

# R.java for each AAR package: only its own symbols (its R.txt), with the app's final values
for entry in "${LIB_R[@]}"; do
  pkg=${entry%%=*}
  [ "$pkg" = "$APP_PKG" ] && continue
  out=$T/generated-sources/r/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" -f "$BASE/build/lib-r.awk" "${entry#*=}" "$T/aapt/R.txt" > "$out"
done

# ---- 3. Robolectric: where the binary resources are ------------------------------
CFG=$T/generated-test-resources/android/com/android/tools
mkdir -p "$CFG"
{
  echo "android_resource_apk=$T/resources.ap_"
  echo "android_merged_manifest=$MANIFEST"
  [ -d "$ASSETS" ] && echo "android_merged_assets=$ASSETS"
  echo "android_custom_package=$APP_PKG"
} > "$CFG/test_config.properties"
echo "android-prepare: $(ls "$AARS" | wc -l) AARs; R.java with all symbols for: $APP_PKG ${FULL[*]}; with own symbols for ${#LIB_R[@]} more packages"
