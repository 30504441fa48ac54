/*
 * Runs three device checks, each from build fields, file paths or installed packages. A test-keys
 * build or any listed su file counts as rooted. Installed hooking packages are returned by name,
 * in list order. Emulator values in the build fingerprint, hardware or model flag an emulator.
 */
package detect

import android.content.Context
import android.os.Build
import java.io.File
import util.AppInspector

object DeviceInspector {

    private val suPaths = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su")

    private val hookingFrameworks = listOf(
        "de.robv.android.xposed.installer",
        "org.lsposed.manager",
        "com.saurik.substrate"
    )

    /**
     * The session argument is not read. Example: TAGS release-keys,test-keys contains test-keys,
     * so this returns true with no su file present.
     */
    fun isRooted(session: String): Boolean =
        Build.TAGS?.contains("test-keys") == true || suPaths.any { File(it).exists() }

    /** The package names of the hooking frameworks installed on the device. */
    fun detectThreat(context: Context): List<String> =
        hookingFrameworks.filter { AppInspector.isInstalled(context, it) }

    /** True on an emulator, as its build fields tell. */
    fun hasThreat(context: Context): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" ||
            Build.MODEL.contains("Android SDK built for")
}
