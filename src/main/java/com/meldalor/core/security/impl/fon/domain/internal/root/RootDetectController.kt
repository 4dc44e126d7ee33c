/*
 * Decides whether the device looks rooted by running a chain of independent probes and emitting
 * the combined answer through an RxJava Single. The probes inspect build tags, known file paths,
 * shell command output, running services, tasks and processes, installed packages and the
 * libraries mapped into this process. Probes that spawn processes or read the memory map catch
 * their own exceptions, log them and answer false. The probes share no state, and only the Context
 * given at construction reaches the probes that query system services.
 */
package com.meldalor.core.security.impl.fon.domain.internal.root

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import io.reactivex.Single
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileReader
import java.io.InputStream
import java.io.InputStreamReader
import javax.inject.Inject
import timber.log.Timber

internal class RootDetectController @Inject constructor(
    context: Context
) : IRootDetectController {

    /**
     * fromCallable defers the work, so nothing runs until subscription, and every new subscriber
     * reruns all probes on the subscribing thread.
     */
    override val rxIsRoot: Single<Boolean> = Single.fromCallable { detectRoot(context) }

    /**
     * The probes are joined with short-circuit ||, so the first probe that reports true ends the
     * check and the probes after it never run.
     */
    private fun detectRoot(context: Context) =
        hasBuildTags() ||
        hasSuPath() ||
        hasSuUtility() ||
        hasSuService(context) ||
        hasSuTask(context) ||
        hasSuAppProcess(context) ||
        hasHackApp(context) ||
        hasSuDaemon() ||
        hasRuntimeModification()

    /**
     * Collects the paths of the .so and .jar files mapped into this process and reports true if
     * any path contains either of two marker substrings. Any failure while reading is logged and
     * yields false.
     */
    private fun hasRuntimeModification(): Boolean {
        try {
            // A library usually appears on several map lines, one per segment, so the set keeps
            // each path only once.
            val runningLibsSet: MutableSet<String> = LinkedHashSet()

            // Open /proc/<pid>/maps of the current Android app
            val fileName = "/proc/${android.os.Process.myPid()}/maps"
            val reader = BufferedReader(FileReader(fileName))
            try {
            var line: String? = reader.readLine()
            while (line != null) {
                // Store loaded library names in the set
                if (line.endsWith(".so") || line.endsWith(".jar")) {
                    // The path is the text after the last space. For example, "7f00 r-xp 00000000
                    // fd:00 12 /system/lib/libc.so" gives "/system/lib/libc.so". A line with no
                    // space gives index 0, which keeps the whole line.
                    val n = line.lastIndexOf(" ") + 1
                    val path = line.substring(n)
                    runningLibsSet.add(path)
                }
                line = reader.readLine()
            }

            // check loaded libs
            for (runningLib in runningLibsSet) {
                if (runningLib.contains("com.saurik.substrate")) {
                    return true
                }
                if (runningLib.contains("XposedBridge.jar")) {
                    return true
                }
            }

            } finally {
                // The reader is closed on every path, including the early returns above.
                reader.close()
            }
        } catch (ignored: Exception) {
            Timber.d(ignored)
        }
        return false
    }

    private fun hasBuildTags(): Boolean {
        val tags = Build.TAGS
        // Build.TAGS can be null, so it is checked before the substring test.
        return (tags != null) && tags.contains("test-keys")
    }

    private fun hasSuPath(): Boolean {
        val paths = arrayOf(
            "/system/app/Superuser.apk",
            "/system/etc/init.d/99SuperSUDaemon",
            "/dev/com.koushikdutta.superuser.daemon/",
            "/system/xbin/daemonsu",
            "/system/xbin/busybox",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
        )

        // A single existing entry, file or directory, is enough to report true.
        paths.forEach { path ->
            val file = File(path)

            if (file.exists()) {
                return true
            }
        }

        return false
    }

    private fun hasSuUtility(): Boolean {
        // process is declared outside runCatching so that also can destroy it whether the command
        // printed output, printed nothing or failed to start.
        var process: Process? = null

        return runCatching {
            // which prints the resolved path of su. Any first output line therefore means su was
            // found, and no output means it was not.
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            val bufferedReader = BufferedReader(InputStreamReader(process!!.inputStream))
            (bufferedReader.readLine() != null)
        }.getOrElse { e ->
            Timber.d(e)
            false
        }.also {
            process?.destroy()
        }
    }

    @Suppress("DEPRECATION")
    private fun hasSuService(context: Context): Boolean {
        // Returns false when the activity service is missing or is not an ActivityManager, instead
        // of throwing on the cast.
        val manager = context
            .getSystemService(Context.ACTIVITY_SERVICE)
            ?.takeIf { it is ActivityManager }
            ?.let { it as ActivityManager }
            ?: return false
        // At most 300 running services are returned. The match is a case-sensitive substring test
        // on each service's process name.
        val runningServices = manager.getRunningServices(300) ?: return false

        runningServices.forEach { s ->
            if (s.process.contains("supersu") || s.process.contains("superuser")) {
                return true
            }
        }

        return false
    }

    @Suppress("DEPRECATION")
    private fun hasSuTask(context: Context): Boolean {
        val manager = context
            .getSystemService(Context.ACTIVITY_SERVICE)
            ?.takeIf { it is ActivityManager }
            ?.let { it as ActivityManager }
            ?: return false
        val runningTasks = manager.getRunningTasks(300) ?: return false

        runningTasks.forEach { m ->
            if (m.baseActivity == null) {
                // Tasks without a base activity are skipped rather than ending the scan.
                return@forEach
            }
            // flattenToString joins the package and class name with a slash, so the substring test
            // covers both parts.
            val activityStr = m.baseActivity!!.flattenToString() ?: return@forEach
            if (activityStr.contains("supersu") || activityStr.contains("superuser")) {
                return true
            }
        }

        return false
    }

    private fun hasSuAppProcess(context: Context): Boolean {
        val manager = context
            .getSystemService(Context.ACTIVITY_SERVICE)
            ?.takeIf { it is ActivityManager }
            ?.let { it as ActivityManager }
            ?: return false
        // A null process list is treated as no match.
        val runningAppProcesses = manager.runningAppProcesses ?: return false

        runningAppProcesses.forEach { s ->
            if (s.processName.contains("supersu") || s.processName.contains("superuser")) {
                return true
            }
        }

        return false
    }

    private fun hasHackApp(context: Context): Boolean {
        val packages = arrayOf(
            "com.thirdparty.superuser",
            "eu.chainfire.supersu",
            "com.noshufou.android.su",
            "com.koushikdutta.superuser",
            "com.zachspong.temprootremovejb",
            "com.ramdroid.appquarantine",
            "com.topjohnwu.magisk"
        )

        // Packages are checked in list order, and the first installed one ends the scan with true.
        packages.forEach { packageName ->
            if (isPackageExisted(
                    context = context,
                    targetPackage = packageName
                )
            ) {
                return true
            }
        }

        return false
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * case maps to false. Other exceptions reach the caller.
     */
    private fun isPackageExisted(
        context: Context,
        targetPackage: String
    ): Boolean = try {
        context.packageManager.getPackageInfo(targetPackage, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        Timber.d(e)
        false
    }

    private fun hasSuDaemon(): Boolean {
        // The shell lists /system/xbin in long format, and the probe then searches that listing
        // for "daemonsu".
        val pb = ProcessBuilder(listOf("sh", "-c", "ls -l /system/xbin/"))
        var inputStream: InputStream? = null
        var outputStream: ByteArrayOutputStream? = null

        try {
            val p = pb.start()
            // The command runs to completion before its output is read. The output is then copied
            // in 4096-byte chunks until read returns -1.
            p.waitFor()
            inputStream = p.inputStream
            val buffer = ByteArray(4096)
            outputStream = ByteArrayOutputStream()
            var read = inputStream.read(buffer)
            while (read != -1) {
                outputStream.write(buffer, 0, read)
                read = inputStream.read(buffer)
            }

            // The bytes are decoded with the platform default charset before the substring search.
            return String(outputStream.toByteArray()).contains("daemonsu")
        } catch (e: Exception) {
            Timber.d(e)
        } finally {
            // Errors while closing are swallowed, so cleanup cannot turn an answer into an
            // exception. The value already returned from the try block still stands.
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (ignored: Exception) {
            }
        }
        return false
    }
}
