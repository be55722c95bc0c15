/*
 * A file-private choice between a selected train and a selected stop, each carrying its payload,
 * with value equality so selections can be compared and hashed.
 */
package ralrivo.module

import skip.lib.Hasher

private sealed class MapSelectionKind {
    class TrainCase(val associated0: MartaRouterV6.GetTrainLocationsOutputType.Trains): MapSelectionKind() {
        override fun equals(other: Any?): Boolean {
            // Equal only to another TrainCase with an equal payload; a StopCase never matches.
            if (other !is TrainCase) return false
            return associated0 == other.associated0
        }
        override fun hashCode(): Int {
            // Both cases seed the hash with 1, so a train and a stop whose payloads hash alike get
            // the same hash, and only equals tells them apart.
            return Hasher.combine(1, associated0)
        }
    }
    class StopCase(val associated0: MartaRouterV6.GetStopsOutputType.Stops): MapSelectionKind() {
        override fun equals(other: Any?): Boolean {
            if (other !is StopCase) return false
            return associated0 == other.associated0
        }
        override fun hashCode(): Int {
            return Hasher.combine(1, associated0)
        }
    }

    companion object {
        fun train(associated0: MartaRouterV6.GetTrainLocationsOutputType.Trains): MapSelectionKind = TrainCase(associated0)
        fun stop(associated0: MartaRouterV6.GetStopsOutputType.Stops): MapSelectionKind = StopCase(associated0)
    }
}
