#!/usr/bin/env bash
# Builds the host JNI library used by the Robolectric tests:
#   build-jni.sh <basedir> <build-dir> <java.home>
set -euo pipefail
BASE=${1:?basedir}; BUILD=${2:?build dir}; JHOME=${3:?java.home}
case "$(uname -s)" in Linux) OS=linux ;; Darwin) OS=darwin ;; *) OS=linux ;; esac
mkdir -p "$BUILD/native"
SRC=$BASE/stubs/native-lib.c
OUT=$BUILD/native/libnative-lib.so
[ -f "$OUT" ] && [ "$OUT" -nt "$SRC" ] && exit 0
${CC:-gcc} -shared -fPIC -O2 -Wall -Wextra \
  -I "$JHOME/include" -I "$JHOME/include/$OS" \
  -o "$OUT" "$SRC"
