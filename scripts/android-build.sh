#!/usr/bin/env bash
# The Android part of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. target/included-src: links to every file of src/main/java but those in pending-sources.txt
#  2. each AAR (copied to target/aar-files/, unpacked to target/aar/): classes.jar (and libs/*.jar) unpacked onto the class path
#  3. aapt: R for the app's package, the libraries' packages and every R package the sources import,
#     and the resource apk target/resources.ap_
#  4. com/android/tools/test_config.properties for Robolectric
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
target=$base/target
src=$base/src/main/java
inc=$target/included-src
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk

# 1. sources
rm -rf "$inc"; mkdir -p "$inc"
declare -A pending=()
if [[ -f pending-sources.txt ]]; then
  while IFS= read -r line; do
    line=${line%%#*}; line=$(echo "$line" | xargs)
    [[ -n $line ]] && pending["$line"]=1
  done < pending-sources.txt
fi
while IFS= read -r f; do
  rel=${f#"$base/"}
  [[ -n ${pending[$rel]:-} ]] && continue
  mkdir -p "$inc/$(dirname "${f#"$src/"}")"
  ln -s "$f" "$inc/${f#"$src/"}"
done < <(find "$src" -type f \( -name '*.java' -o -name '*.kt' \) | sort)

# 2. AAR classes
mkdir -p "$target/classes" "$target/test-classes"
res_dirs=(); packages=()
for file in "$target"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  aar=$target/aar/$name/
  [[ -d $aar ]] || { mkdir -p "$aar"; unzip -qo "$file" -d "$aar"; }
  dest=$target/classes
  [[ $name == monitor-* ]] && dest=$target/test-classes   # Robolectric's androidx.test:monitor
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [[ -f $jar ]] && unzip -qqo "$jar" -d "$dest"
  done
  [[ $dest == "$target/test-classes" ]] && continue
  [[ -d ${aar}res ]] && res_dirs+=(-S "${aar}res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${aar}AndroidManifest.xml" | head -n 1)
  [[ -n $pkg ]] && packages+=("$pkg")
done

# 3. resources: R packages that the sources and stubs import or name (the app's own is the manifest's)
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n 1)
while IFS= read -r pkg; do
  [[ $pkg != "$app_pkg" ]] && packages+=("$pkg")
done < <({ grep -RhoE '^import +[A-Za-z0-9_.]+\.R *;?$' "$inc"/ stubs/ 2>/dev/null |
    sed -E 's/^import +//; s/\.R *;?$//'
  grep -RhoE '\b[a-z][a-z0-9_]*(\.[a-z][a-z0-9_]*)+\.R\.[a-z]+\.' "$inc"/ stubs/ 2>/dev/null |
    sed -E 's/\.R\.[a-z]+\.$//'; } | sort -u)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -rf "$gen"; mkdir -p "$gen" src/main/assets
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" -A src/main/assets \
  -I "$framework" --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"

# 4. Robolectric's test config
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=$app_pkg
PROPS

# 5. native stand-ins (stubs/native/<name>.c, see README): target/native/lib<name>.so, on the tests' java.library.path
jdk=${JAVA_HOME:-}
[[ -f $jdk/include/jni.h ]] || jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$target/native"
for c in stubs/native/*.c; do
  [[ -f $c ]] && gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$target/native/lib$(basename "$c" .c).so" "$c"
done
