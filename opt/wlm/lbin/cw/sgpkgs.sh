#!/bin/sh
#
# sgpkgs.sh - prints the name of each Serviceguard package that
# 'cmviewcl -l package' lists, one a line.
#
cmd=/usr/sbin/cmviewcl
[ -x "$cmd" ] || exit 1
out=`$cmd -l package 2>/dev/null` || exit 1
echo "$out" | awk '$1 == "PACKAGE" { hdr = 1; next } hdr && NF { print $1 }'
exit 0
