/*
 * Shows a one-button alert on the current activity. Callers must be on the UI thread, which
 * ChannelVerifier ensures.
 */
package util

import android.app.AlertDialog
import state.AppState

object AlertPresenter {

    fun show(title: String, msg: String) {
        AlertDialog.Builder(AppState.getCurrentActivity())
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
