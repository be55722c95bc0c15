/*
 * Models what a bookmark points at as a sealed class with four cases and converts it to and from a
 * keyed form. encode writes one case key with a nested container. The top-level
 * BookmarkType(from:) function reads exactly one key back and rebuilds the case through the
 * companion's factories. Equality and hashing compare the case first and then its payload.
 */
package ralrivo.module

import skip.lib.Codable
import skip.lib.CodingKey
import skip.lib.DecodableCompanion
import skip.lib.Decoder
import skip.lib.Encoder
import skip.lib.Hasher
import skip.lib.RawRepresentable
import skip.lib.DecodingError
import skip.lib.sref

/**
 * What a bookmark points at: a bus stop, a train stop, a station's train arrivals, or nothing.
 * Encodes as an object with the case's key, holding the payload under "_data"
 * (for example {"busStop": {"_data": …}} or {"none": {}}); BookmarkType(from:) reads it back.
 */
sealed class BookmarkType: Codable {
    /**
     * Each payload case keeps its descriptor in associated0, which equals, hashCode and encode all
     * read.
     */
    class BusStopCase(val associated0: BusStopDescriptor): BookmarkType()
    class TrainStopCase(val associated0: TrainStopDescriptor): BookmarkType()
    class TrainArrivalsCase(val associated0: TrainArrivalsDescriptor): BookmarkType()
    /**
     * NoneCase holds no data. Instances made with NoneCase() still equal the shared companion
     * none, because equals checks only the type.
     */
    class NoneCase: BookmarkType()

    /**
     * The raw values are the keys written to the encoded form. Renaming one changes that form, and
     * data written with the old key no longer decodes as that case.
     */
    enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
        busStop("busStop"),
        trainStop("trainStop"),
        trainArrivals("trainArrivals"),
        none("none");
    }

    /**
     * Each payload case has its own one-key enum, and all three use the same raw key, _data.
     */
    enum class BusStopCodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
        _data("_data");
    }

    enum class TrainStopCodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
        _data("_data");
    }

    enum class TrainArrivalsCodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
        _data("_data");
    }

    /**
     * This enum has no cases because the none container holds no keys.
     */
    enum class NoneCodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
    }

    /**
     * Opens one top-level keyed container and writes exactly one case key into it, which is what
     * the one-key check in BookmarkType(from:) expects.
     */
    override fun encode(to: Encoder) {
        val c = to.container(keyedBy = CodingKeys::class)
        when (this) {
            is BusStopCase -> {
                val nested = c.nestedContainer(keyedBy = BusStopCodingKeys::class, forKey = CodingKeys.busStop)
                nested.encode(this.associated0, forKey = BusStopCodingKeys._data)
            }
            is TrainStopCase -> {
                val nested = c.nestedContainer(keyedBy = TrainStopCodingKeys::class, forKey = CodingKeys.trainStop)
                nested.encode(this.associated0, forKey = TrainStopCodingKeys._data)
            }
            is TrainArrivalsCase -> {
                val nested = c.nestedContainer(keyedBy = TrainArrivalsCodingKeys::class, forKey = CodingKeys.trainArrivals)
                nested.encode(this.associated0, forKey = TrainArrivalsCodingKeys._data)
            }
            is NoneCase -> {
                // An empty object, so the key alone says none.
                c.nestedContainer(keyedBy = NoneCodingKeys::class, forKey = CodingKeys.none)
            }
        }
    }

    /**
     * Two different cases never compare equal, even when their payloads would, and any object that
     * is not a BookmarkType gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is BookmarkType) return false
        return when (this) {
            is BusStopCase -> other is BusStopCase && this.associated0 == other.associated0
            is TrainStopCase -> other is TrainStopCase && this.associated0 == other.associated0
            is TrainArrivalsCase -> other is TrainArrivalsCase && this.associated0 == other.associated0
            is NoneCase -> other is NoneCase
        }
    }

    /**
     * The leading 1, 2 or 3 keeps payload cases apart in the hash. Every NoneCase hashes to 4,
     * which agrees with equals treating all of them as equal.
     */
    override fun hashCode(): Int {
        return when (this) {
            is BusStopCase -> Hasher.combine(1, this.associated0)
            is TrainStopCase -> Hasher.combine(2, this.associated0)
            is TrainArrivalsCase -> Hasher.combine(3, this.associated0)
            is NoneCase -> 4
        }
    }

    companion object: DecodableCompanion<BookmarkType> {
        /**
         * Lets generic decoding build a BookmarkType by forwarding to the top-level function
         * below.
         */
        override fun init(from: Decoder): BookmarkType = BookmarkType(from = from)

        fun busStop(associated0: BusStopDescriptor): BookmarkType = BusStopCase(associated0)
        fun trainStop(associated0: TrainStopDescriptor): BookmarkType = TrainStopCase(associated0)
        fun trainArrivals(associated0: TrainArrivalsDescriptor): BookmarkType = TrainArrivalsCase(associated0)
        /**
         * A single shared NoneCase, which the decoder returns both for the none key and for the
         * fallback.
         */
        val none: BookmarkType = NoneCase()
    }
}

