/*
 * Private callable that decodes a single-value container as
 * MartaRouterV6.GetBusTimetableArrivalUpdatesOutputType and returns it typed only as Any?.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

private object DecodeGeneric: (SingleValueDecodingContainer) -> Any?
{
    override fun invoke(it: SingleValueDecodingContainer): Any?
    {
        return it.decode(MartaRouterV6.GetBusTimetableArrivalUpdatesOutputType::class) as MartaRouterV6.GetBusTimetableArrivalUpdatesOutputType
    }
    
}
