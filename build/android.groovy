// Run by gmavenplus-plugin in the 'initialize' phase (bindings: project, session, log).
// 1. Resolves the POM graph of the AAR roots in ${android.aars} / ${android.testAars}
//    (plus any AAR that Maven itself resolved, e.g. Robolectric's androidx.test:monitor),
//    Gradle-style: highest requested version wins, androidx dependencyManagement entries
//    act as version constraints, dependencies without <type> may be AARs.
// 2. Unpacks each AAR (classes.jar, res/, R.txt, AndroidManifest.xml) under target/aars and
//    puts classes.jar (or the plain jar) on Maven's compile/test class path by adding
//    artifacts to project.artifacts.
// 3. aapt2: compiles library and app resources, links them against framework-res.apk into
//    target/android/resources.ap_ and generates R.java for the app and every library package.
// 4. Writes com/android/tools/test_config.properties for Robolectric into target/test-classes,
//    and puts the native runtime's system fonts there.
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.VersionRangeRequest
import org.apache.maven.artifact.versioning.ComparableVersion
import org.apache.maven.artifact.handler.ArtifactHandler
import java.util.zip.ZipFile

long t0 = System.currentTimeMillis()
def repoSystem = session.container.lookup(RepositorySystem)
def rss = session.repositorySession
def repos = project.remoteProjectRepositories
def jarHandler = session.container.lookup(ArtifactHandler, 'jar')
def target = new File(project.build.directory)
def props = project.properties

// ---------- 1. resolve ----------
def roots = [] // [ga, version, scope]
def parseList = { String s, String scope ->
    (s ?: '').split(/[\s,]+/).findAll { it }.each { gav ->
        def p = gav.split(':'); roots << [p[0] + ':' + p[1], p[2], scope]
    }
}
parseList(props['android.aars'], 'compile')
parseList(props['android.testAars'], 'test')
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    roots << [a.groupId + ':' + a.artifactId, a.version, a.scope in ['test'] ? 'test' : 'compile']
}

def higher = { String a, String b ->
    if (a == null) return b
    if (b == null) return a
    new ComparableVersion(a) >= new ComparableVersion(b) ? a : b
}
def normVersion = { String ga, String v ->
    v = v.trim()
    if (v ==~ /\[[^,]+\]/) return v[1..-2]
    if (v.startsWith('[') || v.startsWith('(')) {
        def r = repoSystem.resolveVersionRange(rss, new VersionRangeRequest(new AetherArtifact(ga + ':' + v), repos, null))
        return r.highestVersion.toString()
    }
    v
}
def pomFile = { String ga, String v ->
    repoSystem.resolveArtifact(rss, new ArtifactRequest(new AetherArtifact(ga + ':pom:' + v), repos, null)).artifact.file
}
def descCache = [:]
def descriptor = { String ga, String v ->
    descCache.computeIfAbsent(ga + ':' + v) {
        repoSystem.readArtifactDescriptor(rss, new ArtifactDescriptorRequest(new AetherArtifact(ga + ':pom:' + v), repos, null))
    }
}

