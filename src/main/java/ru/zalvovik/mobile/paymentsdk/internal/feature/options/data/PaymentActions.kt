/*
 * Carries heartbeat and HTTP polling rates, usable both with kotlinx serialization and as an
 * Android Parcelable. writeToParcel and CREATOR must stay in step: the fields go out and come back
 * as Int, Int, Long in declaration order, so adding or reordering a field means changing both.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.options.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * @property serverHeartbeatRate [Int] Частота серверного heartbeat.
 * @property clientHeartbeatRate [Int] Частота клиентского heartbeat.
 * @property httpPullingRate [Long] Интервал HTTP-опроса.
 */
@Serializable
internal data class PaymentActions(
    val serverHeartbeatRate: Int = 1000,
    val clientHeartbeatRate: Int = 0,
    val httpPullingRate: Long = 3000,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order defines the parcel layout; swapping the two Int writes would silently exchange
     * the heartbeat rates on read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(serverHeartbeatRate)
        out.writeInt(clientHeartbeatRate)
        out.writeLong(httpPullingRate)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentActions> =
            object : Parcelable.Creator<PaymentActions> {
                // Reads mirror writeToParcel's order exactly: two readInt calls, then readLong.
                override fun createFromParcel(parcel: Parcel): PaymentActions? =
                    PaymentActions(
                        serverHeartbeatRate = parcel.readInt(),
                        clientHeartbeatRate = parcel.readInt(),
                        httpPullingRate = parcel.readLong(),
                    )

                override fun newArray(size: Int): Array<PaymentActions?> =
                    arrayOfNulls(size)
            }

        /**
         * Yields the constructor defaults 1000, 0 and 3000.
         */
        fun createDefault(): PaymentActions =
            PaymentActions()
    }

}
