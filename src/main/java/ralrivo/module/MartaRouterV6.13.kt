package ralrivo.module

import skip.lib.Array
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

// Nested alert result types with their decoding, encoding and copy-on-write handling.
// GetGeneralAlertsOutputType uses a CodingKeys enum declared elsewhere in this class.
class MartaRouterV6: TRPCClientData, Sendable {

/**
 * Alert response with a single required "alerts" array. Each setter wraps its assignment in
 * willmutate()/didmutate(), and the constructors assign through the setters, so every field change
 * takes the same path.
 */
class GetGeneralAlertsOutputType: Codable, MutableStruct {

    override var supdate: ((Any) -> Unit)? = null

    override var smutatingcount: Int = 0

    constructor(alerts: Array<Alerts>) {
        this.setAlerts(alerts)
    }

    private var alerts: Array<Alerts> = Array()
    internal fun getAlerts(): Array<Alerts> {
        // Changes made through the returned reference are written back here.
        return this.alerts.sref({ this.setAlerts(it) })
    }
    internal fun setAlerts(newValue: Array<Alerts>) {
        // The incoming array is passed through sref() before willmutate() runs, so the bracketed
        // section holds only the assignment itself.
        val newAlerts = newValue.sref()
        willmutate()
        alerts = newAlerts
        didmutate()
    }

    constructor(from: Decoder) {
        val container_ = from.container(keyedBy = CodingKeys::class)
        var alerts: Array<Alerts> = Array()
        // The array is read with nestedUnkeyedContainer rather than decodeIfPresent, so the
        // "alerts" key must be present. An empty JSON array yields an empty Array.
        var alertsContainer = container_.nestedUnkeyedContainer(forKey = CodingKeys.alerts)
        // Elements are read in wire order until the container reports its end, so the Array keeps
        // the element order of the payload.
        while (!alertsContainer.isAtEnd) {
            alerts.append(alertsContainer.decode(Alerts::class))
        }
        this.setAlerts(alerts)
    }
    override fun encode(to: Encoder) {
        var container = to.container(keyedBy = CodingKeys::class)
        container.encode(this.getAlerts(), forKey = CodingKeys.alerts)
    }

    /**
     * The copy is built through the constructor and so goes through setAlerts like any other
     * assignment.
     */
    override fun scopy(): MutableStruct = GetGeneralAlertsOutputType(this.getAlerts())
    override fun equals(other: Any?): Boolean {
        if (other !is GetGeneralAlertsOutputType) return false
        return (this.getAlerts() == other.getAlerts())
    }
    /**
     * Combines the same fields that equals compares, so equal values always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = 1
        result = Hasher.combine(result, this.getAlerts())
        return result
    }

    class Alerts: Codable, MutableStruct {

        override var supdate: ((Any) -> Unit)? = null

        override var smutatingcount: Int = 0

        constructor(typeId: String? = null, type: String? = null, data: Array<Data>) {
            this.setTypeId(typeId)
            this.setType(type)
            this.setData(data)
        }
        /**
         * The raw values are the JSON key names. data_ is encoded under "data", so the Kotlin case
         * name and the wire name differ here.
         */
        private enum class CodingKeys(override val rawValue: String, unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
            typeId("typeId"),
            type("type"),
            data_("data");
        }

        private var typeId: String? = null
        internal fun getTypeId(): String? {
            return this.typeId
        }
        internal fun setTypeId(newValue: String?) {
            willmutate()
            typeId = newValue
            didmutate()
        }

        private var type: String? = null
        internal fun getType(): String? {
            return this.type
        }
        internal fun setType(newValue: String?) {
            willmutate()
            type = newValue
            didmutate()
        }

        private var data: Array<Data> = Array()
        internal fun getData(): Array<Data> {
            // Changes made through the returned reference are written back here.
            return this.data.sref({ this.setData(it) })
        }
        internal fun setData(newValue: Array<Data>) {
            val newData = newValue.sref()
            willmutate()
            data = newData
            didmutate()
        }