// the project's own <dependencyManagement> pins versions inside the AAR graph too
def pins = (project.dependencyManagement?.dependencies ?: []).collectEntries { [(it.groupId + ':' + it.artifactId): it.version] }
def sel = [:]
roots.each { sel[it[0]] = higher(sel[it[0]], it[1]) }
def scopeOf = [:]
def constraints = [:]   // androidx POMs' dependencyManagement = Gradle version constraints
def missing = [] as Set // POMs the registry does not have
def via = [:]
boolean changed = true
int passes = 0
while (changed) {
    changed = false; passes++
    scopeOf = [:]
    // main roots first so that anything reachable from them is 'compile'
    ['compile', 'test'].each { scope ->
        def queue = new ArrayDeque(roots.findAll { it[2] == scope }.collect { it[0] })
        while (!queue.isEmpty()) {
            def ga = queue.poll()
            if (scopeOf.containsKey(ga)) continue
            scopeOf[ga] = scope
            sel[ga] = pins[ga] ?: higher(sel[ga], constraints[ga])
            def d
            try { pomFile(ga, sel[ga]); d = descriptor(ga, sel[ga]) } catch (e) { missing << "${ga}:${sel[ga]}".toString(); continue }
            d.dependencies.each { dep ->
                if (dep.optional || !(dep.scope in ['compile', 'runtime', ''])) return
                def a = dep.artifact
                def dga = a.groupId + ':' + a.artifactId
                def nv = higher(sel[dga], normVersion(dga, a.version))
                if (nv != sel[dga]) { if (scopeOf.containsKey(dga)) changed = true; sel[dga] = nv }
                queue << dga
                via[dga] = ga
            }
            if (ga.startsWith('androidx.')) {
                d.managedDependencies.each { m ->
                    def mga = m.artifact.groupId + ':' + m.artifact.artifactId
                    def nv = higher(constraints[mga], normVersion(mga, m.artifact.version))
                    if (nv != constraints[mga]) { constraints[mga] = nv; if (scopeOf.containsKey(mga) && higher(sel[mga], nv) != sel[mga]) changed = true }
                }
            }
        }
    }
    if (passes > 20) throw new IllegalStateException('version selection does not converge')
}
def missingSelected = scopeOf.keySet().collect { "${it}:${sel[it]}".toString() }.findAll { it in missing }
if (missingSelected) throw new IllegalStateException("android: POM not served for " + missingSelected.collect { m -> def ga = m.substring(0, m.lastIndexOf(':')); def path = [m]; def x = ga; while (via[x] && path.size() < 15) { x = via[x]; path << x }; path.join(' <- ') }.join('; '))

def resolveFile = { String ga, String ext, String v ->
    repoSystem.resolveArtifact(rss, new ArtifactRequest(new AetherArtifact(ga + ':' + ext + ':' + v), repos, null)).artifact.file
}
def unzipTo = { File zip, File dir, Closure<Boolean> want ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            if (e.isDirectory() || !want(e.name)) return
            def out = new File(dir, e.name); out.parentFile.mkdirs()
            out.withOutputStream { os -> zf.getInputStream(e).withCloseable { os << it } }
        }
    }
}

def aars = [] // [ga, version, dir]
def resolved = [] // [ga, version, scope, file]
scopeOf.each { ga, scope ->
    def v = sel[ga]
    def pom = resolveFile(ga, 'pom', v)
    def packaging = ((pom.text =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/).with { it.find() ? it.group(1) : 'jar' })
    if (packaging == 'pom') return
    def (g, a) = ga.split(':')
    // Kotlin multiplatform root module whose JVM/Android variant is in the graph: skip its metadata jar
    if (scopeOf.containsKey(g + ':' + a + '-android') || scopeOf.containsKey(g + ':' + a + '-jvm')) return
    if (packaging == 'aar') {
        def aar = resolveFile(ga, 'aar', v)
        def dir = new File(target, "aars/${g}/${a}-${v}")
        if (!new File(dir, 'classes.jar').exists()) {
            unzipTo(aar, dir) { n -> n == 'classes.jar' || n == 'R.txt' || n == 'AndroidManifest.xml' || n.startsWith('res/') || (n.startsWith('libs/') && n.endsWith('.jar')) }
        }
        aars << [ga, v, dir]
        resolved << [ga, v, scope, new File(dir, 'classes.jar')]
        new File(dir, 'libs').listFiles()?.each { resolved << [ga + '-libs-' + it.name, v, scope, it] }
    } else {
        resolved << [ga, v, scope, resolveFile(ga, 'jar', v)]
    }
}

