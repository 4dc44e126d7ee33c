#!/usr/bin/env python3
"""Proposes the build list: the files that can compile together.

    tools/compiling-set.py SOURCES_ALL FAILING OUT_LIST

SOURCES_ALL is target/sources-all.txt of a whole-tree compile (mvn -Pwhole compile), FAILING the files
that its log names with errors (kotlinc, then javac) together with those of later tries. The result is
every other file, less those that import or name from their own package, directly or not, a class
that only a failing or left-out file declares. Compile OUT_LIST (-Dbuild.list=...), add the files
that still fail to FAILING and run again until the compile passes; then the list becomes
build-list.txt.
"""
import re, sys, os, collections
allf=[l.strip() for l in open(sys.argv[1]) if '/src/main/java/' in l and os.path.exists(l.strip())]
failing=set(l.strip() for l in open(sys.argv[2]) if l.strip())
root=os.path.abspath(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
ex=[l.split('#')[0].strip() for l in open(root+'/build-exclude.txt')]
src=root+'/src/main/java'
inc=[src+'/'+e[1:] for e in ex if e.startswith('!')]
ex=[src+'/'+e for e in ex if e and not e.startswith('!')]
failing|={f for f in allf if f not in inc and any(f==e or f.startswith(e.rstrip('/')+'/') for e in ex)}
decl=collections.defaultdict(set)   # fqname -> files
imports={}
pkgof={}
words={}    # capitalised names a file uses: a class of its own package needs no import
wordre=re.compile(r'\b[A-Z]\w*\b')
pkgre=re.compile(r'^\s*package\s+([\w.]+)',re.M)
declre=re.compile(r'^(?:(?:public|internal|private|protected|abstract|open|final|sealed|data|enum|annotation|inline|value|fun|static|inner)\s+)*(?:class|interface|object|typealias|@interface|enum)\s+(\w+)',re.M)
topfun=re.compile(r'^(?:(?:public|internal|inline|private)\s+)*(?:fun|val|var|const val)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)',re.M)
impre=re.compile(r'^\s*import\s+([\w.]+)',re.M)
fqre=re.compile(r'\b((?:com|ru|org|io|androidx|livetex|sdk|hilt_aggregated_deps)(?:\.[a-z_]\w*)+\.[A-Z]\w*)')   # a class named in full
for f in allf:
    t=open(f,errors='replace').read()
    m=pkgre.search(t); pkg=m.group(1) if m else ''
    base=os.path.basename(f).rsplit('.',1)[0]
    names=set(declre.findall(t))|{base}|set(topfun.findall(t))
    for n in names: decl[pkg+'.'+n].add(f)
    imports[f]=[i for i in impre.findall(t)]+fqre.findall(re.sub(r'^\s*(package|import)\s.*$','',t,flags=re.M))
    pkgof[f]=pkg
    words[f]=set(wordre.findall(re.sub(r'//[^\n]*|"[^"\n]*"','',t)))-{base}
# An entry point's Hilt_ base class (tools/hilt.py) extends the class that hilt-entry-points.txt names.
for l in open(root+'/hilt-entry-points.txt'):
    if l.startswith('#') or not l.split(): continue
    cls, kind, *types = l.split()
    for f in decl.get(cls, ()):
        imports[f] += [n for ty in types for n in re.findall(r'[\w.]+', ty) if '.' in n]
ok=set(allf)-failing
changed=True
while changed:
    changed=False
    for f in list(ok):
        for i in imports[f]:
            fs=decl.get(i)
            if fs is None:
                # nested class import a.b.C.D -> a.b.C
                parts=i.split('.')
                for k in range(len(parts)-1,1,-1):
                    fs=decl.get('.'.join(parts[:k]))
                    if fs: break
            if fs and not (fs & ok):
                ok.discard(f); changed=True; break
        else:
            for w in words[f]:
                fs=decl.get(pkgof[f]+'.'+w)
                if fs and not (fs & ok):
                    ok.discard(f); changed=True; break
print(len(allf),'all',len(failing),'failing',len(ok),'candidates')
open(sys.argv[3],'w').write('\n'.join(sorted(p.split('/src/main/java/')[1] for p in ok))+'\n')
