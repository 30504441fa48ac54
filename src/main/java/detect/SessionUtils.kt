/*
 * Stores a fresh random session id and turns Base64 text into a string.
 */
package detect

import android.util.Base64
import java.util.UUID
import util.SessionManager

object SessionUtils {

    /** Makes a new session id and stores it; SessionManager.init must have run. */
    fun initSession() {
        SessionManager.getInstance()!!.setAppSession(UUID.randomUUID().toString())
    }

    /**
     * Example: aGk= decodes to hi.
     */
    fun resolve(encoded: String): String = String(Base64.decode(encoded, Base64.DEFAULT))
}
