#!/usr/bin/env python3
"""Finds which files of the exclusion list in app/pom.xml compile now, and takes them out of it.

Run from the checkout's root after `mvn -B -q -DskipTests package` has built libs and R once:
  python3 tools/bringin.py          rewrite the exclusion list
  python3 tools/bringin.py --dry    only print what would come in
Compiles with javac to a fixed point: a listed file stays listed while it, or a file it needs,
fails. Errors in files outside the list are printed and stop it.
"""
import glob, os, re, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
POM = os.path.join(ROOT, 'app', 'pom.xml')
os.chdir(ROOT)

subprocess.run(['mvn', '-B', '-q', '-pl', 'libs', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
                '-Dmdep.outputFile=target/cp.txt'], check=True, cwd=ROOT)
jars = [j for j in open('libs/target/cp.txt').read().strip().split(os.pathsep) if j.endswith('.jar')]
jars += glob.glob(os.path.expanduser('~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar'))
cp = os.pathsep.join(['libs/target/classes'] + jars)
pom = open(POM).read()
excluded = re.findall(r'<exclude>([^<]+)</exclude>', pom)
sources = {}
for root in ('src/main/java', 'stubs', 'app/target/generated-sources/r'):
    for f in glob.glob(root + '/**/*.java', recursive=True):
        sources[f] = os.path.relpath(f, root)
candidates = set(excluded) - {'com/google/android/material/R$drawable.java'}
failing = set(excluded) - candidates
out = tempfile.mkdtemp()
while True:
    files = [f for f, rel in sources.items() if rel not in failing]
    argfile = os.path.join(out, 'files')
    open(argfile, 'w').write('\n'.join(files))
    r = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-proc:none', '-d',
                        os.path.join(out, 'classes'), '-cp', cp, '@' + argfile], capture_output=True, text=True)
    bad = {sources.get(m, m) for m in re.findall(r'^(\S+\.java):\d+: error', r.stdout + r.stderr, re.M)}
    if not bad:
        break
    outside = bad - candidates
    if outside:
        print(r.stderr[-6000:] + r.stdout[-6000:])
        sys.exit('errors outside the exclusion list: ' + ', '.join(sorted(outside)))
    failing |= bad
coming = sorted(set(excluded) - failing)
print('\n'.join('in: ' + f for f in coming) or 'nothing new compiles')
if '--dry' not in sys.argv and coming:
    for f in coming:
        pom = re.sub(r'\n\s*<exclude>%s</exclude>' % re.escape(f), '', pom)
    open(POM, 'w').write(pom)
