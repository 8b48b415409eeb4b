#!/usr/bin/env python3
"""Maintainer tool for the <excludes> list of pom.xml (files not yet in the build): finds the largest set of
sources that compiles on its own (no source path), by dropping files with errors until none is left, and writes
the rest into pom.xml. usage: python3 build/inbuild.py [regex of files to keep out ...]
Run from the project root after `mvn initialize` and `bash build/resources.sh`."""
import os, re, subprocess, sys, collections
if not os.path.exists('target/cp.txt'):
    subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt'], check=True)
cp = 'target/classes:' + open('target/cp.txt').read().strip()
def javas(root):
    return sorted(os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.java'))
gen = javas('target/generated-sources/r')
cand = set(javas('src/main/java') + javas('stubs/java'))
forced_out = [a for a in sys.argv[1:]]
cand = {f for f in cand if not any(re.search(p, f) for p in forced_out)}
rnd = 0
why = {}
while True:
    rnd += 1
    with open('target/inbuild_args', 'w') as fh:
        fh.write('\n'.join(sorted(cand) + gen))
    r = subprocess.run(['javac', '-J-Xmx6g', '-nowarn', '-Xmaxerrs', '1000000', '-proc:none', '-implicit:none',
                        '-d', 'target/inbuild_out', '-cp', cp, '-sourcepath', '/nonexistent', '-encoding', 'UTF-8',
                        '@target/inbuild_args'], capture_output=True, text=True)
    bad = set()
    for line in (r.stdout + r.stderr).splitlines():
        m = re.match(r'^(\S+\.java):\d+: error: (.*)', line)
        if m:
            f = os.path.relpath(os.path.abspath(m.group(1)))
            bad.add(f)
            why.setdefault(f, (rnd, m.group(2)))
    bad &= cand
    print(f'round {rnd}: {len(cand)} files, {len(bad)} with errors', flush=True)
    if r.returncode == 0 and not bad: break
    if not bad:
        print(r.stderr[-3000:]); sys.exit(1)
    cand -= bad
allsrc = set(javas('src/main/java'))
out = sorted(allsrc - cand)
stubs_out = sorted(set(javas('stubs/java')) - cand)
# directory globs where a whole directory is out
bydir = collections.defaultdict(list)
for f in allsrc: bydir[os.path.dirname(f)].append(f)
lines = []
done = set()
for f in out:
    d = os.path.dirname(f)
    if all(x in out for x in bydir[d]):
        if d not in done:
            done.add(d); lines.append(d.replace('src/main/java/', '') + '/*.java')
    else:
        lines.append(f.replace('src/main/java/', ''))
for f in stubs_out:
    lines.append(f.replace('stubs/java/', ''))
pom = open('pom.xml').read()
block = ''.join(f'                        <exclude>{l}</exclude>\n' for l in lines)
pom = re.sub(r'(<excludes>\n\s*<!--[^\n]*-->\n).*?(\s*</excludes>)', lambda m: m.group(1) + block.rstrip('\n') + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
for f in out:
    print(f, why.get(f))
print(f'in: {len(cand)}  out: {len(out)} project files, {len(stubs_out)} stubs; {len(lines)} exclude lines')
