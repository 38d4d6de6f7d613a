#!/usr/bin/env bash
# Builds the app, starts the REST stand-in (stubs/server) on a loopback port and launches the
# manifest's launcher activity under Robolectric, then runs the user's steps given as arguments
# (tap:TEXT, tap:#id, type:TEXT=VALUE, type:#id=VALUE, back, link:URI, wait:MS, ...; see the README).
# After the start and each step it prints the screen and writes app/target/step-N.png.
set -euo pipefail
caller="$PWD"
cd "$(dirname "$0")"
mvn -B -q install -DskipTests
cd app
mvn -B -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-cp.txt
java -Drobolectric.usePreinstrumentedJars=false -Dapp.out=target -Dapp.callerDir="$caller" \
  -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" com.dorridex.sdek.LaunchAppKt "$@"
