#!/usr/bin/env bash
# Starts one screen under Robolectric and writes its texts and a screenshot under target/screen/.
# Usage: scripts/start.sh [activity class] [key=value ...]   (an int extra: key=int:3)
set -euo pipefail
cd "$(dirname "$0")/.."
screen=${1:-br.com.dalvelio.pads.MainActivity}
shift || true
extras=$(IFS=,; echo "$*")
mvn -q test -Dtest=StartScreen -Dsurefire.failIfNoSpecifiedTests=false -Dscreen="$screen" -Dextras="$extras"
