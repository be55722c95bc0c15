package ralrivo.module

import skip.lib.Array
import skip.lib.Codable
import skip.lib.CodingKey
import skip.lib.DecodableCompanion
import skip.lib.Decoder
import skip.lib.Encoder
import skip.lib.Hasher
import skip.lib.Identifiable
import skip.lib.MutableStruct
import skip.lib.RawRepresentable
import skip.lib.Sendable
import skip.lib.sref

class MartaRouterV6: TRPCClientData, Sendable {

	// Output Types
	class GetAllTrainStopsOutputType: Codable, MutableStruct {
		private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null) : CodingKey, RawRepresentable<String> {
			stops("stops");
		}

		constructor(stops: Array<GetAllTrainStopsOutputType.Stops>) {
			this.stops = stops
		}

		constructor(from: Decoder) {
			val container = from.container(keyedBy = CodingKeys::class)
			var stops_decoded = Array<GetAllTrainStopsOutputType.Stops>()
			var stopsContainer = container.nestedUnkeyedContainer(forKey = CodingKeys.stops)
			// Each decode_2 call consumes one element, so the loop ends after the last stop. An
			// empty JSON array yields an empty stops list.
			while (!(stopsContainer.isAtEnd)) {
				var stopsContainer_ = stopsContainer.decode_2(GetAllTrainStopsOutputType.Stops::class)
				stops_decoded.append(stopsContainer_)
			}
			this.stops = stops_decoded
		}

		override fun equals(other: Any?): Boolean {
			if (other !is GetAllTrainStopsOutputType) {
				return false
			}
			// Equality depends only on stops, compared element by element through Stops.equals, so
			// order matters.
			return this.stops == other.stops
		}

		override fun hashCode(): Int {
			// This combines the same fields that equals compares, so equal values always hash
			// equally.
			var result = 1
			result = Hasher.combine(result, this.stops)
			return result
		}

		override fun encode(to: Encoder) {
			// This writes under the same key the decoder reads, so encoding and then decoding
			// gives back an equal value.
			var container = to.container(keyedBy = CodingKeys::class)
			container.encode(this.stops, forKey = CodingKeys.stops)
		}

		override fun scopy(): MutableStruct {
			// The copy is built from the getter's value, not the raw field, so it goes through
			// sref like any other read.
			return GetAllTrainStopsOutputType(stops = this.stops)
		}

		internal var stops: Array<GetAllTrainStopsOutputType.Stops>
			get() = field.sref({ this.stops = it })
			set(newValue) {
				// Every setter wraps the assignment in willmutate/didmutate. A new property must
				// do the same, and supdate and smutatingcount below hold the state those calls
				// use.
				willmutate()
				field = newValue.sref()
				didmutate()
			}
		override var supdate: ((Any) -> Unit)? = null
		override var smutatingcount = 0

		class Stops: Codable, Identifiable<Double>, StopProtocol, MutableStruct {
			constructor(id: Double, name: String, lat: Double, lon: Double) {
				this.id = id
				this.name = name
				this.lat = lat
				this.lon = lon
			}

			constructor(from: Decoder) {
				val container = from.container(keyedBy = CodingKeys::class)
				// The id is decoded as a Double to match Identifiable<Double>, so a JSON integer
				// id is read as a floating-point value.
				this.id = container.decode_4(Double::class, forKey = CodingKeys.id)
				this.name = container.decode_3(String::class, forKey = CodingKeys.name_)
				this.lat = container.decode_4(Double::class, forKey = CodingKeys.lat)
				this.lon = container.decode_4(Double::class, forKey = CodingKeys.lon)
			}

			override fun equals(other: Any?): Boolean {
				if (other !is GetAllTrainStopsOutputType.Stops) {
					return false
				}
				return this.id == other.id &&
					this.name == other.name &&
					this.lat == other.lat &&
					this.lon == other.lon
			}

			override fun hashCode(): Int {
				var result = 1
				result = Hasher.combine(result, this.id)
				result = Hasher.combine(result, this.name)
				result = Hasher.combine(result, this.lat)
				result = Hasher.combine(result, this.lon)
				return result
			}

			override fun encode(to: Encoder) {
				var container = to.container(keyedBy = CodingKeys::class)
				container.encode(this.id, forKey = CodingKeys.id)
				container.encode(this.name, forKey = CodingKeys.name_)
				container.encode(this.lat, forKey = CodingKeys.lat)
				container.encode(this.lon, forKey = CodingKeys.lon)
			}

			override fun scopy(): MutableStruct {
				return Stops(id = this.id, name = this.name, lat = this.lat, lon = this.lon)
			}

			override var id: Double
				get() = field
				set(newValue) {
					willmutate()
					field = newValue
					didmutate()
				}
			override var supdate: ((Any) -> Unit)? = null
			override var smutatingcount = 0
			override var lat: Double
				get() = field
				set(newValue) {
					willmutate()
					field = newValue
					didmutate()
				}
			override var lon: Double
				get() = field
				set(newValue) {
					willmutate()
					field = newValue
					didmutate()
				}
			override var name: String
				get() = field
				set(newValue) {
					willmutate()
					field = newValue
					didmutate()
				}

			private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null) : CodingKey, RawRepresentable<String> {
				id("id"),
				/**
				 * The entry is named name_ because Kotlin enum entries already have a name
				 * property. Its raw value is still "name", so the JSON key is unchanged.
				 */
				name_("name"),
				lat("lat"),
				lon("lon");
			}

