/*
 * Supplies the single coding key zero, whose wire name is the string "0".
 */
package ralrivo.module

import skip.lib.CodingKey
import skip.lib.RawRepresentable

enum class TRPCRequestCodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
    zero("0");
}
