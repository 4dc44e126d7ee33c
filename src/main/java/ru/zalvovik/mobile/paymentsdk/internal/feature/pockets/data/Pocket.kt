/*
 * `Pocket` is a record that is both kotlinx-serializable and hand-written Parcelable.
 * `writeToParcel` and `CREATOR` must write and read the fields in the same order. Booleans travel
 * as ints, and the optional `bin` is stored as an int presence flag followed by its own fields.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import ru.zalvovik.mobile.paymentsdk.internal.feature.cards.data.BinResponse
import kotlinx.parcelize.parcelableCreator

@Serializable
internal data class Pocket(
    val pocketName: String,
    val channel: String,
    val pocketCode: String? = null,
    val canUnbindPocket: Boolean = false,
    val masterpassToken: String? = null,
    val bin: BinResponse? = null,
    val recipientBic: String? = null,
    val recipientAccount: String? = null,
    val sberPocketId: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(pocketName)
        writeString(channel)
        writeString(pocketCode)
        // 1 for true, 0 for false; the reader treats any nonzero value as true.
        writeInt(if (canUnbindPocket) 1 else 0)
        writeString(masterpassToken)
        if (bin == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Writes the fields directly, with no class name, so the reader must call the
            // `BinResponse` creator directly after checking the flag.
            bin.writeToParcel(this, flags)
        }
        writeString(recipientBic)
        writeString(recipientAccount)
        writeString(sberPocketId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pocket> = object : Parcelable.Creator<Pocket> {
            // `pocketName` and `channel` are read with `!!`, so a parcel that holds null in either
            // slot throws here.
            override fun createFromParcel(dest: Parcel) = with(dest) {
                Pocket(
                    pocketName = readString()!!,
                    channel = readString()!!,
                    pocketCode = readString(),
                    canUnbindPocket = readInt() != 0,
                    masterpassToken = readString(),
                    bin = if (readInt() == 0) null else parcelableCreator<BinResponse>().createFromParcel(this),
                    recipientBic = readString(),
                    recipientAccount = readString(),
                    sberPocketId = readString()
                )
            }

            // Array factory the Parcelable API requires when reading arrays of `Pocket`.
            override fun newArray(size: Int): Array<Pocket?> = arrayOfNulls(size)
        }
    }
}
