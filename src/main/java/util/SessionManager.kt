/*
 * A singleton over a private preferences file. init must run before getInstance returns non-null,
 * and each call to init replaces the instance. The session is read and written under one key.
 */
package util

import android.content.Context
import android.content.SharedPreferences

/** Keeps the app session in SharedPreferences; an empty string means none was made yet. */
class SessionManager private constructor(private val prefs: SharedPreferences) {

    fun getAppSession(): String = prefs.getString(KEY_SESSION, "") ?: ""

    fun setAppSession(session: String) {
        // apply writes to disk in the background, but the new value can be read at once.
        prefs.edit().putString(KEY_SESSION, session).apply()
    }

    companion object {
        private const val PREFS_NAME = "security_session"
        private const val KEY_SESSION = "app_session"
        private var instance: SessionManager? = null

        fun init(context: Context) {
            instance = SessionManager(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE))
        }

        fun getInstance(): SessionManager? = instance
    }
}
