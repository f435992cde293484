#!/usr/bin/env bash
# Turns the AARs that maven-dependency-plugin copied into target/aar-files/{main,test}
# into something Maven can use, and compiles the Android resources with Debian's aapt.
#   usage: android-prep.sh <project.basedir> <project.build.directory> <app package>
# Needs: bash, unzip, aapt, android-framework-res (apt-get install -y unzip aapt android-framework-res).
set -euo pipefail
BASE=$1 T=$2 PKG=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAR=$T/aar GEN=$T/generated-sources/aapt
rm -rf "$AAR" "$GEN"; mkdir -p "$AAR" "$GEN" "$T/classes" "$T/test-classes"

# 1. unpack every AAR; its classes.jar (+ libs/*.jar) go into target/classes (main scope)
#    or target/test-classes (test-only AARs such as androidx.test:monitor)
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for f in "$T"/aar-files/$scope/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar)
    [ $scope = test ] && [ -e "$T/aar-files/main/$n.aar" ] && continue
    mkdir -p "$AAR/$n" && unzip -q -o "$f" -d "$AAR/$n"
    for j in "$AAR/$n"/classes.jar "$AAR/$n"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -qq -o "$j" -d "$out"; fi
    done
  done
done

# 2. aapt v1 predates the <id name="x"/> tag (lifecycle 2.3, savedstate 1.1 use it): rewrite to <item type="id">
grep -rlE '<id name=' "$AAR"/*/res 2>/dev/null | xargs -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g'

# 2b. material 1.3's time-picker layouts point at ids before declaring them and use constraintlayout 2's barrierMargin
grep -rl '@id/' "$AAR"/*material*/res/layout 2>/dev/null | xargs -r sed -i 's#"@id/#"@+id/#g'
grep -rl 'barrierMargin' "$AAR"/*material*/res/layout 2>/dev/null | xargs -r sed -i -E 's#app:barrierMargin="[^"]*"##g'

# 3. one aapt run over app res + every library res dir (app res first = highest priority)
#    -> R.java for the app package, R.txt with the final ids, and the resource package (.ap_)
#    aapt v1 has no navigation type: the graphs are staged as xml and R.navigation is added after
APPRES=$T/res-app; rm -rf "$APPRES"; cp -r "$BASE/src/main/res" "$APPRES"
navs=""
if [ -d "$APPRES/navigation" ]; then
  mkdir -p "$APPRES/xml"
  for f in "$APPRES"/navigation/*.xml; do navs="$navs $(basename "$f" .xml)"; mv "$f" "$APPRES/xml/"; done
  rmdir "$APPRES/navigation"
  grep -rl '@navigation/' "$APPRES" | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
res_args=(-S "$APPRES")
for d in "$AAR"/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" --output-text-symbols "$T" \
  -F "$T/resources.ap_"

# 3b. R.navigation with the values aapt gave the staged graphs
if [ -n "$navs" ]; then
  R=$GEN/${PKG//.//}/R.java
  { echo "  public static final class navigation {"
    for n in $navs; do awk -v n="$n" '$2=="xml" && $3==n { print "    public static final int " n " = " $4 ";" }' "$T/R.txt"; done
    echo "  }"; echo "}"; } > "$T/nav.part"
  sed -i '$ d' "$R"; cat "$T/nav.part" >> "$R"
fi

# 4. an R class for each library package whose AAR has an R.txt (their classes.jar reference
#    e.g. androidx.appcompat.R$styleable but ship no R): the library's R.txt lists the names,
#    the app's R.txt gives the final values (same as AGP's non-namespaced R generation)
n=0
for d in "$AAR"/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ "$pkg" = "$PKG" ] && continue
  out="$GEN/${pkg//.//}/R.java"; mkdir -p "$(dirname "$out")"
  awk 'NR==FNR { final[$2" "$3]=$0; next } ($2" "$3) in final { print final[$2" "$3] }' "$T/R.txt" "$d/R.txt" \
  | sort -s -k2,2 | awk -v pkg="$pkg" '
      BEGIN { print "package " pkg ";\n\npublic final class R {" }
      $2 != cls { if (cls != "") print "  }"; cls = $2; print "  public static final class " cls " {" }
      $1 == "int[]" { v = $0; sub(/^[^{]*/, "", v); print "    public static final int[] " $3 " = " v ";"; next }
      { print "    public static final int " $3 " = " $4 ";" }
      END { if (cls != "") print "  }"; print "}" }' > "$out"
  n=$((n+1))
done
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs -> $T/resources.ap_; R.java for $PKG + $n library packages"
