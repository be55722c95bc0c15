package ralrivo.module

import skip.lib.Decoder
import skip.lib.DecodingError
import skip.lib.sref

// MARK: - Codable
fun BookmarkType(from: Decoder): BookmarkType {
    val c = from.container(keyedBy = BookmarkType.CodingKeys::class)

    val allKeys = c.allKeys.sref()
    // The encoded type is an object holding exactly one case key. Zero or several keys throw
    // typeMismatch rather than yielding none.
    if (allKeys.count != 1) {
        throw DecodingError.typeMismatch(
            BookmarkType::class,
            DecodingError.Context(c.codingPath, "Invalid number of keys found, expected one.", null)
        )
    }
    val onlyKey = allKeys[0]
    _log("decode: onlyKey: ${onlyKey.description}")

    // Cases are matched by their raw key strings.
    when (onlyKey.rawValue) {
        BookmarkType.CodingKeys.busStop.rawValue -> {
            _log("decode busStop")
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
            val data = nested.decode(TrainStopDescriptor::class, forKey = BookmarkType.TrainStopCodingKeys._data)
            return BookmarkType.trainStop(data)
        }

        BookmarkType.CodingKeys.trainArrivals.rawValue -> {
            _log("decode trainArrival")
            val nested = c.nestedContainer(
                keyedBy = BookmarkType.TrainArrivalsCodingKeys::class,
                forKey = BookmarkType.CodingKeys.trainArrivals
            )
            val data = nested.decode(TrainArrivalsDescriptor::class, forKey = BookmarkType.TrainArrivalsCodingKeys._data)
            return BookmarkType.trainArrivals(data)
        }

        BookmarkType.CodingKeys.none.rawValue -> {
            _log("decode none")
            // The nested container is opened and then discarded, because none carries no payload.
            c.nestedContainer(keyedBy = BookmarkType.NoneCodingKeys::class, forKey = BookmarkType.CodingKeys.none)
            return BookmarkType.none
        }

        else -> {
            // Any other single key is not an error and falls through to the none result below.
            _log("decode DEFAULT")
        }
    }

    _log("decode FALLBACK")
    return BookmarkType.none
}
