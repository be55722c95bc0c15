/*
 * Reads the Float stored under a given key from a keyed decoding container.
 */
package ralrivo.module

import skip.lib.CodingKey
import skip.lib.KeyedDecodingContainer

object DecodableValueFloatDecoder: (KeyedDecodingContainer<CodingKey>, CodingKey) -> Float {
    override operator fun invoke(container: KeyedDecodingContainer<CodingKey>, dkey: CodingKey): Float {
        // The key is passed through unchanged, so one instance serves every field of this type.
        return container.decode(Float::class, dkey)
    }
}
