#!/bin/sh
#
# numcpus.sh - prints the number of CPUs of this machine, one line.
# The wizard proposes it as the maximum CPU count of the machine.
#
n=`getconf _NPROCESSORS_CONF 2>/dev/null` || n=`nproc`
echo "$n"
exit 0
