#!/bin/sh
#
# gpapps.sh - prints the name of each application that GlancePlus's
# parm file defines (its lines 'application = NAME'), one a line.
#
parm=/var/opt/perf/parm
[ -r "$parm" ] || exit 1
awk '{
    line = $0
    sub(/^[ \t]*/, "", line)
    if (tolower(line) ~ /^application[ \t]*=/) {
        sub(/^[^=]*=[ \t]*/, "", line)
        sub(/[ \t\r]*$/, "", line)
        if (line != "") print line
    }
}' "$parm"
