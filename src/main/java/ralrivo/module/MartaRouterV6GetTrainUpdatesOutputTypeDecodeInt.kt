/*
 * Stateless function object typed to return Updates; invoke throws ClassCastException when the
 * decoded Int is not an Updates, so it never returns null.
 */
package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetTrainUpdatesOutputTypeDecodeInt: (UnkeyedDecodingContainer) -> MartaRouterV6.GetTrainUpdatesOutputType.Updates {
    override operator fun invoke(it: UnkeyedDecodingContainer): MartaRouterV6.GetTrainUpdatesOutputType.Updates {
        // Consumes the next array element as an Int, then casts it to Updates without conversion.
        return it.decode(Int::class) as MartaRouterV6.GetTrainUpdatesOutputType.Updates
    }
}
