// The Android part of the Maven build, run by gmavenplus at generate-sources (see pom.xml):
// 1. each resolved AAR is unzipped into target/aar, its res/ rewritten once where aapt v1 cannot read it,
//    and the artifact re-pointed at its classes.jar (plus libs/*.jar) so that kotlinc, javac and surefire see it;
// 2. jars whose Kotlin module files are newer than kotlinc 1.7 can read get a copy without them;
// 3. the included source tree target/src-included (src/main/java and stubs/libs/java less ${build.excluded});
// 4. aapt v1 writes R for the app, io.tordetec.common, io.tordetec.wizard and each library package, and the
//    resource apk; library R classes are compiled here, the app's three join the sources;
// 5. com/android/tools/test_config.properties tells Robolectric where the resource apk and manifest are.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

import java.nio.file.FileSystems
import java.nio.file.Files
import java.nio.file.Path
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

import static groovy.io.FileType.FILES

def prop = { String k, String d = '' -> session.userProperties.getProperty(k) ?: project.properties.getProperty(k) ?: d }
File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { ZipEntry e ->
            File f = new File(dest, e.name)
            if (e.directory) f.mkdirs() else { f.parentFile.mkdirs(); f.withOutputStream { o -> o << zf.getInputStream(e) } }
        }
    }
}

// Rewrites for resources written for aapt2 that aapt v1 rejects.
def rewriteRes = { File res, String name ->
    res.eachFileRecurse(FILES) { File f ->
        if (!f.name.endsWith('.xml')) return
        String t = f.getText('UTF-8'), o = t
        if (f.parentFile.name.startsWith('values')) {
            t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")/, '$1$2')
            t = t.replaceAll(/(<attr\s+name="android:[^"]+")\s+format="[^"]*"/, '$1')
        } else {
            t = t.replaceAll(/"@id\//, '"@+id/')
        }
        if (t != o) { f.write(t, 'UTF-8'); log.info("aapt-rewrite ${name}: ${f.parentFile.name}/${f.name}") }
    }
}

// 1. AARs
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
List<File> resDirs = []
List<String> packages = []
Set<String> skip = prop('aapt.skip.packages').split(':').findAll { it } as Set
Set extra = new LinkedHashSet(project.artifacts)
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}")
    File stamp = new File(dir, '.from')
    if (!stamp.exists() || stamp.text != a.file.absolutePath) {
        dir.deleteDir(); dir.mkdirs(); unzip(a.file, dir)
        if (new File(dir, 'res').isDirectory()) rewriteRes(new File(dir, 'res'), a.artifactId)
        stamp.text = a.file.absolutePath
    }
    File classes = new File(dir, 'classes.jar')
    if (!classes.exists()) new ZipOutputStream(new FileOutputStream(classes)).close()
    a.file = classes
    a.artifactHandler = jarHandler
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { File j ->
        def x = new DefaultArtifact(a.groupId, "${a.artifactId}-${j.name - '.jar'}", a.version, a.scope, 'jar', null, jarHandler)
        x.file = j
        extra << x
    }
    File res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) resDirs << res
    File rTxt = new File(dir, 'R.txt')
    if (rTxt.exists() && rTxt.length() > 0) {
        def m = new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/
        if (m.find() && !skip.contains(m.group(1))) packages << m.group(1)
    }
}
project.artifacts = extra

// 2. Kotlin 2 module files crash kotlinc 1.7: use copies without them
int maxMajor = prop('kotlin.module.maxMajor', '1') as int
File compat = new File(target, 'kotlin-compat')
project.artifacts.findAll { it.file?.name?.endsWith('.jar') }.each { a ->
    File f = a.file
    boolean strip = false
    new ZipFile(f).withCloseable { zf ->
        zf.entries().findAll { it.name ==~ /META-INF\/.*\.kotlin_module/ }.each { e ->
            def din = new DataInputStream(zf.getInputStream(e))
            if (din.readInt() > 0 && din.readInt() > maxMajor) strip = true
        }
    }
    if (!strip) return
    File out = new File(compat, "${a.groupId}.${a.artifactId}-${a.version}.jar")
    if (!out.exists() || out.lastModified() < f.lastModified()) {
        compat.mkdirs()
        new ZipFile(f).withCloseable { zf ->
            new ZipOutputStream(new FileOutputStream(out)).withCloseable { zo ->
                zf.entries().findAll { !(it.name ==~ /META-INF\/.*\.kotlin_module/) }.each { e ->
                    zo.putNextEntry(new ZipEntry(e.name))
                    if (!e.directory) zo << zf.getInputStream(e)
                    zo.closeEntry()
                }
            }
        }
    }
    a.file = out
}

