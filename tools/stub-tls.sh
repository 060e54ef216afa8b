#!/usr/bin/env bash
# Build step (run by Maven at generate-test-resources, given Maven's java.home): a self-signed key
# for jobsite.example, with which the job server's stand-in serves HTTPS, and a trust store holding
# its certificate, which the JVM of the tests and the start command trusts (javax.net.ssl.trustStore
# in pom.xml). Made once per target/.
set -euo pipefail
cd "$(dirname "$0")/.."
dir=target/stub-tls
[ -f "$dir/trust.p12" ] && exit 0
rm -rf "$dir" && mkdir -p "$dir"
keytool=$1/bin/keytool
"$keytool" -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=jobsite.example \
    -ext SAN=dns:jobsite.example -keystore "$dir/key.p12" -storetype PKCS12 -storepass stubpass
"$keytool" -exportcert -alias stub -keystore "$dir/key.p12" -storepass stubpass -file "$dir/stub.cer"
"$keytool" -importcert -noprompt -alias stub -file "$dir/stub.cer" -keystore "$dir/trust.p12" \
    -storetype PKCS12 -storepass stubpass
