/*
 * Relaunches the app from its launch intent and does nothing when the app has none.
 */
package util

import android.content.Context
import android.content.Intent

object RecoveryHandler {

    /** Restarts the app's launch activity in a new task. */
    fun recover(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // NEW_TASK allows a start from a non-activity context, and CLEAR_TASK drops the old task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
