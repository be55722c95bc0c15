/*
 * Reads an unsigned UInt stored under a given key from a keyed decoding container.
 */
package ralrivo.module

import skip.lib.CodingKey
import skip.lib.KeyedDecodingContainer

/**
 * The declared function type fixes the result as UInt, matching the class passed to decode below.
 */
object DecodableValueWrapperDecoder: (KeyedDecodingContainer<CodingKey>, CodingKey) -> UInt {
    override operator fun invoke(container: KeyedDecodingContainer<CodingKey>, dkey: CodingKey): UInt {
        return container.decode(UInt::class, dkey)
    }
}
