/*
 * Compares the installer recorded for the app with a trusted package name. On a mismatch it logs
 * the installer and shows the rule's alert on the UI thread, so it needs AppState's context and
 * activity to be set first.
 */
package channel

import model.Rule
import state.AppState
import util.AlertPresenter
import util.Logger

class ChannelVerifier {

    /** The app must come from the trusted installer, else the rule's alert shows. */
    fun verify(trust: String, rule: Rule, tag: String) {
        val context = AppState.getAppContext()!!
        @Suppress("DEPRECATION")
        val installer = context.packageManager.getInstallerPackageName(context.packageName)
        // An installer the system doesn't know comes back as null, which never equals trust, so it
        // also raises the alert.
        if (installer != trust) {
            Logger.log(tag, "installer $installer")
            AppState.getCurrentActivity()!!.runOnUiThread {
                AlertPresenter.show(rule.title.toString(), rule.msg.toString())
            }
        }
    }
}
