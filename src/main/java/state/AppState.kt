/*
 * A process-wide holder that the rule check and the alert code read. The context must be set
 * before ChannelVerifier runs, and the activity both hosts the alerts and marks the check as
 * started.
 */
package state

import android.app.Activity
import android.content.Context

/** Holds the application context and the activity the rule check shows its alerts on. */
object AppState {

    private var appContext: Context? = null
    private var activity: Activity? = null

    fun getAppContext(): Context? = appContext

    fun setContext(context: Context) {
        appContext = context
    }

    fun getCurrentActivity(): Activity? = activity

    /**
     * Passing null clears the started mark, as the tests do before each case.
     */
    fun setCurrentActivity(currentActivity: Activity?) {
        activity = currentActivity
    }

    fun initialize(context: Context, currentActivity: Activity) {
        setContext(context)
        setCurrentActivity(currentActivity)
    }

    /** True once a current activity is set, so tasks that fire later skip the start. */
    fun isStarted(): Boolean = activity != null
}
