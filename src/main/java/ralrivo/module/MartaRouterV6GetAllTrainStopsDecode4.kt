package ralrivo.module

import skip.lib.UnkeyedDecodingContainer

object MartaRouterV6GetAllTrainStopsDecode4: (UnkeyedDecodingContainer) -> Any {
    override operator fun invoke(it: UnkeyedDecodingContainer): Any {
        // Decodes a Short; the cast throws ClassCastException unless it is a Stops.
        return it.decode(Short::class) as Any as MartaRouterV6.GetAllTrainStopsOutputType.Stops
    }
}