			companion object: DecodableCompanion<Stops> {
				override fun init(from: Decoder): Stops = Stops(from = from)

				/**
				 * This maps a raw JSON key to its coding key. Any key not listed returns null.
				 */
				private fun CodingKeys(rawValue: String): CodingKeys? {
					return when (rawValue) {
						"id" -> CodingKeys.id
						"name" -> CodingKeys.name_
						"lat" -> CodingKeys.lat
						"lon" -> CodingKeys.lon
						else -> null
					}
				}
			}
		}

		companion object: DecodableCompanion<GetAllTrainStopsOutputType> {
			override fun init(from: Decoder): GetAllTrainStopsOutputType = GetAllTrainStopsOutputType(from = from)

			private fun CodingKeys(rawValue: String): CodingKeys? {
				return when (rawValue) {
					"stops" -> CodingKeys.stops
					else -> null
				}
			}
		}
	}

	class GetAndroidBetaVersionOutputType: Codable, Sendable, MutableStruct {
		private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null) : CodingKey, RawRepresentable<String> {
			version("version");
		}

		constructor(version: GetAndroidBetaVersionOutputType.Version) {
			this.version = version
		}

		constructor(from: Decoder) {
			val container = from.container(keyedBy = CodingKeys::class)
			// The version field is a nested JSON object, decoded through Version's own decoding
			// constructor.
			this.version = container.decode(GetAndroidBetaVersionOutputType.Version::class, forKey = CodingKeys.version)
		}

		override fun equals(other: Any?): Boolean {
			if (other !is GetAndroidBetaVersionOutputType) {
				return false
			}
			return this.version == other.version
		}

		override fun hashCode(): Int {
			var result = 1
			result = Hasher.combine(result, this.version)
			return result
		}

		override fun encode(to: Encoder) {
			var container = to.container(keyedBy = CodingKeys::class)
			container.encode(this.version, forKey = CodingKeys.version)
		}

		override fun scopy(): MutableStruct {
			return GetAndroidBetaVersionOutputType(version = this.version)
		}

		internal var version: GetAndroidBetaVersionOutputType.Version
			get() = field.sref({ this.version = it })
			set(newValue) {
				willmutate()
				field = newValue.sref()
				didmutate()
			}
		override var supdate: ((Any) -> Unit)? = null
		override var smutatingcount = 0

		class Version: Codable, Sendable, MutableStruct {
			constructor(build: Int, version: String, url: String) {
				this.build = build
				this.version = version
				this.url = url
			}

			constructor(from: Decoder) {
				val container = from.container(keyedBy = CodingKeys::class)
				// The build number is decoded as Int. The version and url strings are read
				// separately, so a change to one does not affect the others.
				this.build = container.decode_8(Int::class, forKey = CodingKeys.build)
				this.version = container.decode_3(String::class, forKey = CodingKeys.version)
				this.url = container.decode_3(String::class, forKey = CodingKeys.url)
			}

			override fun equals(other: Any?): Boolean {
				if (other !is GetAndroidBetaVersionOutputType.Version) {
					return false
				}
				return this.build == other.build &&
					this.version == other.version &&
					this.url == other.url
			}

			/**
			 * This hashes build, version and url in the same order that equals compares them. Keep
			 * the two lists in step when adding a field.
			 */
			override fun hashCode(): Int {
				var result = 1
				result = Hasher.combine(result, this.build)
				result = Hasher.combine(result, this.version)
				result = Hasher.combine(result, this.url)
				return result
			}

			override fun encode(to: Encoder) {
				var container = to.container(keyedBy = CodingKeys::class)
				container.encode(this.build, forKey = CodingKeys.build)
				container.encode(this.version, forKey = CodingKeys.version)
				container.encode(this.url, forKey = CodingKeys.url)
			}

			override fun scopy(): MutableStruct {
				return Version(build = this.build, version = this.version, url = this.url)
			}

			internal var build: Int
				get() = field
				set(newValue) {
					willmutate()
					field = newValue
					didmutate()
				}
			override var supdate: ((Any) -> Unit)? = null
			override var smutatingcount = 0
			internal var url: String
				get() = field
				set(newValue) {
					willmutate()
					field = newValue
					didmutate()
				}
			internal var version: String
				get() = field
				set(newValue) {
					willmutate()
					field = newValue
					didmutate()
				}

			private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null) : CodingKey, RawRepresentable<String> {
				build("build"),
				version("version"),
				url("url");
			}

			companion object: DecodableCompanion<Version> {
				override fun init(from: Decoder): Version = Version(from = from)

				/**
				 * This lookup accepts only "build", "version" and "url" and returns null for any
				 * other key.
				 */
				private fun CodingKeys(rawValue: String): CodingKeys? {
					return when (rawValue) {
						"build" -> CodingKeys.build
						"version" -> CodingKeys.version
						"url" -> CodingKeys.url
						else -> null
					}
				}
			}
		}

		companion object: DecodableCompanion<GetAndroidBetaVersionOutputType> {
			override fun init(from: Decoder): GetAndroidBetaVersionOutputType = GetAndroidBetaVersionOutputType(from = from)

			private fun CodingKeys(rawValue: String): CodingKeys? {
				return when (rawValue) {
					"version" -> CodingKeys.version
					else -> null
				}
			}
		}
	}
}
