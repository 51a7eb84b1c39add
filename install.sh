#!/bin/sh
# Installs the wizard's text files and helper scripts (opt/wlm -> /opt/wlm)
# and the stand-ins of stubs/ at the paths they mirror. Run as root.
set -e
cd "$(dirname "$0")"
mkdir -p /opt/wlm
cp -R --preserve=mode opt/wlm/. /opt/wlm/
cp -R --preserve=mode stubs/. /
