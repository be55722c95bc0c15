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

	class GetStopTimesForStopOutputType: Codable, MutableStruct {
		class StopTimes: Codable, MutableStruct {
			class Stop: Codable, Identifiable<Double>, MutableStruct {
				override var id: Double
					set(newValue) {
						// Each setter wraps the assignment in willmutate and didmutate so the
						// MutableStruct bookkeeping (smutatingcount, supdate) sees every change; a
						// plain assignment would skip that notification.
						willmutate()
						field = newValue
						didmutate()
					}
				internal var lat: Double
					set(newValue) {
						willmutate()
						field = newValue
						didmutate()
					}
				internal var lon: Double
					set(newValue) {
						willmutate()
						field = newValue
						didmutate()
					}
				internal var name: String
					set(newValue) {
						willmutate()
						field = newValue
						didmutate()
					}

				private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
					id("id"),
					/**
					 * Kotlin enums already have a built-in name property, so this entry is called
					 * name_ while its raw value keeps the JSON key "name".
					 */
					name_("name"),
					lat("lat"),
					lon("lon");
				}

				override var supdate: ((Any) -> Unit)? = null
				override var smutatingcount = 0

				constructor(id: Double, name: String, lat: Double, lon: Double) {
					this.id = id
					this.name = name
					this.lat = lat
					this.lon = lon
				}

				/**
				 * Every key is required and none of the fields is optional, so decoding fails if
				 * any of id, name, lat or lon is absent.
				 */
				@Suppress("NAME_SHADOWING") constructor(from: Decoder) {
					val container = from.container(keyedBy = CodingKeys::class)
					this.id = container.decode(type = Double::class, forKey = CodingKeys.id)
					this.name = container.decode(type = String::class, forKey = CodingKeys.name_)
					this.lat = container.decode(type = Double::class, forKey = CodingKeys.lat)
					this.lon = container.decode(type = Double::class, forKey = CodingKeys.lon)
				}
				override fun encode(to: Encoder) {
					val container = to.container(keyedBy = CodingKeys::class)
					container.encode(id, forKey = CodingKeys.id)
					container.encode(name, forKey = CodingKeys.name_)
					container.encode(lat, forKey = CodingKeys.lat)
					container.encode(lon, forKey = CodingKeys.lon)
				}

				override fun equals(other: Any?): Boolean {
					if (other !is Stop) {
						// For a value of another type this falls back to the inherited equals
						// instead of comparing fields.
						return super.equals(other)
					}
					return id == other.id && name == other.name && lat == other.lat && lon == other.lon
				}

				/**
				 * Hashes the same four fields that equals compares, starting from 1, so equal
				 * stops always hash equal; keep both lists in step when adding a field.
				 */
				override fun hashCode(): Int = Hasher.combine(Hasher.combine(Hasher.combine(Hasher.combine(1, id), name), lat), lon)

				/**
				 * Builds a fresh Stop from the current field values, so changes to the copy do not
				 * touch this instance.
				 */
				override fun scopy(): MutableStruct = Stop(id, name, lat, lon)

				companion object: DecodableCompanion<Stop> {
					override fun init(from: Decoder): Stop = Stop(from)

					// Maps a JSON key back to its CodingKeys entry and returns null for any
					// unknown key; keep it in step with the enum above.
					@Suppress("NAME_SHADOWING", "UNUSED_PARAMETER") private fun CodingKeys(rawValue: String): CodingKeys? {
						when (rawValue) {
							"id" -> return CodingKeys.id
							"name" -> return CodingKeys.name_
							"lat" -> return CodingKeys.lat
							"lon" -> return CodingKeys.lon
						}
						return null
					}
				}
			}

			private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
				tripId("tripId"),
				arrivalTime("arrivalTime"),
				stopId("stopId"),
				stopSequence("stopSequence"),
				distanceTraveled("distanceTraveled"),
				stop("stop");
			}

			internal var arrivalTime: String
				set(newValue) {
					willmutate()
					field = newValue
					didmutate()
				}
			internal var distanceTraveled: Double
				set(newValue) {
					willmutate()
					field = newValue
					didmutate()
				}
			internal var stop: Stop
				get() = field.sref({ this.stop = it })
				set(newValue) {
					// The incoming Stop goes through sref before storing, so this holder does not
					// share it with the caller's variable.
					@Suppress("NAME_SHADOWING") val newValue = newValue.sref()
					willmutate()
					field = newValue
					didmutate()
				}
			internal var stopId: Double
				set(newValue) {
					willmutate()
					field = newValue
					didmutate()
				}
			internal var stopSequence: Double
				set(newValue) {
					willmutate()
					field = newValue
					didmutate()
				}
			internal var tripId: Double
				set(newValue) {
					willmutate()
					field = newValue
					didmutate()
				}

			override var supdate: ((Any) -> Unit)? = null
			override var smutatingcount = 0

			constructor(tripId: Double, arrivalTime: String, stopId: Double, stopSequence: Double, distanceTraveled: Double, stop: Stop) {
				this.tripId = tripId
				this.arrivalTime = arrivalTime
				this.stopId = stopId
				this.stopSequence = stopSequence
				this.distanceTraveled = distanceTraveled
				this.stop = stop
			}

			/**
			 * Like Stop, every key here is required, including the nested stop object, which is
			 * decoded with its own rules.
			 */
			@Suppress("NAME_SHADOWING") constructor(from: Decoder) {
				val container = from.container(keyedBy = CodingKeys::class)
				this.tripId = container.decode(type = Double::class, forKey = CodingKeys.tripId)
				this.arrivalTime = container.decode(type = String::class, forKey = CodingKeys.arrivalTime)
				this.stopId = container.decode(type = Double::class, forKey = CodingKeys.stopId)
				this.stopSequence = container.decode(type = Double::class, forKey = CodingKeys.stopSequence)
				this.distanceTraveled = container.decode(type = Double::class, forKey = CodingKeys.distanceTraveled)
				this.stop = container.decode(type = Stop::class, forKey = CodingKeys.stop)
			}
			override fun encode(to: Encoder) {
				val container = to.container(keyedBy = CodingKeys::class)
				container.encode(tripId, forKey = CodingKeys.tripId)
				container.encode(arrivalTime, forKey = CodingKeys.arrivalTime)
				container.encode(stopId, forKey = CodingKeys.stopId)
				container.encode(stopSequence, forKey = CodingKeys.stopSequence)
				container.encode(distanceTraveled, forKey = CodingKeys.distanceTraveled)
				container.encode(stop, forKey = CodingKeys.stop)
			}

			override fun equals(other: Any?): Boolean {
				if (other !is StopTimes) {
					return super.equals(other)
				}
				return tripId == other.tripId && arrivalTime == other.arrivalTime && stopId == other.stopId && stopSequence == other.stopSequence && distanceTraveled == other.distanceTraveled && stop == other.stop
			}

			/**
			 * Combines the same six fields, in the same order, that equals checks.
			 */
			override fun hashCode(): Int = Hasher.combine(Hasher.combine(Hasher.combine(Hasher.combine(Hasher.combine(Hasher.combine(1, tripId), arrivalTime), stopId), stopSequence), distanceTraveled), stop)

			override fun scopy(): MutableStruct = StopTimes(tripId, arrivalTime, stopId, stopSequence, distanceTraveled, stop)

			companion object: DecodableCompanion<StopTimes> {
				override fun init(from: Decoder): StopTimes = StopTimes(from)

				@Suppress("NAME_SHADOWING", "UNUSED_PARAMETER") private fun CodingKeys(rawValue: String): CodingKeys? {
					when (rawValue) {
						"tripId" -> return CodingKeys.tripId
						"arrivalTime" -> return CodingKeys.arrivalTime
						"stopId" -> return CodingKeys.stopId
						"stopSequence" -> return CodingKeys.stopSequence
						"distanceTraveled" -> return CodingKeys.distanceTraveled
						"stop" -> return CodingKeys.stop
					}
					return null
				}
			}
		}

		private enum class CodingKeys(override val rawValue: String, @Suppress("UNUSED_PARAMETER") unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
			directionName("directionName"),
			stopTimes("stopTimes");
		}

		internal var directionName: String
			set(newValue) {
				willmutate()
				field = newValue
				didmutate()
			}
		internal var stopTimes: Array<StopTimes>
			get() = field.sref({ this.stopTimes = it })
			set(newValue) {
				@Suppress("NAME_SHADOWING") val newValue = newValue.sref()
				willmutate()
				field = newValue
				didmutate()
			}

		override var supdate: ((Any) -> Unit)? = null
		override var smutatingcount = 0

		constructor(directionName: String, stopTimes: Array<StopTimes>) {
			this.directionName = directionName
			this.stopTimes = stopTimes
		}

		@Suppress("NAME_SHADOWING") constructor(from: Decoder) {
			val container = from.container(keyedBy = CodingKeys::class)
			this.directionName = container.decode(type = String::class, forKey = CodingKeys.directionName)
			// The element type is passed separately because Kotlin erases generics at runtime, so
			// Array::class alone cannot tell the decoder to build StopTimes values.
			this.stopTimes = container.decode(type = Array::class, elementType = StopTimes::class, forKey = CodingKeys.stopTimes)
		}
		override fun encode(to: Encoder) {
			val container = to.container(keyedBy = CodingKeys::class)
			container.encode(directionName, forKey = CodingKeys.directionName)
			container.encode(stopTimes, forKey = CodingKeys.stopTimes)
		}

		override fun equals(other: Any?): Boolean {
			if (other !is GetStopTimesForStopOutputType) {
				return super.equals(other)
			}
			// The two arrays are compared element by element through StopTimes.equals.
			return directionName == other.directionName && stopTimes == other.stopTimes
		}

		override fun hashCode(): Int = Hasher.combine(Hasher.combine(1, directionName), stopTimes)

		override fun scopy(): MutableStruct = GetStopTimesForStopOutputType(directionName, stopTimes)

		companion object: DecodableCompanion<GetStopTimesForStopOutputType> {
			override fun init(from: Decoder): GetStopTimesForStopOutputType = GetStopTimesForStopOutputType(from)

			@Suppress("NAME_SHADOWING", "UNUSED_PARAMETER") private fun CodingKeys(rawValue: String): CodingKeys? {
				when (rawValue) {
					"directionName" -> return CodingKeys.directionName
					"stopTimes" -> return CodingKeys.stopTimes
				}
				return null
			}
		}
	}
}
