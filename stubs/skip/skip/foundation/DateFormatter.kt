// Stand-in for the Skip runtime (skip.foundation): DateFormatter, which writes dates as text for
// JSONEncoder.DateEncodingStrategy.formatted (the app's client hands it one). Dates come out in
// ISO 8601, UTC.
package skip.foundation

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class DateFormatter {
    /**
     * The format is fixed here; Foundation's DateFormatter follows its dateFormat and timeZone.
     */
    fun string(from: Date): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(java.util.Date(Math.round(from.timeIntervalSince1970 * 1000.0)))
}
