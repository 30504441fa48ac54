/*
 * Reports whether any listed remote-control package is installed, through a package lookup that
 * treats a not-found error as absent.
 */
package util

import android.content.Context
import android.content.pm.PackageManager

object AppInspector {

    /** Remote-control apps that let another person see and steer the screen. */
    private val blockedPackages = listOf(
        "com.teamviewer.quicksupport.market",
        "com.anydesk.anydeskandroid",
        "com.sand.airdroid"
    )

    /**
     * The session argument is not read, and any stops at the first installed package.
     */
    fun isAppBlocked(session: String, context: Context): Boolean =
        blockedPackages.any { isInstalled(context, it) }

    fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
