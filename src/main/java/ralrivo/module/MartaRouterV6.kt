package ralrivo.module

import skip.foundation.URL
import skip.lib.Array
import skip.lib.Async
import skip.lib.Sendable
import skip.lib.arrayOf
import skip.lib.sref

// Runs the v6 route queries (train, bus and alert data) against the client's URL and middlewares.
class MartaRouterV6(baseUrl: URL, middlewares: Array<TRPCMiddleware> = arrayOf()): TRPCClientData, Sendable {
    private val baseUrl: URL
    private val baseMiddlewares: Array<TRPCMiddleware>

    init {
        this.baseUrl = baseUrl.sref()
        this.baseMiddlewares = middlewares.sref()
    }

    /**
     * Every query below passes this getter's value, so the middlewares given at construction apply
     * to all of them.
     */
    override val middlewares: Array<TRPCMiddleware>
        get() = baseMiddlewares

    /**
     * Each query appends "marta_v6." plus its procedure name to url as one path component and
     * sends it through TRPCClient.shared. Queries without input send TRPCClient.EmptyObject in
     * place of an input.
     */
    internal suspend fun getAllTrainArrivalUpdates(): GetAllTrainArrivalUpdatesOutputType {
        // The result class is passed explicitly because Kotlin erases generic type arguments, so
        // sendQuery needs the response type at run time.
        return Async.run { this.sendQuery(this.url.appendingPathComponent("marta_v6.getAllTrainArrivalUpdates"), client = TRPCClient.shared, input = TRPCClient.EmptyObject(), middlewares = this.middlewares, result = GetAllTrainArrivalUpdatesOutputType::class) }
    }

    internal suspend fun getAllTrainStops(): GetAllTrainStopsOutputType {
        return Async.run { this.sendQuery(this.url.appendingPathComponent("marta_v6.getAllTrainStops"), client = TRPCClient.shared, input = TRPCClient.EmptyObject(), middlewares = this.middlewares, result = GetAllTrainStopsOutputType::class) }
    }

    internal suspend fun getAndroidBetaVersion(): GetAndroidBetaVersionOutputType {
        return Async.run { this.sendQuery(this.url.appendingPathComponent("marta_v6.getAndroidBetaVersion"), client = TRPCClient.shared, input = TRPCClient.EmptyObject(), middlewares = this.middlewares, result = GetAndroidBetaVersionOutputType::class) }
    }

    /**
     * Queries that take input pass the caller's input object to sendQuery as given, keeping the
     * same path and middleware handling as the input-free ones.
     */
    internal suspend fun getBusArrivalUpdates(input: GetBusArrivalUpdatesInputType): GetBusArrivalUpdatesOutputType {
        return Async.run { this.sendQuery(this.url.appendingPathComponent("marta_v6.getBusArrivalUpdates"), client = TRPCClient.shared, input = input, middlewares = this.middlewares, result = GetBusArrivalUpdatesOutputType::class) }
    }

    internal suspend fun getBusCancellations(input: GetBusCancellationsInputType): GetBusCancellationsOutputType {
        return Async.run { this.sendQuery(this.url.appendingPathComponent("marta_v6.getBusCancellations"), client = TRPCClient.shared, input = input, middlewares = this.middlewares, result = GetBusCancellationsOutputType::class) }
    }

    internal suspend fun getBusLocations(input: GetBusLocationsInputType): GetBusLocationsOutputType {
        return Async.run { this.sendQuery(this.url.appendingPathComponent("marta_v6.getBusLocations"), client = TRPCClient.shared, input = input, middlewares = this.middlewares, result = GetBusLocationsOutputType::class) }
    }

    internal suspend fun getBusTimetableArrivalUpdates(input: GetBusTimetableArrivalUpdatesInputType): GetBusTimetableArrivalUpdatesOutputType {
        return Async.run { this.sendQuery(this.url.appendingPathComponent("marta_v6.getBusTimetableArrivalUpdates"), client = TRPCClient.shared, input = input, middlewares = this.middlewares, result = GetBusTimetableArrivalUpdatesOutputType::class) }
    }

    internal suspend fun getATLTSAWaitTimes(): GetATLTSAWaitTimesOutputType {
        return Async.run { this.sendQuery(this.url.appendingPathComponent("marta_v6.getATLTSAWaitTimes"), client = TRPCClient.shared, input = TRPCClient.EmptyObject(), middlewares = this.middlewares, result = GetATLTSAWaitTimesOutputType::class) }
    }

    internal suspend fun getGeneralAlerts(): GetGeneralAlertsOutputType {
        return Async.run { this.sendQuery(this.url.appendingPathComponent("marta_v6.getGeneralAlerts"), client = TRPCClient.shared, input = TRPCClient.EmptyObject(), middlewares = this.middlewares, result = GetGeneralAlertsOutputType::class) }
    }

    internal suspend fun getRouteShapes(input: GetRouteShapesInputType): GetRouteShapesOutputType {
        return Async.run { this.sendQuery(this.url.appendingPathComponent("marta_v6.getRouteShapes"), client = TRPCClient.shared, input = input, middlewares = this.middlewares, result = GetRouteShapesOutputType::class) }
    }
}
