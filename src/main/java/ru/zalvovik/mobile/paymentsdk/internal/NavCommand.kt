/*
 * Models the outcomes and navigation requests a payment flow can report, each case Parcelable so
 * it can travel in a Bundle. Cases with data write their fields in a fixed order, and their
 * CREATOR reads them back in exactly that order. The two FailType cases store the enum constant's
 * name. The five stateless objects write only a shared marker int, and their creators return the
 * same singleton instance. Each writer and its reader must be changed together.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcel
import android.os.Parcelable
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.data.FailType
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal sealed class NavCommand : Parcelable {

    data class OpenSignInAfterPasswordRecovery(
            val paymentId: String,
            val phone: String,
            val paymentSummary: PaymentSummary
    ) : NavCommand(),
            Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(paymentId)
            out.writeString(phone)
            // The summary's fields are written inline with no class name, so reading must call
            // PaymentSummary.CREATOR directly, as createFromParcel below does.
            paymentSummary.writeToParcel(out, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR makes Kotlin expose it as a static field of that name,
         * which is where Parcelable looks for the creator.
         */
        companion object CREATOR : Parcelable.Creator<OpenSignInAfterPasswordRecovery> {

            override fun createFromParcel(parcel: Parcel): OpenSignInAfterPasswordRecovery {
                // Reads happen in write order: id, phone, summary. The !! throws if a string comes
                // back null.
                return OpenSignInAfterPasswordRecovery(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        PaymentSummary.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<OpenSignInAfterPasswordRecovery?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class OpenAlfaClick(val url: String) : NavCommand(),
            Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OpenAlfaClick> {

            override fun createFromParcel(parcel: Parcel): OpenAlfaClick {
                return OpenAlfaClick(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<OpenAlfaClick?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Fail(val failType: FailType) : NavCommand() {

        companion object CREATOR : Parcelable.Creator<Fail> {
            /**
             * valueOf throws IllegalArgumentException if the stored name matches no constant, for
             * example when a constant was renamed between writing and reading.
             */
            override fun createFromParcel(parcel: Parcel): Fail = Fail(FailType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<Fail?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Storing the name rather than the ordinal means reordering FailType constants does
            // not change what is read back; renaming one does.
            out.writeString(failType.name)
        }
    }

    /**
     * Uses the same parcel layout as Fail: one string holding the FailType name.
     */
    data class FailWithRepeat(val failType: FailType) : NavCommand() {

        companion object CREATOR : Parcelable.Creator<FailWithRepeat> {

            override fun createFromParcel(parcel: Parcel): FailWithRepeat {
                return FailWithRepeat(failType = FailType.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<FailWithRepeat?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(failType.name)
        }
    }

    object Completed : NavCommand() {

        @JvmField
        val CREATOR: Parcelable.Creator<Completed> = object : Parcelable.Creator<Completed> {

            // The marker is read and discarded so the parcel position moves past exactly what
            // writeToParcel wrote. The singleton itself is returned, so identity checks and when
            // branches still match after a round trip.
            override fun createFromParcel(parcel: Parcel): Completed = Completed.apply { parcel.readInt() }

            override fun newArray(size: Int): Array<Completed?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(STABLE_IDENTIFIER)
        }
    }

    object Cancelled : NavCommand() {

        @JvmField
        val CREATOR: Parcelable.Creator<Cancelled> = object : Parcelable.Creator<Cancelled> {

            // Works like Completed: it consumes the marker int and returns the single Cancelled
            // instance.
            override fun createFromParcel(parcel: Parcel): Cancelled = Cancelled.apply { parcel.readInt() }

            override fun newArray(size: Int): Array<Cancelled?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(STABLE_IDENTIFIER)
        }
    }

    object Dismissed : NavCommand() {

        @JvmField
        val CREATOR: Parcelable.Creator<Dismissed> = object : Parcelable.Creator<Dismissed> {

            // Works like Completed: it consumes the marker int and returns the single Dismissed
            // instance.
            override fun createFromParcel(parcel: Parcel): Dismissed = Dismissed.apply { parcel.readInt() }

            override fun newArray(size: Int): Array<Dismissed?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(STABLE_IDENTIFIER)
        }
    }

    object Restarted : NavCommand() {

        @JvmField
        val CREATOR: Parcelable.Creator<Restarted> = object : Parcelable.Creator<Restarted> {

            // Works like Completed: it consumes the marker int and returns the single Restarted
            // instance.
            override fun createFromParcel(parcel: Parcel): Restarted = Restarted.apply { parcel.readInt() }

            override fun newArray(size: Int): Array<Restarted?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(STABLE_IDENTIFIER)
        }
    }

    object Retry : NavCommand() {

        @JvmField
        val CREATOR: Parcelable.Creator<Retry> = object : Parcelable.Creator<Retry> {

            // Works like Completed: it consumes the marker int and returns the single Retry
            // instance.
            override fun createFromParcel(parcel: Parcel): Retry = Retry.apply { parcel.readInt() }

            override fun newArray(size: Int): Array<Retry?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(STABLE_IDENTIFIER)
        }
    }

    /**
     * Private to NavCommand, yet readable from every nested case, so the five objects share one
     * marker value.
     */
    private companion object {

        // Marker written for the stateless objects so the parcel is never empty
        private const val STABLE_IDENTIFIER = 1
    }
}
