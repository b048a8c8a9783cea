#!/usr/bin/env bash
# Starts the stand-ins of stubs/ on this machine (see README), and makes the log and report folders.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p /tmp/aurora/logs /tmp/aurora/reports

# Tenant server stand-in (stubs/TenantServer.java) on TENANT_SERVER_IP's port 8091.
if ! (exec 3<>/dev/tcp/127.0.0.1/8091) 2>/dev/null; then
  nohup java stubs/TenantServer.java 8091 >/tmp/aurora/logs/tenant-server.log 2>&1 &
  for i in $(seq 1 60); do (exec 3<>/dev/tcp/127.0.0.1/8091) 2>/dev/null && break; sleep 1; done
fi
(exec 3<>/dev/tcp/127.0.0.1/8091) 2>/dev/null || { echo "tenant server stand-in did not start" >&2; exit 1; }
echo "tenant server stand-in on 127.0.0.1:8091"
