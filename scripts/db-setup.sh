#!/usr/bin/env bash
# Installs MariaDB when missing, starts it on this machine and loads the schema and seed data
# into a fresh "aurora" database. A second run leaves the same clean, loaded database.
set -euo pipefail
cd "$(dirname "$0")/.."
DB=src/main/resources/db

if ! command -v mariadbd >/dev/null 2>&1; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
if ! mariadb-admin ping --silent 2>/dev/null; then
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
  (mysqld_safe --user=mysql --bind-address=127.0.0.1 >/dev/null 2>&1 &)
  for i in $(seq 1 60); do mariadb-admin ping --silent 2>/dev/null && break; sleep 1; done
fi

mariadb -uroot <<SQL
DROP DATABASE IF EXISTS aurora;
CREATE DATABASE aurora CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'aurora'@'localhost' IDENTIFIED BY 'aurora';
CREATE USER IF NOT EXISTS 'aurora'@'127.0.0.1' IDENTIFIED BY 'aurora';
GRANT ALL ON aurora.* TO 'aurora'@'localhost';
GRANT ALL ON aurora.* TO 'aurora'@'127.0.0.1';
SQL
cat "$DB/schema.sql" "$DB"/seed*.sql | mariadb -uroot aurora
echo "database aurora loaded"
