/*
 * Carries a device identity and logging level, decodable by kotlinx.serialization and passable
 * between Android components as a Parcelable. writeToParcel and CREATOR must agree on field order:
 * the identity first, then the level's enum name.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.splash.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import ru.zalvovik.mobile.paymentsdk.internal.feature.logger.network.domain.LogLevel

@Serializable
internal data class DeviceIdentityResponse(
    val deviceIdentity: String,
    val loggingLevel: LogLevel = LogLevel.NONE
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deviceIdentity)
        out.writeString(loggingLevel.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceIdentityResponse> {

            override fun createFromParcel(parcel: Parcel): DeviceIdentityResponse {
                return DeviceIdentityResponse(
                    deviceIdentity = parcel.readString()!!,
                    loggingLevel = LogLevel.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<DeviceIdentityResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