        constructor(from: Decoder) {
            val container_ = from.container(keyedBy = CodingKeys::class)
            // Decoding a missing key or an explicit null both leave the field null.
            this.setTypeId(container_.decodeIfPresent(String::class, forKey = CodingKeys.typeId) ?: null)
            this.setType(container_.decodeIfPresent(String::class, forKey = CodingKeys.type) ?: null)
            var data: Array<Data> = Array()
            // Unlike typeId and type, "data" is not optional. A missing key fails decoding of the
            // whole Alerts element.
            var dataContainer = container_.nestedUnkeyedContainer(forKey = CodingKeys.data_)
            while (!dataContainer.isAtEnd) {
                data.append(dataContainer.decode(Data::class))
            }
            this.setData(data)
        }
        override fun encode(to: Encoder) {
            var container = to.container(keyedBy = CodingKeys::class)
            // encodeIfPresent drops null fields, so a decoded explicit null is written back as an
            // absent key rather than as null.
            container.encodeIfPresent(this.getTypeId(), forKey = CodingKeys.typeId)
            container.encodeIfPresent(this.getType(), forKey = CodingKeys.type)
            container.encode(this.getData(), forKey = CodingKeys.data_)
        }

        override fun scopy(): MutableStruct = Alerts(this.getTypeId(), this.getType(), this.getData())
        override fun equals(other: Any?): Boolean {
            if (other !is Alerts) return false
            return (this.getTypeId() == other.getTypeId() && this.getType() == other.getType() && this.getData() == other.getData())
        }
        /**
         * Fields are combined in the same order they are compared in equals. Adding a field means
         * updating the constructor, encode, scopy, equals and hashCode together.
         */
        override fun hashCode(): Int {
            var result = 1
            result = Hasher.combine(result, this.getTypeId())
            result = Hasher.combine(result, this.getType())
            result = Hasher.combine(result, this.getData())
            return result
        }

        class Data: Codable, MutableStruct {

            override var supdate: ((Any) -> Unit)? = null

            override var smutatingcount: Int = 0

            /**
             * expired is the only required field of Data. The five strings default to null.
             */
            constructor(messageId: String? = null, title: String? = null, desc: String? = null, expiryDate: String? = null, location: String? = null, expired: Boolean) {
                this.setMessageId(messageId)
                this.setTitle(title)
                this.setDesc(desc)
                this.setExpiryDate(expiryDate)
                this.setLocation(location)
                this.setExpired(expired)
            }
            private enum class CodingKeys(override val rawValue: String, unusedp: Nothing? = null): CodingKey, RawRepresentable<String> {
                messageId("messageId"),
                title("title"),
                desc("desc"),
                expiryDate("expiryDate"),
                location("location"),
                expired("expired");
            }

            private var messageId: String? = null
            internal fun getMessageId(): String? {
                return this.messageId
            }
            internal fun setMessageId(newValue: String?) {
                willmutate()
                messageId = newValue
                didmutate()
            }

            private var title: String? = null
            internal fun getTitle(): String? {
                return this.title
            }
            internal fun setTitle(newValue: String?) {
                willmutate()
                title = newValue
                didmutate()
            }

            private var desc: String? = null
            internal fun getDesc(): String? {
                return this.desc
            }
            internal fun setDesc(newValue: String?) {
                willmutate()
                desc = newValue
                didmutate()
            }

            private var expiryDate: String? = null
            internal fun getExpiryDate(): String? {
                return this.expiryDate
            }
            internal fun setExpiryDate(newValue: String?) {
                willmutate()
                expiryDate = newValue
                didmutate()
            }

            private var location: String? = null
            internal fun getLocation(): String? {
                return this.location
            }
            internal fun setLocation(newValue: String?) {
                willmutate()
                location = newValue
                didmutate()
            }

            private var expired: Boolean = false
            internal fun getExpired(): Boolean {
                return this.expired
            }
            internal fun setExpired(newValue: Boolean) {
                willmutate()
                expired = newValue
                didmutate()
            }

