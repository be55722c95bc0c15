/*
 * Decodes one value as a Double and casts it to the wait-times output type; the Any overload casts
 * its argument first.
 */
package ralrivo.module

import skip.lib.SingleValueDecodingContainer

object MartaRouterV6GetATLTSAWaitTimesDouble: (Function1<Any, Any>) {
    override fun invoke(it: Any): Any {
        return invoke(it as SingleValueDecodingContainer)
    }
    operator fun invoke(it: SingleValueDecodingContainer): Any {
        return it.decode(Double::class) as MartaRouterV6.GetATLTSAWaitTimesOutputType
    }
}
