/*
 * Private callable that decodes a Boolean from a single-value container and casts it to
 * MartaRouterV6.GetBusTimetableArrivalUpdatesOutputType.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

private object DecodeBoolean: (SingleValueDecodingContainer) -> Any?
{
    override fun invoke(it: SingleValueDecodingContainer): Any?
    {
        return it.decode(Boolean::class) as MartaRouterV6.GetBusTimetableArrivalUpdatesOutputType
    }
    
}
