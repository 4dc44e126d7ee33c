/*
 * Holds a list of announcements and an optional support phone number, decoded by
 * kotlinx.serialization and passed between Android components as a hand-written Parcelable. The
 * parcel layout is the announcement count, then each announcement's own fields, then the phone
 * string, and createFromParcel must read them back in exactly that order.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.parcelize.parcelableCreator

@Serializable
internal data class AnnouncementsResponse(
    val announcements: List<Announcement> = listOf(),
    val supportPhoneNumber: String? = null,
) : Parcelable {

    /**
     * Puts a blank line between messages, so announcements "A" and "B" give "A\n\nB"; an empty
     * list gives an empty string.
     */
    fun joinAnnouncementTexts() = announcements.joinToString("\n\n") { it.message }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so the reader knows how many announcements to rebuild before it
        // reaches the phone number.
        parcel.writeInt(announcements.size)
        for (announcement in announcements) {
            announcement.writeToParcel(parcel, flags)
        }
        parcel.writeString(supportPhoneNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnnouncementsResponse> = object : Parcelable.Creator<AnnouncementsResponse> {
            override fun newArray(size: Int): Array<AnnouncementsResponse?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): AnnouncementsResponse {
                // Reads the count, then that many announcements through Announcement's parcelize
                // creator, then the phone number; any change to the write order breaks this.
                val size = parcel.readInt()
                val announcements = ArrayList<Announcement>(size)
                repeat(size) {
                    announcements.add(parcelableCreator<Announcement>().createFromParcel(parcel))
                }
                return AnnouncementsResponse(
                    announcements,
                    parcel.readString(),
                )
            }
        }
    }
}
