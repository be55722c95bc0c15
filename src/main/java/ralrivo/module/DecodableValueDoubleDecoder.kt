/*
 * Reads the Double stored under a given key from a keyed decoding container.
 */
package ralrivo.module

import skip.lib.CodingKey
import skip.lib.KeyedDecodingContainer

/**
 * As an object implementing the function type, it can be passed wherever such a decoder lambda is
 * expected.
 */
object DecodableValueDoubleDecoder: (KeyedDecodingContainer<CodingKey>, CodingKey) -> Double {
    override operator fun invoke(container: KeyedDecodingContainer<CodingKey>, dkey: CodingKey): Double {
        return container.decode(Double::class, dkey)
    }
}