// MARK: - Codable
fun BookmarkType(from: Decoder): BookmarkType {
    // Opens the top-level container with the same CodingKeys that encode writes.
    val c = from.container(keyedBy = BookmarkType.CodingKeys::class)

    val allKeys = c.allKeys.sref()
    // The encoded type is an object holding exactly one case key. Zero or several keys throw
    // typeMismatch rather than yielding none.
    if (allKeys.count != 1) {
        // For example, {} has 0 keys and {"busStop": …, "none": {}} has 2, so both reach this
        // throw.
        throw DecodingError.typeMismatch(
            BookmarkType::class,
            DecodingError.Context(c.codingPath, "Invalid number of keys found, expected one.", null)
        )
    }
    // Index 0 exists here because the check above guarantees exactly one key.
    val onlyKey = allKeys[0]
    // Logs the chosen key before branching, and each branch below logs its own name as well.
    _log("decode: onlyKey: ${onlyKey.description}")

    // Cases are matched by their raw key strings.
    when (onlyKey.rawValue) {
        BookmarkType.CodingKeys.busStop.rawValue -> {
            _log("decode busStop")
            // If the _data entry is missing or cannot be decoded, the decode below throws, so a
            // busStop key never quietly becomes none.
            val nested = c.nestedContainer(
                keyedBy = BookmarkType.BusStopCodingKeys::class,
                forKey = BookmarkType.CodingKeys.busStop
            )
            // Each case keeps its payload under the `_data` key inside its own nested container.
            val data = nested.decode(BusStopDescriptor::class, forKey = BookmarkType.BusStopCodingKeys._data)
            return BookmarkType.busStop(data)
        }

        BookmarkType.CodingKeys.trainStop.rawValue -> {
            _log("decode trainStop")
            val nested = c.nestedContainer(
                keyedBy = BookmarkType.TrainStopCodingKeys::class,
                forKey = BookmarkType.CodingKeys.trainStop
            )
            // Same steps as busStop, but with TrainStopDescriptor under the train stop _data key.
            val data = nested.decode(TrainStopDescriptor::class, forKey = BookmarkType.TrainStopCodingKeys._data)
            return BookmarkType.trainStop(data)
        }

        BookmarkType.CodingKeys.trainArrivals.rawValue -> {
            _log("decode trainArrival")
            val nested = c.nestedContainer(
                keyedBy = BookmarkType.TrainArrivalsCodingKeys::class,
                forKey = BookmarkType.CodingKeys.trainArrivals
            )
            // Decodes the payload through TrainArrivalsDescriptor's own decoding, then wraps it in
            // the trainArrivals case.
            val data = nested.decode(TrainArrivalsDescriptor::class, forKey = BookmarkType.TrainArrivalsCodingKeys._data)
            return BookmarkType.trainArrivals(data)
        }

        BookmarkType.CodingKeys.none.rawValue -> {
            _log("decode none")
            // The nested container is opened and then discarded, because none carries no payload.
            c.nestedContainer(keyedBy = BookmarkType.NoneCodingKeys::class, forKey = BookmarkType.CodingKeys.none)
            // Returns the shared instance, so every decoded none is the same object.
            return BookmarkType.none
        }

        else -> {
            // Any other single key is not an error and falls through to the none result below.
            _log("decode DEFAULT")
        }
    }

    // Reached only through the else branch, because every matched case returns early.
    _log("decode FALLBACK")
    return BookmarkType.none
}
