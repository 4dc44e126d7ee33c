/*
 * Holds a serializable error payload and writes its Parcelable form by hand. writeToParcel writes
 * the error code's enum name, the description, the optional nested data and the violation list in
 * a fixed order. CREATOR reads them back in exactly that order, so both sides must change
 * together.
 */
package ru.zalvovik.mobile.paymentsdk.internal.core.network.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.parcelize.parcelableCreator

@Serializable
internal data class ErrorResponse(
    val errorCode: ErrorCodeResponse = ErrorCodeResponse.UNKNOWN,
    val description: String,
    val errorResponseData: ErrorResponseData? = null,
    val constraintViolations: List<ConstraintViolation> = emptyList(),
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Stored by name so CREATOR can restore it with valueOf, which throws if no constant
            // has that name.
            writeString(errorCode.name)
            writeString(description)
            writeParcelable(errorResponseData, flags)
            // list is written as its size followed by each element
            writeInt(constraintViolations.size)
            // Elements are written without a type header, which is why CREATOR rebuilds each one
            // with the ConstraintViolation creator rather than readParcelable.
            constraintViolations.forEach { constraintViolation ->
                constraintViolation.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorResponse> = object : Parcelable.Creator<ErrorResponse> {
            override fun createFromParcel(parcel: Parcel): ErrorResponse {
                return with(parcel) {
                    ErrorResponse(
                        errorCode = ErrorCodeResponse.valueOf(readString()!!),
                        description = readString()!!,
                        errorResponseData = readParcelable(ErrorResponse::class.java.classLoader),
                        constraintViolations = run {
                            // Zero gives an empty list, and a size of 2 reads two elements in the
                            // order they were written.
                            val size = readInt()
                            ArrayList<ConstraintViolation>(size).apply {
                                repeat(size) { add(parcelableCreator<ConstraintViolation>().createFromParcel(parcel)) }
                            }
                        }
                    )
                }
            }

            override fun newArray(size: Int): Array<ErrorResponse?> = arrayOfNulls(size)
        }
    }

}
