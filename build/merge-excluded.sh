#!/bin/bash
# git merge driver for build/excluded.txt: a file brought into the build on either side stays in it.
# result = (ours & theirs) | (ours - base) | (theirs - base)     usage: merge-excluded.sh %O %A %B
O="$1"; A="$2"; B="$3"
python3 - "$O" "$A" "$B" <<'P'
import sys
o,a,b=[set(l.strip() for l in open(f) if l.strip()) for f in sys.argv[1:4]]
r=(a&b)|(a-o)|(b-o)
open(sys.argv[2],'w').write(''.join(x+'\n' for x in sorted(r)))
P
