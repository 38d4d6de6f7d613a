#!/usr/bin/env bash
# Builds the app, starts the REST stand-in (stubs/server) on a loopback port and launches the
# manifest's launcher activity under Robolectric; prints the screen's view tree and writes
# app/target/launch.png.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q install -DskipTests
cd app
mvn -B -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-cp.txt
java -Drobolectric.usePreinstrumentedJars=false -Dapp.out=target \
  -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" com.dorridex.sdek.LaunchAppKt