// 3. The sources in the build: src/main/java and stubs/libs/java, less the files listed in ${build.excluded}
File included = new File(project.build.sourceDirectory)
included.deleteDir(); included.mkdirs()
def excluded = prop('build.excluded').split(/\s+/).findAll { it }.collect { FileSystems.default.getPathMatcher('glob:' + it) }
[new File(base, 'src/main/java'), new File(base, 'stubs/libs/java')].findAll { it.isDirectory() }.each { File root ->
    Path rp = root.toPath()
    Files.walk(rp).filter { Files.isRegularFile(it) }.each { Path p ->
        Path rel = rp.relativize(p)
        if (excluded.any { it.matches(rel) }) return
        Path dst = included.toPath().resolve(rel.toString())
        Files.createDirectories(dst.parent)
        Files.createSymbolicLink(dst, p)
    }
}
File backend = new File(base, 'stubs/backend/java')
if (backend.isDirectory()) project.addTestCompileSourceRoot(backend.path)

// 4. aapt v1: R classes and the resource apk
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File appRes = new File(base, 'src/main/res')
File assets = new File(base, 'src/main/assets')
File rAll = new File(target, 'generated-sources/r-all')
File rApp = new File(target, 'generated-sources/r')
File apk = new File(target, 'resources.ap_')
long newest = [manifest, new File(base, 'pom.xml')]*.lastModified().max()
[appRes, assets].findAll { it.isDirectory() }.each { d -> d.eachFileRecurse { newest = Math.max(newest, it.lastModified()) } }
resDirs.each { newest = Math.max(newest, new File(it.parentFile, '.from').lastModified()) }
if (apk.exists() && apk.lastModified() > newest && rApp.isDirectory()) {
    log.info('aapt: resources up to date')
} else {
    rAll.deleteDir(); rApp.deleteDir(); rAll.mkdirs(); rApp.mkdirs()
    List<String> cmd = [prop('aapt.executable', 'aapt'), 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
                        '-M', manifest.path, '-I', prop('android.framework.res'), '-J', rAll.path, '-F', apk.path,
                        '--output-text-symbols', target.path]
    if (appRes.isDirectory()) cmd += ['-S', appRes.path]
    resDirs.each { cmd += ['-S', it.path] }
    if (assets.isDirectory()) cmd += ['-A', assets.path]
    cmd += ['--extra-packages', (packages + prop('aapt.extra.packages').split(':').findAll { it }).unique().join(':')]
    log.info('aapt ' + cmd.join(' '))
    def proc = cmd.execute()
    def err = new StringBuilder()
    proc.consumeProcessOutput(err, err)
    if (proc.waitFor() != 0) { apk.delete(); throw new IllegalStateException('aapt failed:\n' + err) }
    // the app's three R packages join the sources; the library ones are compiled now, onto the class path
    new File(rAll, 'io/tordetec').renameTo(new File(rApp, 'io/tordetec').with { it.parentFile.mkdirs(); it })
    List<String> libR = []
    rAll.eachFileRecurse(FILES) { if (it.name.endsWith('.java')) libR << it.path }
    File out = new File(project.build.outputDirectory)
    out.mkdirs()
    int rc = javax.tools.ToolProvider.systemJavaCompiler.run(null, null, null,
            (['-nowarn', '-implicit:none', '--release', '17', '-d', out.path] + libR) as String[])
    if (rc != 0) throw new IllegalStateException('javac of the library R classes failed')
}
project.addCompileSourceRoot(rApp.path)

// 5. Robolectric's view of the app
File tc = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
tc.text = "android_resource_apk=${apk.absolutePath}\nandroid_merged_manifest=${manifest.absolutePath}\n" +
        "android_custom_package=${prop('app.package')}\n"
