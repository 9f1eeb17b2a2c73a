#!/bin/sh
# Starts the local replacement servers (backend, sentence API, update-check DNS) on 127.0.0.1 and
# prints the -D settings that point the app at them. Usage (from anywhere):
#   stubs/servers/run.sh [backendPort sentencePort dnsPort [dataDir]]   (0 = any free port)
set -e
here=$(cd "$(dirname "$0")" && pwd)
out="$here/../../target/stub-servers"
mkdir -p "$out"
javac -encoding UTF-8 -d "$out" "$here"/stubservers/*.java
exec java -cp "$out" stubservers.Main "${1:-8787}" "${2:-8788}" "${3:-8853}" "${4:-$here/data}"
