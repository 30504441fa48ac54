/*
 * Reads a whole stream as UTF-8 text, closing it, and decodes Base64 text to bytes.
 */
package util

import android.util.Base64
import java.io.InputStream

/** Reads the bundled rule resource, which holds the rule JSON in Base64. */
object StreamDecoder {

    fun readStream(inputStream: InputStream): String =
        inputStream.bufferedReader().use { it.readText() }

    fun decode(encoded: String): ByteArray = Base64.decode(encoded, Base64.DEFAULT)
}
