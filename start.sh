#!/usr/bin/env bash
# Builds the app (when its files changed since the last build), starts the REST stand-in
# (stubs/server) on a loopback port and launches the manifest's launcher activity under
# Robolectric, then runs the user's steps given as arguments (tap:TEXT, tap:#id, type:TEXT=VALUE,
# type:#id=VALUE, back, link:URI, wait:MS, ...; see the README). After the start and each step it
# prints the screen and writes app/target/step-N.png.
set -euo pipefail
caller="$PWD"
cd "$(dirname "$0")"
# Starts may run side by side: one at a time checks and builds (lock 8), and a build waits until
# no app of an earlier start runs from the classes it rewrites (lock 9, shared while an app runs).
locks="${TMPDIR:-/tmp}/sdek-start-$(pwd | sha1sum | cut -c1-12)"
exec 8>"$locks.build" 9>"$locks.run"
flock -x 8
stamp=$( (git ls-files -co --exclude-standard -z | xargs -0 sha1sum) 2>/dev/null | sha1sum)
if [ "$stamp" != "$(cat app/target/start.stamp 2>/dev/null)" ]; then
  flock -x 9
  # The reactor's own modules come from their target/ folders, not the shared local repository.
  mvn -B -q package -DskipTests dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-cp.txt
  echo "$stamp" > app/target/start.stamp
fi
# The chat stand-in's packages, installed once before any start's app can use them.
[ -d stubs/chat-server/node_modules ] || (cd stubs/chat-server && npm ci --no-audit --no-fund -q)
flock -s 9
flock -u 8
cd app
java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -Dapp.out=target -Dapp.callerDir="$caller" \
  -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" com.dorridex.sdek.LaunchAppKt "$@"
