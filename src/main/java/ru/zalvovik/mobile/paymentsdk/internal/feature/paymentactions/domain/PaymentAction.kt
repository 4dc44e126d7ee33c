/*
 * Models the next step a payment flow should take as one sealed hierarchy. The hierarchy is
 * decoded from JSON and can also be passed through Android Parcels. JSON picks the subclass
 * through the "actionType" key, whose value must match a subclass's SerialName, such as "fail" or
 * "redirectGet". Where a subclass has title or message fields, a missing one falls back to an
 * empty string. Each subclass writes its fields to a Parcel in a fixed order in writeToParcel, and
 * its CREATOR reads them back in that same order, so the two must be changed together. Most
 * subclasses compare and hash by their fields, while five keep the identity equality of Any.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.data.FailType

/**
 * Every subclass passes its own fixed PaymentActionType constant to this constructor, so type
 * always agrees with the concrete class. An object rebuilt from a Parcel gets type from that
 * constructor call rather than from the parcel data, which is why no subclass writes it to the
 * Parcel.
 */
@Serializable
@JsonClassDiscriminator("actionType")
internal sealed class PaymentAction(
    @SerialName("actionType")
    val type: PaymentActionType,
) : Parcelable {

    /**
     * Parcel layout is title, message, then url. Android's writeString and readString carry a null
     * through, so a missing url comes back as null rather than as an empty string.
     */
    @SerialName("success")
    @Serializable
    class Success(
        val title: String = "",
        val message: String = "",
        val url: String? = null,
    ) : PaymentAction(PaymentActionType.SUCCESS) {

        companion object {
            /**
             * Android looks up a static field named CREATOR when it unparcels an object. JvmField
             * exposes this companion property as that static field on the class instead of as a
             * getter, and every subclass below repeats the pattern.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Success> = object : Parcelable.Creator<Success> {
                override fun createFromParcel(parcel: Parcel): Success {
                    // title and message are unwrapped with !! because writeToParcel always writes
                    // non-null strings for them; a parcel with a null in either slot throws
                    // NullPointerException here.
                    return Success(
                        title = parcel.readString()!!,
                        message = parcel.readString()!!,
                        url = parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<Success?> {
                    // Returns an array of the requested size filled with nulls, which is what
                    // Parcelable.Creator needs when a typed array of these objects is unparcelled.
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            // Zero states that none of the written fields is a file descriptor or other special
            // object.
            return 0
        }

        /**
         * Compares all three fields by value. The url comparison is null-safe, so two instances
         * without a url are equal when their titles and messages match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            if (title != other.title) return false
            if (message != other.message) return false
            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the same fields as equals, so equal objects hash alike. Example: empty title
            // and message each hash to 0 and a null url adds 0, so the result is 31 * (31 * 0 + 0)
            // + 0 = 0.
            var result = title.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + (url?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Produces text such as Success(title=Done, message=, url=null), printing every field
            // in full.
            return buildString {
                append("Success")
                append("(")
                append("title=$title, ")
                append("message=$message, ")
                append("url=$url")
                append(")")
            }
        }

        /**
         * The write order here must mirror the read order in createFromParcel, or the fields are
         * read into the wrong slots.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(message)
            out.writeString(url)
        }
    }

    /**
     * isRepeatableForPaymentId defaults to false. failType defaults to FailType.UNKNOWN when JSON
     * omits it, but it is nullable, so an explicit null is kept and survives the Parcel round
     * trip.
     */
    @SerialName("fail")
    @Serializable
    class Fail(
        val title: String = "",
        val message: String = "",
        val isRepeatableForPaymentId: Boolean = false,
        val failType: FailType? = FailType.UNKNOWN,
    ) : PaymentAction(PaymentActionType.FAIL) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Fail> = object : Parcelable.Creator<Fail> {
                override fun createFromParcel(parcel: Parcel): Fail {
                    // The layout read here is title, message, an int for the flag, a presence int,
                    // and then the enum name only when the presence int is nonzero. Any nonzero
                    // flag reads as true. valueOf throws IllegalArgumentException if the stored
                    // name is not a current FailType constant.
                    return Fail(
                        title = parcel.readString()!!,
                        message = parcel.readString()!!,
                        isRepeatableForPaymentId = parcel.readInt() != 0,
                        failType = if (parcel.readInt() != 0) FailType.valueOf(parcel.readString()!!) else null,
                    )
                }

                override fun newArray(size: Int): Array<Fail?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Two Fail objects are equal only when all four fields match, so the same message with a
         * different failType gives unequal objects.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Fail) return false

            if (title != other.title) return false
            if (message != other.message) return false
            if (isRepeatableForPaymentId != other.isRepeatableForPaymentId) return false
            if (failType != other.failType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + message.hashCode()
            // The Boolean contributes 1 or 0. Example: empty title and message, a repeatable flag
            // of true and a null failType give 0, then 0, then 31 * 0 + 1 = 1, then 31 * 1 + 0 =
            // 31.
            result = 31 * result + (if (isRepeatableForPaymentId) 1 else 0)
            result = 31 * result + (failType?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Fail(title=$title, message=$message, isRepeatableForPaymentId=$isRepeatableForPaymentId, failType=$failType)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(message)
            // The Boolean is stored as an int, 1 for true and 0 for false, and the reader accepts
            // any nonzero value as true.
            out.writeInt(if (isRepeatableForPaymentId) 1 else 0)
            // The presence int lets the reader tell null from a value before it tries to read a
            // string. The enum is stored by name, so renaming a FailType constant makes parcels
            // that hold the old name fail in valueOf.
            if (failType == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(failType.name)
            }
        }
    }

    /**
     * Layout is two strings, title then message. Equality, hashing and toString use both fields.
     */
    @SerialName("unknown")
    @Serializable
    class Unknown(
        val title: String = "",
        val message: String = "",
    ) : PaymentAction(PaymentActionType.UNKNOWN) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Unknown> = object : Parcelable.Creator<Unknown> {
                override fun createFromParcel(parcel: Parcel): Unknown {
                    return Unknown(
                        title = parcel.readString()!!,
                        message = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<Unknown?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Equality is by value over title and message only.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Unknown) return false

            if (title != other.title) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            // Example: title "a" and message "" give 31 * "a".hashCode() + 0.
            var result = title.hashCode()
            result = 31 * result + message.hashCode()
            return result
        }

        override fun toString(): String {
            return "Unknown(title=$title, message=$message)"
        }

        /**
         * The write order must match createFromParcel, which reads title first and then message.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(message)
        }
    }

    /**
     * equals, hashCode and toString are not overridden, so instances compare by identity. Two
     * objects with the same title and message are not equal, and toString shows the default class
     * name and hash rather than the fields.
     */
    @SerialName("waitForMerchantConfirmation")
    @Serializable
    class WaitForMerchantConfirmation(
        val title: String = "",
        val message: String = "",
    ) : PaymentAction(PaymentActionType.WAIT_FOR_MERCHANT_CONFIRMATION) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WaitForMerchantConfirmation> =
                object : Parcelable.Creator<WaitForMerchantConfirmation> {
                    override fun createFromParcel(parcel: Parcel): WaitForMerchantConfirmation {
                        // Reads the two strings in the order writeToParcel wrote them. A null in
                        // either slot throws NullPointerException.
                        return WaitForMerchantConfirmation(
                            title = parcel.readString()!!,
                            message = parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<WaitForMerchantConfirmation?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes title before message, matching the reader above.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(message)
        }
    }

    /**
     * Same shape and Parcel layout as Unknown, but with field-based equality under its own type
     * constant.
     */
    @SerialName("wait")
    @Serializable
    class Wait(
        val title: String = "",
        val message: String = ""
    ) : PaymentAction(PaymentActionType.WAIT) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Wait> = object : Parcelable.Creator<Wait> {
                override fun createFromParcel(parcel: Parcel): Wait {
                    return Wait(
                        title = parcel.readString()!!,
                        message = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<Wait?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Compares title and message by value.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Wait) return false

            if (title != other.title) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + message.hashCode()
            return result
        }

        override fun toString(): String {
            return "Wait(title=$title, message=$message)"
        }

        /**
         * Two strings only, title first, which createFromParcel relies on.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(message)
        }
    }

    /**
     * Parcel layout is title then message, and equality covers both fields.
     */
    @SerialName("waitForProvider")
    @Serializable
    class WaitForProvider(
        val title: String = "",
        val message: String = ""
    ) : PaymentAction(PaymentActionType.WAIT_FOR_PROVIDER) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WaitForProvider> = object : Parcelable.Creator<WaitForProvider> {
                override fun createFromParcel(parcel: Parcel): WaitForProvider {
                    // Both strings are required to be non-null by the !! unwraps that follow the
                    // reads.
                    return WaitForProvider(
                        title = parcel.readString()!!,
                        message = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<WaitForProvider?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WaitForProvider) return false

            if (title != other.title) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + message.hashCode()
            return result
        }

        override fun toString(): String {
            return "WaitForProvider(title=$title, message=$message)"
        }

        /**
         * The order must stay title then message to match the reader.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(message)
        }
    }

    /**
     * url and params have no defaults, so JSON that lacks either one fails to decode. Each params
     * key maps to a list of string values, which lets a key carry more than one value.
     */
    @SerialName("redirectPost")
    @Serializable
    class RedirectPost(
        val title: String = "",
        val message: String = "",
        val url: String,
        val params: Map<String, List<String>>
    ) : PaymentAction(PaymentActionType.REDIRECT_POST) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RedirectPost> = object : Parcelable.Creator<RedirectPost> {
                // Reads title, message and url, then an entry count, then that many pairs of a key
                // string and a string list. LinkedHashMap keeps the pairs in the order they were
                // written, and its initial capacity is taken from the count.
                override fun createFromParcel(parcel: Parcel): RedirectPost {
                    val title = parcel.readString()!!
                    val message = parcel.readString()!!
                    // url is read as nullable and unwrapped only when the object is built, after
                    // the params have been consumed. A null url therefore throws there, once the
                    // whole parcel section has been read.
                    val url = parcel.readString()
                    val paramsSize = parcel.readInt()
                    // Entries are taken as read, without null checks
                    @Suppress("UNCHECKED_CAST")
                    val params = LinkedHashMap<String?, List<String>?>(paramsSize).apply {
                        repeat(paramsSize) { put(parcel.readString(), parcel.createStringArrayList()) }
                    } as Map<String, List<String>>
                    return RedirectPost(title = title, message = message, url = url!!, params = params)
                }

                override fun newArray(size: Int): Array<RedirectPost?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * params is compared with Map equality, which checks keys and value lists by content
         * regardless of entry order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RedirectPost) return false

            if (title != other.title) return false
            if (message != other.message) return false
            if (url != other.url) return false
            if (params != other.params) return false

            return true
        }

        /**
         * Map.hashCode is order-independent, so two equal maps with different insertion orders
         * still give the same result.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + url.hashCode()
            result = 31 * result + params.hashCode()
            return result
        }

        override fun toString(): String {
            return "RedirectPost(title=$title, message=$message, url=$url, params=$params)"
        }

        /**
         * The entry count is written first so the reader knows how many pairs follow. Example:
         * params {"a": ["1", "2"]} is written as the int 1, the string "a", and then a string list
         * of two elements.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeString(title)
                writeString(message)
                writeString(url)
                writeInt(params.size)
                params.forEach { (key, value) ->
                    writeString(key)
                    // writeStringList is the counterpart of the createStringArrayList call in the
                    // reader, so the two must be changed together.
                    writeStringList(value)
                }
            }
        }
    }

    /**
     * The fields and Parcel layout are the same as RedirectPost; only the SerialName and the type
     * constant differ.
     */
    @SerialName("redirectGet")
    @Serializable
    class RedirectGet(
        val title: String = "",
        val message: String = "",
        val url: String,
        val params: Map<String, List<String>>
    ) : PaymentAction(PaymentActionType.REDIRECT_GET) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RedirectGet> = object : Parcelable.Creator<RedirectGet> {
                override fun createFromParcel(parcel: Parcel): RedirectGet {
                    // Reads title, message, url and the entry count in that order, then the key
                    // and list pairs.
                    val title = parcel.readString()!!
                    val message = parcel.readString()!!
                    val url = parcel.readString()
                    val paramsSize = parcel.readInt()
                    // Entries are taken as read, without null checks
                    @Suppress("UNCHECKED_CAST")
                    val params = LinkedHashMap<String?, List<String>?>(paramsSize).apply {
                        repeat(paramsSize) { put(parcel.readString(), parcel.createStringArrayList()) }
                    } as Map<String, List<String>>
                    return RedirectGet(title = title, message = message, url = url!!, params = params)
                }

                override fun newArray(size: Int): Array<RedirectGet?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Value equality over all four fields, with params compared as maps.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RedirectGet) return false

            if (title != other.title) return false
            if (message != other.message) return false
            if (url != other.url) return false
            if (params != other.params) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + url.hashCode()
            result = 31 * result + params.hashCode()
            return result
        }

        override fun toString(): String {
            return "RedirectGet(title=$title, message=$message, url=$url, params=$params)"
        }

        /**
         * Writes the count before the pairs so the reader can size its loop. An empty map writes
         * just the int 0, and the reader then builds an empty map.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeString(title)
                writeString(message)
                writeString(url)
                writeInt(params.size)
                params.forEach { (key, value) ->
                    writeString(key)
                    writeStringList(value)
                }
            }
        }
    }

    /**
     * innerHtml is bound to the JSON key "innerHTML" and has no default, so it is required.
     * baseUrl falls back to its default only when JSON omits it.
     */
    @SerialName("html")
    @Serializable
    class Html(
        @SerialName("innerHTML")
        val innerHtml: String,
        val baseUrl: String = "https://pay.example",
    ) : PaymentAction(PaymentActionType.HTML) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Html> = object : Parcelable.Creator<Html> {
                override fun createFromParcel(parcel: Parcel): Html {
                    // Reads innerHtml before baseUrl, matching writeToParcel, and requires both to
                    // be non-null.
                    return Html(innerHtml = parcel.readString()!!, baseUrl = parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Html?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Html) return false

            if (innerHtml != other.innerHtml) return false
            if (baseUrl != other.baseUrl) return false

            return true
        }

        override fun hashCode(): Int {
            var result = innerHtml.hashCode()
            result = 31 * result + baseUrl.hashCode()
            return result
        }

        /**
         * The output holds the whole innerHtml text, so its length grows with the document.
         */
        override fun toString(): String {
            return buildString {
                append("Html")
                append("(")
                append("innerHtml=$innerHtml, ")
                append("baseUrl=$baseUrl")
                append(")")
            }
        }

        /**
         * Two strings, innerHtml then baseUrl. Neither can be null because both properties are
         * non-null.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeString(innerHtml)
                writeString(baseUrl)
            }
        }
    }

    /**
     * Has no url. params is required in JSON, and its Parcel layout is title, message, an entry
     * count, then key and list pairs.
     */
    @SerialName("sbp")
    @Serializable
    class Sbp(
        val title: String = "",
        val message: String = "",
        val params: Map<String, List<String>>
    ) : PaymentAction(PaymentActionType.SBP) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Sbp> = object : Parcelable.Creator<Sbp> {
                override fun createFromParcel(parcel: Parcel): Sbp {
                    // Reads title and message first, then the count that drives the loop that
                    // rebuilds params.
                    val title = parcel.readString()!!
                    val message = parcel.readString()!!
                    val paramsSize = parcel.readInt()
                    // Entries are taken as read, without null checks
                    @Suppress("UNCHECKED_CAST")
                    val params = LinkedHashMap<String?, List<String>?>(paramsSize).apply {
                        repeat(paramsSize) { put(parcel.readString(), parcel.createStringArrayList()) }
                    } as Map<String, List<String>>
                    return Sbp(
                        title = title,
                        message = message,
                        params = params,
                    )
                }

                override fun newArray(size: Int): Array<Sbp?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Equality covers title, message and params, with params compared by content.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Sbp) return false

            if (title != other.title) return false
            if (message != other.message) return false
            if (params != other.params) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + params.hashCode()
            return result
        }

        override fun toString(): String {
            return "Sbp(title=$title, message=$message, params=$params)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeString(title)
                writeString(message)
                // also only scopes params as it. The count is written first, then each key
                // followed by its value list, in the map's iteration order.
                params.also {
                    writeInt(it.size)
                    it.forEach { (key, value) ->
                        writeString(key)
                        writeStringList(value)
                    }
                }
            }
        }
    }

    /**
     * Same fields, JSON rules and Parcel layout as Sbp, under the QR_CODE type constant.
     */
    @SerialName("qrCode")
    @Serializable
    class QrCode(
        val title: String = "",
        val message: String = "",
        val params: Map<String, List<String>>,
    ) : PaymentAction(PaymentActionType.QR_CODE) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<QrCode> = object : Parcelable.Creator<QrCode> {
                override fun createFromParcel(parcel: Parcel): QrCode {
                    // The read order is title, message, count, then pairs, mirroring
                    // writeToParcel.
                    val title = parcel.readString()!!
                    val message = parcel.readString()!!
                    val paramsSize = parcel.readInt()
                    // Entries are taken as read, without null checks
                    @Suppress("UNCHECKED_CAST")
                    val params = LinkedHashMap<String?, List<String>?>(paramsSize).apply {
                        repeat(paramsSize) { put(parcel.readString(), parcel.createStringArrayList()) }
                    } as Map<String, List<String>>
                    return QrCode(
                        title = title,
                        message = message,
                        params = params,
                    )
                }

                override fun newArray(size: Int): Array<QrCode?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Value equality over title, message and params.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QrCode) return false

            if (title != other.title) return false
            if (message != other.message) return false
            if (params != other.params) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + params.hashCode()
            return result
        }

        override fun toString(): String {
            return "QrCode(title=$title, message=$message, params=$params)"
        }

        /**
         * Writes the count and then each key with its list. The reader trusts this count to know
         * how many pairs to consume.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeString(title)
                writeString(message)
                params.also {
                    writeInt(it.size)
                    it.forEach { (key, value) ->
                        writeString(key)
                        writeStringList(value)
                    }
                }
            }
        }
    }

    /**
     * Carries no data and does not override equals, so any two instances are unequal. Its Parcel
     * form is one int marker.
     */
    @SerialName("form")
    @Serializable
    class Form : PaymentAction(PaymentActionType.FORM) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Form> = object : Parcelable.Creator<Form> {
                override fun createFromParcel(parcel: Parcel): Form {
                    // Skips the marker written by writeToParcel
                    parcel.readInt()
                    // Each call returns a new instance with no state, so nothing beyond the marker
                    // is needed to rebuild it.
                    return Form()
                }

                override fun newArray(size: Int): Array<Form?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Only the marker's presence matters, since the reader discards its value. Writing it
            // keeps this class's write and read steps in step with each other.
            out.writeInt(1)
        }
    }

    /**
     * Same empty shape and one-int Parcel marker as Form, under the REGISTER type constant.
     */
    @SerialName("register")
    @Serializable
    class Register : PaymentAction(PaymentActionType.REGISTER) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Register> = object : Parcelable.Creator<Register> {
                override fun createFromParcel(parcel: Parcel): Register {
                    // Skips the marker written by writeToParcel
                    parcel.readInt()
                    return Register()
                }

                override fun newArray(size: Int): Array<Register?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // This must stay a single int, because createFromParcel consumes exactly one int.
            out.writeInt(1)
        }
    }

    /**
     * Same empty shape and one-int Parcel marker as Form, under the AUTHORIZATION type constant.
     */
    @SerialName("authorization")
    @Serializable
    class Authorization : PaymentAction(PaymentActionType.AUTHORIZATION) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Authorization> = object : Parcelable.Creator<Authorization> {
                override fun createFromParcel(parcel: Parcel): Authorization {
                    // Skips the marker written by writeToParcel
                    parcel.readInt()
                    return Authorization()
                }

                override fun newArray(size: Int): Array<Authorization?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // This must stay a single int, because createFromParcel consumes exactly one int.
            out.writeInt(1)
        }
    }

    /**
     * Has no title. operationId and params are required in JSON, while message defaults to an
     * empty string.
     */
    @SerialName("sbpInit")
    @Serializable
    class SbpInit(
        val operationId: Long,
        val message: String = "",
        val params: Map<String, List<String>>
    ) : PaymentAction(PaymentActionType.SBP_INIT) {

        /**
         * The value is computed from params on each access and is not stored. It returns only the
         * first value, so ["x", "y"] gives "x". A missing key throws NullPointerException through
         * !!, and an empty list throws NoSuchElementException from first().
         */
        val recipientPam: String
            get() = params["recipientPam"]?.first()!!

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SbpInit> = object : Parcelable.Creator<SbpInit> {
                override fun createFromParcel(parcel: Parcel): SbpInit {
                    // Unlike the other subclasses, this layout starts with a long. It goes on with
                    // message, then the count and the pairs, and has no title slot.
                    val id = parcel.readLong()
                    val message = parcel.readString()!!
                    val paramsSize = parcel.readInt()
                    // Entries are taken as read, without null checks
                    @Suppress("UNCHECKED_CAST")
                    val params = LinkedHashMap<String?, List<String>?>(paramsSize).apply {
                        repeat(paramsSize) { put(parcel.readString(), parcel.createStringArrayList()) }
                    } as Map<String, List<String>>
                    return SbpInit(
                        operationId = id,
                        message = message,
                        params = params,
                    )
                }

                override fun newArray(size: Int): Array<SbpInit?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Compares the id, message and params by value, so the same id with different params is
         * unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SbpInit) return false

            if (operationId != other.operationId) return false
            if (message != other.message) return false
            if (params != other.params) return false

            return true
        }

        override fun hashCode(): Int {
            // Long.hashCode folds the high 32 bits into the low ones, so small ids hash to
            // themselves. Example: operationId 5, empty message and empty params give 5, then 155,
            // then 4805.
            var result = operationId.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + params.hashCode()
            return result
        }

        override fun toString(): String {
            return "SbpInit(operationId=$operationId, message=$message, params=$params)"
        }

        /**
         * The long must be written first, because createFromParcel reads it with readLong before
         * any string.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeLong(operationId)
                writeString(message)
                params.also {
                    writeInt(it.size)
                    it.forEach { (key, value) ->
                        writeString(key)
                        writeStringList(value)
                    }
                }
            }
        }
    }

    /**
     * Like WaitForMerchantConfirmation, this class keeps identity equality and the default
     * toString, and its Parcel layout is title then message.
     */
    @SerialName("waitForClientConfirmation")
    @Serializable
    class WaitForClientConfirmation(
        val title: String = "",
        val message: String = "",
    ) : PaymentAction(PaymentActionType.WAIT_FOR_CLIENT_CONFIRMATION) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WaitForClientConfirmation> =
                object : Parcelable.Creator<WaitForClientConfirmation> {
                    override fun createFromParcel(parcel: Parcel): WaitForClientConfirmation {
                        // Rebuilds the object from the two strings in write order. A null in
                        // either slot throws NullPointerException.
                        return WaitForClientConfirmation(
                            title = parcel.readString()!!,
                            message = parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<WaitForClientConfirmation?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes title before message, which is the order the reader above expects.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(message)
        }
    }
}
