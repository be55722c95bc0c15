/*
 * Wraps an optional Encodable input and encodes it under the key "0". A null input leaves that key
 * out of the keyed object.
 */
package ralrivo.module

import skip.lib.Encodable
import skip.lib.Encoder
import skip.lib.sref

class TRPCRequest<T> : Encodable where T: Encodable {
    internal val zero: T?
    constructor(zero: T? = null) {
        this.zero = zero.sref()
    }

    override fun encode(to: Encoder) {
        var container = to.container(keyedBy = TRPCRequestCodingKeys::class)
        container.encodeIfPresent(zero, forKey = TRPCRequestCodingKeys.zero)
    }
}
