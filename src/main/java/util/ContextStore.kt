/*
 * Keeps the application context rather than the one passed in, until init is called again.
 */
package util

import android.content.Context

object ContextStore {

    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun get(): Context? = context
}
