// Stand-in for the Skip runtime (skip.foundation): Data (bytes), StringEncoding and
// String(data:encoding:), written from the app's call sites.
package skip.foundation

import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.CodingErrorAction

/** An immutable run of bytes: request and response bodies, JSON documents, stored defaults. */
class Data(internal val bytes: ByteArray) {
    override fun equals(other: Any?): Boolean = other is Data && bytes.contentEquals(other.bytes)

    override fun hashCode(): Int = bytes.contentHashCode()

    override fun toString(): String = "${bytes.size} bytes"
}

enum class StringEncoding(internal val charset: java.nio.charset.Charset) {
    /**
     * Only UTF-8 is defined here; Foundation's String.Encoding also has ASCII, UTF-16 and others.
     */
    utf8(Charsets.UTF_8);
}

/** The text of [data], or null when the bytes are not valid in [encoding]. */
fun String(data: Data, encoding: StringEncoding): String? {
    return try {
        encoding.charset.newDecoder().onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT)
            .decode(ByteBuffer.wrap(data.bytes)).toString()
    } catch (_: CharacterCodingException) {
        null
    }
}
