/*
 * Decodes a Float from a single-value container and casts it to the bus timetable arrival updates
 * output type. Being private, it is usable only in this file.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

/**
 * Decodes the container's single value as a Float and returns it as Any?.
 */
private object BusTimetableDecodeFloat: (SingleValueDecodingContainer) -> Any?
{
    override fun invoke(it: SingleValueDecodingContainer): Any?
    {
        return it.decode(Float::class) as MartaRouterV6.GetBusTimetableArrivalUpdatesOutputType
    }
    
}
