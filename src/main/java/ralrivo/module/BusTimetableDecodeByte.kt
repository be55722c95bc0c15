/*
 * Decodes a Byte from a single-value container and casts it to the bus timetable arrival updates
 * output type. Being private, it is usable only in this file.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

/**
 * Decodes the container's single value as a Byte and returns it as Any?.
 */
private object BusTimetableDecodeByte: (SingleValueDecodingContainer) -> Any?
{
    override fun invoke(it: SingleValueDecodingContainer): Any?
    {
        return it.decode(Byte::class) as MartaRouterV6.GetBusTimetableArrivalUpdatesOutputType
    }
    
}
