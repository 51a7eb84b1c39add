#!/bin/sh
#
# apprec.sh PATH - analyses an executable for its PRM application record.
# First line: the primary name; each further line: an alternate name.
# A script with a '#!INTERPRETER' line runs as its interpreter, and PRM
# knows it by the script's file name. Anything else is its real path.
# Exits non-zero, printing nothing, when PATH is not an existing,
# executable regular file.
#
f=$1
if [ $# -ne 1 ] || [ ! -f "$f" ] || [ ! -x "$f" ]; then
    exit 1
fi

magic=`dd if="$f" bs=2 count=1 2>/dev/null`
if [ "$magic" = "#!" ]; then
    interp=`sed -n '1{s/^#![ 	]*//;s/[ 	].*//;p;q;}' "$f"`
    [ -n "$interp" ] || exit 1
    echo "$interp"
    basename "$f"
else
    readlink -f "$f" || exit 1
fi
exit 0
