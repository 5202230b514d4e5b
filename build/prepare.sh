#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (see shared/BUILD.md): unpacks the library AARs
# into target/classes, makes their res/ readable by Debian's aapt v1, generates the R classes and
# target/app.ap_ with aapt, and copies the app's sources minus build/excluded.txt to target/java-src.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r

# 1. Unpack each AAR once; its classes go to target/classes (androidx.test monitor: test-classes)
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  out=$T/classes
  case "$name" in monitor-*) out=$T/test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$out"
    # Kotlin finds a library's top-level functions (viewModelScope, repeatOnLifecycle...) through
    # its META-INF/*.kotlin_module
    [ -f "$jar" ] && { unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true; }
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 can't read API 31+ folders, <id name>, formatted android: attrs or % dimens
    find "$dir/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[1-9]|[4-9][0-9])([^/]*)?' -exec rm -rf {} +
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
    find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  touch "$dir/.done"
done

# 2. A tiny package that defines android:lStar (API 31), which core 1.7+ refers to
if [ ! -f $T/lstar.ap_ ]; then
  L=$T/lstar; mkdir -p $L/res/values
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $L/AndroidManifest.xml
  cat > $L/res/values/attrs.xml <<'XML'
<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>
XML
  aapt package -f -x -M $L/AndroidManifest.xml -S $L/res -I $FRAMEWORK -F $T/lstar.ap_
fi

# 3. R classes for the app and every library package, and the binary resources Robolectric reads
args=(); pkgs=()
for dir in $T/aar/*/; do
  [ -d "$dir/res" ] || continue
  case "$dir" in *monitor-*) continue ;; esac
  args+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  --auto-add-overlay --extra-packages "$extra" -I $FRAMEWORK -I $T/lstar.ap_ -F $T/app.ap_

# 4. The app's sources that compile: all of src/main/java but those listed in build/excluded.txt
rm -rf $T/java-src; cp -r src/main/java $T/java-src
grep -v '^\s*\(#\|$\)' build/excluded.txt | while read -r f; do rm -f "$T/java-src/$f"; done
