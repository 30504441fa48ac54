/*
 * Hands the rule check fixed resource names, reports as the text true or false whether the
 * ADB_ENABLED setting is 1 (a missing setting counts as 0), and logs a start call. No function
 * keeps state, and no call order is needed.
 */
package ai.syrovio.app.security.common.helper

import android.app.Application
import android.content.Context
import android.provider.Settings
import util.Logger

/** In Kotlin, in place of the native library behind it, which is not in the sources. */
object NativeInteractor {

    /** Raw rule resource of the primary flavour. */
    fun cme06(): String = "security_rules"

    /** Raw rule resource of the secondary flavour. */
    fun dxee1(): String = "security_rules_secondary"

    fun gpzs6(): String = "raw"

    /** "true" when USB debugging is on. */
    fun wzso3(context: Context): String =
        (Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1).toString()

    /**
     * Only writes the package name and code to the debug log; nothing is started.
     */
    fun iew83(application: Application, code: String) {
        Logger.log("NativeInteractor", "start ${application.packageName}: $code")
    }
}
