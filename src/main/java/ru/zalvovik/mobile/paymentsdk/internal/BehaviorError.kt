/*
 * Holds everything needed to show an error dialog (the command to run, the message, title and
 * button resources, optional button colours, a request code and the server's error details) and
 * parcels it by hand. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them, and CREATOR routes unparcelling into that constructor, so adding or reordering a
 * field means changing both sides together.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.ConstraintViolation
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.ErrorCodeResponse
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.ErrorResponseData
import kotlinx.parcelize.parcelableCreator

internal data class BehaviorError @JvmOverloads constructor(
    val behavior: DialogCommand,
    val message: TextSource,
    val title: Int = R.string.cp_error_title,
    val positiveButtonName: Int = R.string.cp_ok,
    val negativeButtonName: Int = R.string.cp_empty,
    val positiveButtonColor: Int? = null,
    val requestCode: Int = 921,
    val errorData: ErrorResponseData? = null,
    val errorCode: ErrorCodeResponse? = null,
    val constraintViolations: List<ConstraintViolation> = emptyList(),
    val resultData: Bundle? = null,
    val negativeButtonTextColorRes: Int? = null,
) : Parcelable {

    /**
     * Mirrors writeToParcel field by field. For each nullable Int, a leading 0 means absent and
     * anything else means the value follows, so positiveButtonColor = 5 arrives as 1 then 5, while
     * null arrives as a single 0. If behavior or message is missing, the !! throws.
     */
    constructor(parcel: Parcel) : this(
        behavior = DialogCommand.valueOf(parcel.readString()!!),
        message = parcel.readParcelable(BehaviorError::class.java.classLoader)!!,
        title = parcel.readInt(),
        positiveButtonName = parcel.readInt(),
        negativeButtonName = parcel.readInt(),
        positiveButtonColor = if (parcel.readInt() == 0) null else parcel.readInt(),
        requestCode = parcel.readInt(),
        errorData = parcel.readParcelable(BehaviorError::class.java.classLoader),
        errorCode = if (parcel.readInt() == 0) null else ErrorCodeResponse.valueOf(parcel.readString()!!),
        constraintViolations = List(parcel.readInt()) { parcelableCreator<ConstraintViolation>().createFromParcel(parcel) },
        resultData = parcel.readBundle(),
        negativeButtonTextColorRes = if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(behavior.name)
        dest.writeParcelable(message, flags)
        dest.writeInt(title)
        dest.writeInt(positiveButtonName)
        dest.writeInt(negativeButtonName)
        // The presence flag tells the reader whether a second Int follows; without it, null and a
        // real colour could not be told apart.
        dest.writeInt(
            if (positiveButtonColor == null) {
                0
            } else {
                1
            }
        )
        positiveButtonColor?.let { dest.writeInt(it) }
        dest.writeInt(requestCode)
        dest.writeParcelable(errorData, flags)
        dest.writeInt(
            if (errorCode == null) {
                0
            } else {
                1
            }
        )
        // The enum is stored by its name and restored with valueOf, which throws if that name no
        // longer exists.
        errorCode?.let { dest.writeString(it.name) }
        // The count goes first so the reader can build a List of exactly that size, and each
        // element uses its own writeToParcel to match the creator used when reading.
        dest.writeInt(constraintViolations.size)
        constraintViolations.forEach { it.writeToParcel(dest, flags) }
        dest.writeBundle(resultData)
        // Same flag scheme as positiveButtonColor for the negative button's colour.
        dest.writeInt(
            if (negativeButtonTextColorRes == null) {
                0
            } else {
                1
            }
        )
        negativeButtonTextColorRes?.let { dest.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BehaviorError> {
            override fun createFromParcel(parcel: Parcel): BehaviorError {
                return BehaviorError(parcel)
            }

            override fun newArray(size: Int): Array<BehaviorError?> {
                return arrayOfNulls(size)
            }
        }
    }
}
