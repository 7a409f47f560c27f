#!/usr/bin/env bash
# Builds the native stand-in library target/native/libpads.so from stubs/native/*.c with the machine's C compiler.
set -euo pipefail
cd "$(dirname "$0")/.."
java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p target/native
shopt -s nullglob
sources=(stubs/native/*.c)
[ ${#sources[@]} -gt 0 ] || sources=(-x c /dev/null)
cc -shared -fPIC -O1 -I"$java_home/include" -I"$java_home/include/linux" -o target/native/libpads.so "${sources[@]}"
