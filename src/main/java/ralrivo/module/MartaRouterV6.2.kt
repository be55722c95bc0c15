package ralrivo.module

import skip.foundation.URL
import skip.lib.Async
import skip.lib.Codable
import skip.lib.CodingKey
import skip.lib.DecodableCompanion
import skip.lib.Decoder
import skip.lib.Encoder
import skip.lib.Hasher
import skip.lib.MutableStruct
import skip.lib.RawRepresentable
import skip.lib.Sendable
import skip.lib.sref

class MartaRouterV6 : TRPCClientData, Sendable {
    private val baseUrl: URL
    override val url: URL
        get() = baseUrl

    internal suspend fun getRoutes(input: GetRoutesInputType): GetRoutesOutputType {
        // Each procedure is addressed by appending its dotted tRPC name to the base URL path, so a
        // base of .../trpc gives .../trpc/marta_v6.getRoutes.
        return Async.run { TRPCClient.shared.sendQuery(url = url.appendingPathComponent("marta_v6.getRoutes"), middlewares = middlewares, body = input) }
    }

    internal suspend fun getStopTimesForStop(input: GetStopTimesForStopInputType): GetStopTimesForStopOutputType {
        return Async.run { TRPCClient.shared.sendQuery(url = url.appendingPathComponent("marta_v6.getStopTimesForStop"), middlewares = middlewares, body = input) }
    }

    internal suspend fun getStops(input: GetStopsInputType): GetStopsOutputType {
        return Async.run { TRPCClient.shared.sendQuery(url = url.appendingPathComponent("marta_v6.getStops"), middlewares = middlewares, body = input) }
    }

    internal suspend fun getSystemAlerts(): GetSystemAlertsOutputType {
        // This query takes no input, but an empty object is still sent as the body.
        return Async.run { TRPCClient.shared.sendQuery(url = url.appendingPathComponent("marta_v6.getSystemAlerts"), middlewares = middlewares, body = TRPCClient.EmptyObject()) }
    }

    internal suspend fun getTrainLocations(input: GetTrainLocationsInputType): GetTrainLocationsOutputType {
        return Async.run { TRPCClient.shared.sendQuery(url = url.appendingPathComponent("marta_v6.getTrainLocations"), middlewares = middlewares, body = input) }
    }

    internal suspend fun getTrainUpdates(input: GetTrainUpdatesInputType): GetTrainUpdatesOutputType {
        return Async.run { TRPCClient.shared.sendQuery(url = url.appendingPathComponent("marta_v6.getTrainUpdates"), middlewares = middlewares, body = input) }
    }

    class GetATLTSAWaitTimesOutputType : Codable, Sendable, MutableStruct {
        internal var waitTimes: WaitTimes
            get() = field.sref({ this.waitTimes = it })
            set(newValue) {
                @Suppress("NAME_SHADOWING") val newValue = newValue.sref()
                // willmutate and didmutate wrap the write so the struct's mutation tracking sees
                // every assignment.
                willmutate()
                field = newValue
                didmutate()
            }

        constructor(waitTimes: WaitTimes) {
            this.waitTimes = waitTimes
        }

        /**
         * Raw values must match the JSON key names exactly, and the string lookup in the companion
         * must list the same names.
         */
        private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Void? = null) : CodingKey, RawRepresentable<String> {
            waitTimes("waitTimes");
        }

        override var supdate: ((Any) -> Unit)? = null
        override var smutatingcount = 0

        override fun equals(other: Any?): Boolean {
            if (other !is GetATLTSAWaitTimesOutputType) return false
            return waitTimes == other.waitTimes
        }

        override fun hashCode(): Int {
            // Hashes only waitTimes, the same field equals compares, so equal values get equal
            // hashes.
            return Hasher.combine(1, waitTimes)
        }

        override fun encode(to: Encoder) {
            val container = to.container(keyedBy = CodingKeys::class)
            container.encode(waitTimes, forKey = CodingKeys.waitTimes)
        }

        companion object: DecodableCompanion<GetATLTSAWaitTimesOutputType> {
            override fun init(from: Decoder): GetATLTSAWaitTimesOutputType = GetATLTSAWaitTimesOutputType(from = from)

            // Maps a raw key string to its coding key, or null when unknown
            private fun CodingKeys(rawValue: String): CodingKeys? {
                return when (rawValue) {
                    "waitTimes" -> CodingKeys.waitTimes
                    else -> null
                }
            }
        }

        constructor(from: Decoder) {
            val container = from.container(keyedBy = CodingKeys::class)
            // waitTimes is required here; decoding fails when the key is absent rather than
            // falling back to a default.
            this.waitTimes = container.decode(WaitTimes::class, forKey = CodingKeys.waitTimes)
        }

        /**
         * Builds a fresh instance from the current waitTimes.
         */
        @Suppress("NAME_SHADOWING")
        override fun scopy(): MutableStruct = GetATLTSAWaitTimesOutputType(waitTimes = waitTimes)
    }

}
