/*
 * Carries a sign-in attempt's phone, password and optional captcha so it can be serialized with
 * kotlinx serialization or passed in an Android Parcel. equals and hashCode cover all three
 * fields, and the parcel writes and reads them in the same order.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.signin.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
internal class SignInRequest(
    val phone: String,
    val password: String,
    val captcha: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(Other: Any?): Boolean {
        if (this === Other) return true
        if (Other !is SignInRequest) return false
        if (phone != Other.phone) return false
        if (password != Other.password) return false
        if (captcha != Other.captcha) return false
        return true
    }

    /**
     * With captcha null, the result is (phone.hashCode() * 31 + password.hashCode()) * 31 + 0.
     */
    override fun hashCode(): Int {
        var result = phone.hashCode()
        result = result * 31 + password.hashCode()
        result = result * 31 + (captcha?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SignInRequest(phone=$phone, password=$password, captcha=$captcha)"
    }

    /**
     * The order phone, password, captcha must match the reads in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phone)
        out.writeString(password)
        out.writeString(captcha)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SignInRequest> = SignInRequestCreator()

        private class SignInRequestCreator : Parcelable.Creator<SignInRequest> {
            // phone and password are non-null constructor parameters, so a null read from the
            // parcel makes !! throw here. captcha may come back as null.
            override fun createFromParcel(parcel: Parcel) = SignInRequest(
                phone = parcel.readString()!!,
                password = parcel.readString()!!,
                captcha = parcel.readString()
            )

            override fun newArray(size: Int): Array<SignInRequest?> = arrayOfNulls(size)
        }
    }
}