// add to the Maven project (keep Maven's own artifact when it is of the same or a higher version)
def byGa = project.artifacts.collectEntries { [(it.groupId + ':' + it.artifactId): it] }
int added = 0
def allArtifacts = new LinkedHashSet(project.artifacts) // this mojo resolves scope test, i.e. everything
resolved.each { ga, v, scope, file ->
    def existing = byGa[ga]
    if (existing != null) {
        if (existing.type == 'aar' || higher(existing.version, v) != existing.version) {
            existing.version = v
            existing.file = file
            existing.artifactHandler = jarHandler
        }
        return
    }
    def p = ga.split(':')
    def art = new org.apache.maven.artifact.DefaultArtifact(p[0], p[1], v, scope, 'jar', null, jarHandler)
    art.file = file
    art.resolved = true
    allArtifacts.add(art)
    added++
}
// Maven re-filters project.artifacts from the resolved set before each mojo: extend that set
project.setResolvedArtifacts(allArtifacts)
log.info("android: ${scopeOf.size()} modules (${aars.size()} AARs) resolved in ${passes} passes, ${added} class path entries added, ${System.currentTimeMillis() - t0} ms")

// ---------- 2b. sources: src/main/java less the left-out list, plus stubs/ ----------
def leftOut = project.basedir.toPath().resolve(session.userProperties['leftOutList'] ?: 'left-out.txt').toFile()
def skip = leftOut.exists() ? (leftOut.readLines()*.trim().findAll { it && !it.startsWith('#') } as Set) : [] as Set
def mainJava = new File(project.basedir, 'src/main/java')
def srcCopy = new File(target, 'src-main'); srcCopy.deleteDir()
int copied = 0
mainJava.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = mainJava.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (rel in skip) return
    def out = new File(srcCopy, rel); out.parentFile.mkdirs(); out.bytes = f.bytes; copied++
}
project.compileSourceRoots.remove(mainJava.path)
project.addCompileSourceRoot(srcCopy.path)
def stubs = new File(project.basedir, 'stubs')
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)
log.info("android: ${copied} source files in the build, ${skip.size()} left out")

// ---------- 3. resources and R ----------
def aapt2 = props['android.aapt2'] ?: 'aapt2'
def frameworkRes = props['android.framework.res']
def manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
def appRes = new File(project.basedir, 'src/main/res')
def androidDir = new File(target, 'android'); androidDir.mkdirs()
def rDir = new File(target, 'generated-sources/r')
project.addCompileSourceRoot(rDir.path)

def run = { List<String> cmd ->
    def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    def out = p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("failed (${p.exitValue()}): ${cmd.join(' ')}\n${out}")
    if (out.trim()) log.debug(out)
}

// framework-res.apk is API 29: drop references to newer framework attrs (e.g. android:lStar in
// androidx.core) from library values, or aapt2 link fails
def fwAttrsFile = new File(androidDir, 'framework-attrs.txt')
if (!fwAttrsFile.exists()) {
    def p = new ProcessBuilder(aapt2, 'dump', 'resources', frameworkRes).redirectErrorStream(true).start()
    def names = new TreeSet()
    p.inputStream.eachLine { l -> def m = l =~ /^\s+resource 0x01\w+ attr\/(\w+)/; if (m.find()) names << m.group(1) }
    p.waitFor()
    fwAttrsFile.text = names.join('\n')
}
def fwAttrs = fwAttrsFile.readLines() as Set
def sanitize = { File res ->
    res.eachDirMatch(~/values.*/) { vd ->
        vd.eachFileMatch(~/.*\.xml/) { f ->
            def t = f.text
            def t2 = t.replaceAll(/<attr name="android:(\w+)"[^>]*?\/>/) { all, n -> n in fwAttrs ? all : '' }
                      .replaceAll(/(?s)<item name="android:(\w+)"[^>]*?>.*?<\/item>/) { all, n -> n in fwAttrs ? all : '' }
            if (t2 != t) { f.text = t2; log.info("android: dropped framework attrs newer than framework-res from ${f}") }
        }
    }
    // this aapt2 predates <macro> resources (Material 1.12): expand @macro/x references in place
    def macros = [:]
    res.eachDirMatch(~/values.*/) { vd -> vd.eachFileMatch(~/.*\.xml/) { f ->
        (f.text =~ /<macro name="(\w+)">([^<]*)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() } } }
    // API 31+ system palette colors are missing from framework-res too: drop such libraries'
    // -v31+ folders (the base folders keep their values)
    def v3x = res.listFiles().findAll { it.isDirectory() && it.name ==~ /.*-v3\d.*/ }
    if (v3x.any { d -> d.listFiles().any { it.text.contains('@android:color/system_') } }) {
        v3x.each { it.deleteDir() }; log.info("android: dropped ${res}'s -v31+ folders (API 31+ system colors)")
    }
    if (macros) res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml')) return
        def t = f.text
        def t2 = t.replaceAll(/[ \t]*<macro name="\w+">[^<]*<\/macro>\r?\n?/, '')
        3.times { t2 = t2.replaceAll(/@macro\/(\w+)/) { all, n -> macros[n] ?: all } }
        if (t2 != t) f.text = t2
    }
}

