#!/usr/bin/env bash
# Build step (run by maven-antrun-plugin, argument: the target folder). Unpacks the AARs that
# Maven copied into target/aar/{main,test}: their classes go into target/classes or
# target/test-classes, and the main ones' resources are linked with the app's by Debian's aapt,
# which writes R for the app and for each library package. Robolectric finds the linked resources
# through com/android/tools/test_config.properties.
set -euo pipefail
target=$1
res=() packages=()
for scope in main test; do
  classes=$target/classes
  [ $scope = test ] && classes=$target/test-classes
  mkdir -p "$classes"
  for aar in "$target"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$classes" -x 'META-INF/*'; fi
    done
    if [ $scope = main ]; then
      if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
      package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      # androidx.cardview keeps the R that the sources hold.
      if [ "$package" != androidx.cardview ]; then packages+=("$package"); fi
    fi
  done
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$target/generated-sources/r" -F "$target/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$target/resources.ap_" com.ixvoro.deutshlandiptv.ananovic2 \
  > "$target/test-classes/com/android/tools/test_config.properties"
