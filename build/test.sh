#!/usr/bin/env bash
# Builds the app and runs all tests on a clean checkout: installs Debian's aapt and framework-res
# when they are missing, then runs Maven (which fetches the rest from Maven Central).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  apt-get install -y -qq aapt android-framework-res
fi
mvn -B test "$@"