def libPackages = new LinkedHashSet()
def overlays = []
aars.each { ga, v, dir ->
    def mf = new File(dir, 'AndroidManifest.xml')
    def pkg = mf.exists() ? ((mf.text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null }) : null
    def rtxt = new File(dir, 'R.txt')
    if (pkg && rtxt.exists() && rtxt.length() > 0) libPackages << pkg
    def res = new File(dir, 'res')
    if (res.isDirectory() && res.listFiles()) {
        def flat = new File(dir, 'res.flat.zip')
        if (!flat.exists()) { sanitize(res); run([aapt2, 'compile', '--legacy', '--dir', res.path, '-o', flat.path]) }
        overlays << flat
    }
}
libPackages.remove(props['android.package'])

def apk = new File(androidDir, 'resources.ap_')
def stamp = new File(androidDir, 'inputs.txt')
def appInputs = ([manifest] + (appRes.isDirectory() ? appRes.listFiles().collectMany { it.listFiles()?.toList() ?: [] } : []))
def inputsKey = (overlays*.path + libPackages + appInputs.collect { it.path + '@' + it.lastModified() }).join('\n')
if (!apk.exists() || !stamp.exists() || stamp.text != inputsKey || !rDir.exists()) {
    def appFlat = new File(androidDir, 'app.flat.zip'); appFlat.delete()
    def cmd = [aapt2, 'link', '-o', apk.path, '-I', frameworkRes, '--manifest', manifest.path,
               '--auto-add-overlay', '--no-version-vectors', '--java', rDir.path,
               '--output-text-symbols', new File(androidDir, 'R.txt').path]
    if (libPackages) cmd += ['--extra-packages', libPackages.join(':')]
    overlays.each { cmd += ['-R', it.path] }
    if (appRes.isDirectory()) {
        run([aapt2, 'compile', '--dir', appRes.path, '-o', appFlat.path])
        cmd += ['-R', appFlat.path]
    }
    rDir.deleteDir(); rDir.mkdirs()
    run(cmd)
    stamp.text = inputsKey
    log.info("android: linked ${apk} with ${overlays.size()} library res dirs, R for ${libPackages.size() + 1} packages")
}

// ---------- 4. Robolectric build-system properties ----------
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${props['android.package']}
"""
// NATIVE graphics take the system fonts from the first class-path folder named fonts/; the app's own
// package `fonts` (in target/classes) would be that one, so nativeruntime-dist-compat's fonts/ goes ahead of it
def nativeFonts = project.artifacts.find { it.artifactId == 'nativeruntime-dist-compat' }
def testOut = new File(project.build.testOutputDirectory)
if (nativeFonts && !new File(testOut, 'fonts/fonts.xml').exists()) unzipTo(nativeFonts.file, testOut) { n -> n.startsWith('fonts/') }
log.info("android: done in ${System.currentTimeMillis() - t0} ms")