            constructor(from: Decoder) {
                val container_ = from.container(keyedBy = CodingKeys::class)
                this.setMessageId(container_.decodeIfPresent(String::class, forKey = CodingKeys.messageId) ?: null)
                this.setTitle(container_.decodeIfPresent(String::class, forKey = CodingKeys.title) ?: null)
                this.setDesc(container_.decodeIfPresent(String::class, forKey = CodingKeys.desc) ?: null)
                this.setExpiryDate(container_.decodeIfPresent(String::class, forKey = CodingKeys.expiryDate) ?: null)
                this.setLocation(container_.decodeIfPresent(String::class, forKey = CodingKeys.location) ?: null)
                // expired is read with decode rather than decodeIfPresent, so a message without it
                // fails decoding, and with it the enclosing alert and the whole response.
                this.setExpired(container_.decode(Boolean::class, forKey = CodingKeys.expired))
            }
            override fun encode(to: Encoder) {
                var container = to.container(keyedBy = CodingKeys::class)
                container.encodeIfPresent(this.getMessageId(), forKey = CodingKeys.messageId)
                container.encodeIfPresent(this.getTitle(), forKey = CodingKeys.title)
                container.encodeIfPresent(this.getDesc(), forKey = CodingKeys.desc)
                container.encodeIfPresent(this.getExpiryDate(), forKey = CodingKeys.expiryDate)
                container.encodeIfPresent(this.getLocation(), forKey = CodingKeys.location)
                // expired is always written, even when false, because it is not optional.
                container.encode(this.getExpired(), forKey = CodingKeys.expired)
            }

            override fun scopy(): MutableStruct = Data(this.getMessageId(), this.getTitle(), this.getDesc(), this.getExpiryDate(), this.getLocation(), this.getExpired())
            override fun equals(other: Any?): Boolean {
                if (other !is Data) return false
                return (this.getMessageId() == other.getMessageId() && this.getTitle() == other.getTitle() && this.getDesc() == other.getDesc() && this.getExpiryDate() == other.getExpiryDate() && this.getLocation() == other.getLocation() && this.getExpired() == other.getExpired())
            }
            override fun hashCode(): Int {
                var result = 1
                result = Hasher.combine(result, this.getMessageId())
                result = Hasher.combine(result, this.getTitle())
                result = Hasher.combine(result, this.getDesc())
                result = Hasher.combine(result, this.getExpiryDate())
                result = Hasher.combine(result, this.getLocation())
                result = Hasher.combine(result, this.getExpired())
                return result
            }

            /**
             * decode(Data::class) builds elements through this init, which lets nested arrays of
             * Data be decoded.
             */
            companion object: DecodableCompanion<Data> {
                override fun init(from: Decoder): Data = Data(from)

                /**
                 * Maps a JSON key back to its case and returns null for unknown keys. The strings
                 * must match the enum's raw values exactly.
                 */
                private fun CodingKeys(rawValue: String): CodingKeys? {
                    return when (rawValue) {
                        "messageId" -> CodingKeys.messageId
                        "title" -> CodingKeys.title
                        "desc" -> CodingKeys.desc
                        "expiryDate" -> CodingKeys.expiryDate
                        "location" -> CodingKeys.location
                        "expired" -> CodingKeys.expired
                        else -> null
                    }
                }
            }
        }

        companion object: DecodableCompanion<Alerts> {
            override fun init(from: Decoder): Alerts = Alerts(from)

            /**
             * "data" maps to data_ to match the raw value declared in the enum.
             */
            private fun CodingKeys(rawValue: String): CodingKeys? {
                return when (rawValue) {
                    "typeId" -> CodingKeys.typeId
                    "type" -> CodingKeys.type
                    "data" -> CodingKeys.data_
                    else -> null
                }
            }
        }
    }

    companion object: DecodableCompanion<GetGeneralAlertsOutputType> {
        override fun init(from: Decoder): GetGeneralAlertsOutputType = GetGeneralAlertsOutputType(from)

        /**
         * Only "alerts" is recognised. Any other key returns null.
         */
        private fun CodingKeys(rawValue: String): CodingKeys? {
            return when (rawValue) {
                "alerts" -> CodingKeys.alerts
                else -> null
            }
        }
    }
}

}
