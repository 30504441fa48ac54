#!/usr/bin/env bash
# Builds the library and runs its Robolectric tests on a clean checkout.
set -e
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update && apt-get install -y aapt android-framework-res
fi
mvn -B clean test
