#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the libraries' AARs that maven-dependency-plugin copied,
# puts their classes on the class path, merges their manifests into the app's and has Debian's aapt
# make R (for the app and each library) and the resource apk that Robolectric reads.
set -euo pipefail
base=$1 target=$2 merger_classpath=$3
libs= packages= res=()

for kind in main test; do
  classes=$target/classes
  [ "$kind" = test ] && classes=$target/test-classes
  mkdir -p "$classes"
  for aar in "$target/aars/$kind"/*/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$classes" > /dev/null
    done
    [ "$kind" = main ] || continue
    # aapt v1 reads no <id name="x"/>, which aapt2 writes.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's#<id name="\([^"]*\)" */>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    libs=$libs${libs:+:}$dir/AndroidManifest.xml
    packages=$packages${packages:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && res+=(-S "$dir/res")
  done
done

java -cp "$merger_classpath" com.android.manifmerger.Merger --main "$base/src/main/AndroidManifest.xml" \
  --libs "$libs" --placeholder applicationId=project.com.sidur --remove-tools-declarations \
  --out "$target/AndroidManifest.xml"

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$target/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res[@]}" \
  --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"
