/*
 * Bundles a payment summary, a list of pockets, optional announcements, optional options, a map of
 * bank icon URLs keyed by string, and an optional offer URL into one Parcelable value.
 * writeToParcel and the Parcel constructor work as a pair: the constructor reads the fields back
 * in exactly the order they were written, so a change to one must be mirrored in the other.
 * equals, hashCode and toString cover all six fields.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcel
import android.os.Parcelable
import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.options.data.OptionsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket

internal class CardsParams(
    val summary: PaymentSummary,
    val pockets: List<Pocket>,
    val announcementsResponse: AnnouncementsResponse?,
    val bankIconUrlsMap: Map<String, String?>,
    val options: OptionsResponse?,
    val offerUrl: String?
) : Parcelable {

    /**
     * Reads in write order: the summary, a pocket count then that many pockets, a 0/1 presence
     * flag then the announcements, the map size then key/value string pairs, a flag then the
     * options, and last the offerUrl. For two pockets and no announcements the stream starts with
     * the summary, then 2, pocket, pocket, then 0, with no announcements payload after it.
     */
    constructor(parcel: Parcel) : this(
        PaymentSummary.CREATOR.createFromParcel(parcel),
        List(parcel.readInt()) { Pocket.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else AnnouncementsResponse.CREATOR.createFromParcel(parcel),
        kotlin.run {
            val size = parcel.readInt()
            LinkedHashMap<String, String?>(size).apply {
                // A LinkedHashMap sized to the count keeps the entries in the order they were
                // written. Keys are non-null String values when written, so the !! holds; values
                // may come back as null.
                repeat(size) { put(parcel.readString()!!, parcel.readString()) }
            }
        },
        if (parcel.readInt() != 0) OptionsResponse.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable object gets an int flag so the reader knows whether a payload follows: 1 with
     * the payload, 0 with nothing after it. Nullable strings need no flag because writeString
     * stores null itself.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        summary.writeToParcel(dest, flags)
        dest.writeInt(pockets.size)
        for (pocket in pockets) {
            pocket.writeToParcel(dest, flags)
        }
        if (announcementsResponse == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            announcementsResponse.writeToParcel(dest, flags)
        }
        dest.writeInt(bankIconUrlsMap.size)
        for ((key, value) in bankIconUrlsMap) {
            dest.writeString(key)
            dest.writeString(value)
        }
        if (options == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            options.writeToParcel(dest, flags)
        }
        dest.writeString(offerUrl)
    }

    companion object CREATOR : Parcelable.Creator<CardsParams> {
        override fun createFromParcel(parcel: Parcel): CardsParams {
            return CardsParams(parcel)
        }

        override fun newArray(size: Int): Array<CardsParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardsParams) return false
        if (summary != other.summary) return false
        if (pockets != other.pockets) return false
        if (announcementsResponse != other.announcementsResponse) return false
        if (bankIconUrlsMap != other.bankIconUrlsMap) return false
        if (options != other.options) return false
        if (offerUrl != other.offerUrl) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier combination in field order, with each null field contributing
     * 0. This matches equals, which treats two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = summary.hashCode()
        result = 31 * result + pockets.hashCode()
        result = 31 * result + (announcementsResponse?.hashCode() ?: 0)
        result = 31 * result + bankIconUrlsMap.hashCode()
        result = 31 * result + (options?.hashCode() ?: 0)
        result = 31 * result + (offerUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("CardsParams(summary=")
            append(summary)
            append(", pockets=")
            append(pockets)
            append(", announcementsResponse=")
            append(announcementsResponse)
            append(", bankIconUrlsMap=")
            append(bankIconUrlsMap)
            append(", options=")
            append(options)
            append(", offerUrl=")
            append(offerUrl)
            append(')')
        }
    }


}
