#!/usr/bin/env bash
# Starts the app as its launcher would, under Robolectric, with the stand-in brand server (see README).
cd "$(dirname "$0")/.." && exec mvn -B -ntp -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
