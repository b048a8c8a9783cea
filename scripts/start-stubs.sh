#!/usr/bin/env bash
# Starts the stand-ins of stubs/ on this machine (see README), and makes the log and report folders.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p /tmp/aurora/logs /tmp/aurora/reports

# SMS gateway, distance matrix API and SMTP server of Utility (SMSSender, MiscUtility.getGoogleDistance,
# EmailUtil): stubs/hosts points their host names at 127.0.0.2-4. The HTTPS stand-ins serve a key pair
# made here once; truststore.p12 holds its certificate for the JVMs that call them (see README).
RUN=/tmp/aurora/stubs
mkdir -p "$RUN"
if [ ! -f "$RUN/truststore.p12" ]; then
  rm -f "$RUN/stubs.p12"
  keytool -genkeypair -alias stubs -keyalg RSA -keysize 2048 -validity 3650 -dname CN=aurora-stubs \
    -ext SAN=dns:www.klasiksms.com,dns:maps.googleapis.com,dns:smtp.gmail.com \
    -keystore "$RUN/stubs.p12" -storetype PKCS12 -storepass changeit 2>/dev/null
  keytool -exportcert -alias stubs -keystore "$RUN/stubs.p12" -storepass changeit -rfc -file "$RUN/stubs.crt" 2>/dev/null
  keytool -importcert -noprompt -alias stubs -file "$RUN/stubs.crt" -keystore "$RUN/truststore.p12.new" \
    -storetype PKCS12 -storepass changeit 2>/dev/null
  mv "$RUN/truststore.p12.new" "$RUN/truststore.p12"
fi
javac -d "$RUN/classes" stubs/*.java
GREENMAIL=greenmail-standalone-2.1.8.jar
[ -f "$RUN/$GREENMAIL" ] || mvn -B -q dependency:copy -Dartifact=com.icegreen:greenmail-standalone:2.1.8 -DoutputDirectory="$RUN"

# start_stub NAME ADDRESS PORT COMMAND...: starts COMMAND in the background unless ADDRESS:PORT answers
# already, then waits until it does. COMMAND keeps none of this script's open files (such as the lock
# of a caller's flock), so that it holds none of them while it runs.
start_stub() {
  local name=$1 addr=$2 port=$3; shift 3
  if ! (exec 3<>"/dev/tcp/$addr/$port") 2>/dev/null; then
    (for fd in $(ls /proc/$BASHPID/fd); do if [ "$fd" -gt 2 ]; then eval "exec $fd>&-"; fi; done 2>/dev/null
     exec nohup "$@" >"$RUN/$name.log" 2>&1 </dev/null) &
    for i in $(seq 1 60); do (exec 3<>"/dev/tcp/$addr/$port") 2>/dev/null && break; sleep 1; done
  fi
  (exec 3<>"/dev/tcp/$addr/$port") 2>/dev/null || { echo "$name did not start, see $RUN/$name.log" >&2; exit 1; }
}
start_stub sms-gateway 127.0.0.2 443 java -cp "$RUN/classes" SmsGateway 127.0.0.2 443 "$RUN/stubs.p12" changeit \
  sms.sender@mail.example sms-local-key "$RUN/sms-outbox.txt"
start_stub distance-matrix 127.0.0.3 443 java -cp "$RUN/classes" DistanceMatrix 127.0.0.3 443 "$RUN/stubs.p12" changeit \
  distance-local-key
start_stub smtp 127.0.0.4 587 java -Dgreenmail.smtp.hostname=127.0.0.4 -Dgreenmail.smtp.port=587 \
  -Dgreenmail.pop3.hostname=127.0.0.4 -Dgreenmail.pop3.port=3110 -Dgreenmail.users.login=email \
  -Dgreenmail.users=noreply:mail-local-pass@aurora.test -jar "$RUN/$GREENMAIL"
# Tenant server stand-in (stubs/TenantServer.java) on TENANT_SERVER_IP's port 8091.
start_stub tenant-server 127.0.0.1 8091 java -cp "$RUN/classes" TenantServer 8091
echo "stand-ins answer: tenant server, SMS gateway, distance matrix API, SMTP"
