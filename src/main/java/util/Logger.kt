/*
 * Sends messages to logcat, at debug level, or at error level with a throwable.
 */
package util

import android.util.Log

object Logger {

    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun log(tag: String, msg: String, throwable: Throwable) {
        Log.e(tag, msg, throwable)
    }
}
