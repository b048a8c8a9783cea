#!/usr/bin/env bash
# Starts the stand-ins of stubs/ on this machine (see README), and makes the log and report folders.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p /tmp/aurora/logs /tmp/aurora/reports
