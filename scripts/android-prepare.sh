#!/usr/bin/env bash
# Android steps of the Maven build. exec-maven-plugin runs this in generate-sources, after
# maven-dependency-plugin (initialize) has listed the resolved AAR files in target/aars-*.txt and
# unpacked the framework resources (resources.arsc) into target/android-framework.
#   0. Sources: src/main/java, less the files that build-excludes.txt lists, into target/main-java.
#   1. Classes: Maven puts no .aar on a class path, so classes.jar (and libs/*.jar) of every
#      compile/provided AAR is unpacked into target/classes, of every runtime/test AAR into
#      target/test-classes.
#   2. Resources: aapt2 compiles src/main/res and the res/ of every AAR and links them into
#      target/resources.ap_, writing the app's R.java (all resources, constant ids).
#   3. Library R classes (library classes read their own R at run time): for each AAR package,
#      R.java holds the symbols of the AAR's R.txt with the ids of the linked table.
#   4. Robolectric: com/android/tools/test_config.properties on the test class path points
#      Robolectric at the manifest and the resource APK (binary resources mode).
#   5. Robolectric: robolectric-deps.properties on the test class path names the android-all jar
#      that Maven resolved, so Robolectric takes it from there and never downloads.
# Usage: android-prepare.sh BASEDIR BUILD_DIR ANDROID_ALL_JAR
set -euo pipefail
base=$1 target=$2 android_all=$3
manifest=$base/src/main/AndroidManifest.xml
work=$target/android
gen=$target/generated-sources/r
command -v aapt2 >/dev/null || { echo "aapt2 not found: apt-get install -y aapt unzip" >&2; exit 1; }
rm -rf "$work" "$gen" "$target/main-java"
mkdir -p "$target/main-java"
(cd "$base/src/main/java" && find . -type f | sed 's|^\./||' |
  grep -vxF -f <(sed -n 's|^src/main/java/\([^ #]*\).*|\1|p' "$base/build-excludes.txt") |
  tar -cf - -T - | tar -xf - -C "$target/main-java")
mkdir -p "$work/aar" "$work/flat" "$gen" "$target/classes" "$target/test-classes/com/android/tools"
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)

# aapt2 wants the framework as an APK: store resources.arsc uncompressed in a zip.
(cd "$target/android-framework" && jar cf0M "$work/framework.apk" resources.arsc AndroidManifest.xml)

overlays=() n=0
unpack() { # $1 = file with ':'-separated .aar paths, $2 = where their classes go
  local aar d j
  [ -s "$1" ] || return 0
  for aar in $(tr ':' ' ' < "$1"); do
    n=$((n + 1)); d=$work/aar/$(printf %03d $n)-$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
    if [ -d "$d/res" ]; then
      aapt2 compile --dir "$d/res" -o "$work/flat/${d##*/}.zip"
      # later -R overlays win; prepending gives the reverse of Maven's resolution order, so a
      # library normally wins over its own dependencies (as in Gradle's resource merge)
      overlays=(-R "$work/flat/${d##*/}.zip" "${overlays[@]}")
    fi
  done
}
unpack "$target/aars-main.txt" "$target/classes"
unpack "$target/aars-test.txt" "$target/test-classes"
rm -f "$target/classes/META-INF/MANIFEST.MF" "$target/test-classes/META-INF/MANIFEST.MF"
if [ -d "$base/src/main/res" ]; then
  aapt2 compile --dir "$base/src/main/res" -o "$work/flat/app.zip"
  overlays+=(-R "$work/flat/app.zip")  # the app's own resources win over the libraries'
fi

aapt2 link -o "$target/resources.ap_" -I "$work/framework.apk" --manifest "$manifest" \
  --auto-add-overlay "${overlays[@]}" \
  --java "$gen" --output-text-symbols "$work/R.txt"

# One R.java per library package, from its R.txt(s), ids taken from the linked table.
for d in "$work"/aar/*/; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -n "$p" ] && [ "$p" != "$app_pkg" ] && [ -s "$d/R.txt" ]; then echo "$p $d/R.txt"; fi
done | sort | awk '{ f[$1] = f[$1] " " $2 } END { for (p in f) print p f[p] }' |
while read -r p files; do
  mkdir -p "$gen/${p//.//}"
  # shellcheck disable=SC2086
  awk -v pkg="$p" '
    FNR == NR { k = $2 " " $3; if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); arr[k] = v } else val[k] = $4; next }
    { k = $2 " " $3; if (k in seen) next; seen[k] = 1
      if ($1 == "int[]") { if (k in arr) out[$2] = out[$2] "    public static final int[] " $3 " = " arr[k] ";\n" }
      else if (k in val) out[$2] = out[$2] "    public static final int " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (t in out) printf "  public static final class %s {\n%s  }\n", t, out[t]
          print "}" }' "$work/R.txt" $files > "$gen/${p//.//}/R.java"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=$app_pkg
EOF
v=$(basename "$android_all" .jar); v=${v#android-all-}
printf 'org.robolectric\\:android-all\\:%s=%s\n' "$v" "$android_all" > "$target/test-classes/robolectric-deps.properties"
