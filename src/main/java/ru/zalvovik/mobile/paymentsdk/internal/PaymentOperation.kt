/*
 * Defines the operations the payment flow can run, as a sealed hierarchy of Android Parcelable
 * data classes that can be flattened into a Parcel and rebuilt later. Each subclass's
 * writeToParcel writes its fields in a fixed order, and the matching CREATOR.createFromParcel must
 * read them back in exactly that order and with the same types. Most subclasses embed a
 * PaymentSummary by calling its writeToParcel and PaymentSummary.CREATOR directly, so its data
 * sits inline at a fixed spot in the stream. Six withdraw and transfer subclasses also implement
 * PaymentDestination, so callers can ask them for a pocket code.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcel
import android.os.Parcelable
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

/**
 * Type of operation which will be performed.
 */
internal sealed class PaymentOperation : Parcelable {

    /**
     * Operation that may carry a destination pocket code.
     */
    interface PaymentDestination {
        /**
         * Implementations return a stored pocket code, one taken from a nested withdrawal method,
         * or a constant null, so callers must handle null.
         */
        fun destination(): String?
    }

    /**
     * Represents sign-up operation.
     */
    data class SignUp(val email: String, val password: String) : PaymentOperation() {
        /**
         * Zero means no special objects, such as file descriptors, are flattened into the parcel.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The write order must mirror createFromParcel below: email first, then password.
            out.writeString(email)
            out.writeString(password)
        }

        /**
         * A companion object named CREATOR compiles to the static CREATOR field that the Android
         * Parcelable runtime looks up by reflection.
         */
        companion object CREATOR : Parcelable.Creator<SignUp> {
            /**
             * Reads in write order, and the !! operators throw if a null string is found at either
             * slot.
             */
            override fun createFromParcel(parcel: Parcel): SignUp = SignUp(
                parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<SignUp?> = arrayOfNulls(size)
        }
    }

    /**
     * Represents password recovery operation.
     */
    data class PasswordRecovery(
        val paymentId: String,
        val paymentSummary: PaymentSummary
    ) : PaymentOperation() {
        /**
         * Zero means no special objects, such as file descriptors, are flattened into the parcel.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(paymentId)
            // The summary is written inline with no class marker, so the reader must call
            // PaymentSummary.CREATOR at this same position rather than readParcelable.
            paymentSummary.writeToParcel(out, flags)
        }

        companion object CREATOR : Parcelable.Creator<PasswordRecovery> {
            override fun createFromParcel(parcel: Parcel) = PasswordRecovery(
                parcel.readString()!!,
                PaymentSummary.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<PasswordRecovery?> = arrayOfNulls(size)
        }
    }

    /**
     * Represents operation of withdraw from saved card.
     */
    data class SavedCardWithdraw(
        val channel: String,
        val pocketCode: String,
        val isMasterpassEnabled: Boolean,
        val paymentSummary: PaymentSummary
    ) : PaymentOperation(), PaymentDestination {
        /**
         * Reports the pocket code given at construction as the destination.
         */
        override fun destination(): String? {
            return pocketCode
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(channel)
                writeString(pocketCode)
                // The Boolean is stored as an Int, 1 or 0; the reader treats any nonzero value as
                // true.
                writeInt(if (isMasterpassEnabled) 1 else 0)
                paymentSummary.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<SavedCardWithdraw> {

            /**
             * Kotlin evaluates arguments left to right, so these reads follow the declaration
             * order, which matches the write order above.
             */
            override fun createFromParcel(parcel: Parcel): SavedCardWithdraw = SavedCardWithdraw(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                PaymentSummary.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<SavedCardWithdraw?> = arrayOfNulls(size)
        }
    }

    /**
     * Represents operation of withdraw from new card.
     */
    data class NewCardWithdraw(
        val channel: String,
        val cardNumber: String,
        val cvv: String?,
        val cardHolderName: String?,
        val expirationMonth: Int?,
        val expirationYear: Int?,
        val paymentSummary: PaymentSummary,
    ) : PaymentOperation(), PaymentDestination {
        /**
         * A new card has no pocket, so this always returns null.
         */
        override fun destination(): String? {
            return null
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(channel)
                writeString(cardNumber)
                // writeString accepts null, and readString returns it again, which is why these
                // two fields are read without !! below.
                writeString(cvv)
                writeString(cardHolderName)
                // The nullable Int gets a presence flag first: null writes just 0, while 7 writes
                // 1 then 7, so a stored month of 0 still differs from a missing one.
                if (expirationMonth == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(expirationMonth)
                }
                // Same flag scheme as the month; the reader consumes one Int when the flag is 0
                // and two when it is 1, which keeps later fields aligned.
                if (expirationYear == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(expirationYear)
                }
                paymentSummary.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<NewCardWithdraw> {

            /**
             * Each nullable Int is read as a flag, then a value only if the flag is nonzero, in
             * the same order the writer used.
             */
            override fun createFromParcel(parcel: Parcel): NewCardWithdraw = NewCardWithdraw(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                PaymentSummary.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<NewCardWithdraw?> = arrayOfNulls(size)
        }
    }

    /**
     * Represents operation of withdraw from the withdrawal method of type "bank account".
     * @see [WithdrawalMethod]
     */
    data class BankAccountWithdraw(
        val summary: PaymentSummary,
        val bankAccountWithdrawal: WithdrawalMethod,
    ) : PaymentOperation(), PaymentDestination {
        /**
         * The destination comes from the nested withdrawal method's pocketCode, not from a field
         * of this class.
         */
        override fun destination(): String? {
            return bankAccountWithdrawal.pocketCode
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                // Unlike SavedCardWithdraw, the summary comes first here; each class only has to
                // agree with its own CREATOR.
                summary.writeToParcel(dest, flags)
                // writeParcelable records the class name before the contents, so the reader can
                // rebuild the right WithdrawalMethod type.
                writeParcelable(bankAccountWithdrawal, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<BankAccountWithdraw> {

            /**
             * readParcelable resolves the stored class name with this class's loader, and !!
             * throws if it yields null.
             */
            override fun createFromParcel(parcel: Parcel): BankAccountWithdraw = BankAccountWithdraw(
                PaymentSummary.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(BankAccountWithdraw::class.java.classLoader)!!,
            )

            override fun newArray(size: Int): Array<BankAccountWithdraw?> = arrayOfNulls(size)
        }
    }

    /**
     * Represents operation of withdraw from the withdrawal method of type "web wallet".
     */
    data class WebWalletsWithdraw(
        val summary: PaymentSummary,
        val pocketCode: String,
        val pocketName: String,
        val rememberPocket: Boolean,
    ) : PaymentOperation(), PaymentDestination {
        override fun destination(): String? {
            return pocketCode
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                // In this class the summary leads the stream, followed by the two strings and the
                // flag, matching the read order below.
                summary.writeToParcel(dest, flags)
                writeString(pocketCode)
                writeString(pocketName)
                // Stored as 1 or 0, and read back as true for any nonzero value.
                writeInt(if (rememberPocket) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<WebWalletsWithdraw> {

            override fun createFromParcel(parcel: Parcel): WebWalletsWithdraw = WebWalletsWithdraw(
                PaymentSummary.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<WebWalletsWithdraw?> = arrayOfNulls(size)
        }
    }

    /**
     * Represents operation of withdraw from the SBP.
     */
    data class SbpWithdraw(
        val pocketCode: String?,
        val pocketName: String,
        val bankId: String,
        val paymentSummary: PaymentSummary,
    ) : PaymentOperation(), PaymentDestination {
        override fun destination(): String? {
            return pocketCode
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * pocketCode may be null; writeString keeps that, and the reader uses readString without
         * !! for it only.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(pocketCode)
                writeString(pocketName)
                writeString(bankId)
                paymentSummary.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<SbpWithdraw> {

            /**
             * Only pocketName and bankId are forced non-null on read, matching their non-null
             * property types.
             */
            override fun createFromParcel(parcel: Parcel): SbpWithdraw = SbpWithdraw(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                PaymentSummary.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<SbpWithdraw?> = arrayOfNulls(size)
        }
    }

    /**
     * Represents operation of transfer from the SBP.
     */
    data class SbpTransfer(
        val operationId: Long,
        val paymentSummary: PaymentSummary,
    ) : PaymentOperation(), PaymentDestination {
        /**
         * A transfer carries an operation id and no pocket, so the destination is always null.
         */
        override fun destination(): String? {
            return null
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                // The id is written as a full 64-bit Long and read back with readLong, so no range
                // is lost.
                writeLong(operationId)
                paymentSummary.writeToParcel(out, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<SbpTransfer> {

            override fun createFromParcel(parcel: Parcel): SbpTransfer = SbpTransfer(
                parcel.readLong(),
                PaymentSummary.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<SbpTransfer?> = arrayOfNulls(size)
        }
    }

    /**
     * Represents mobile withdrawal operation.
     */
    data class MobileWithdrawal(val phoneNumber: String, val channel: String) : PaymentOperation() {
        /**
         * Unlike the withdraw classes, this operation does not implement PaymentDestination and
         * exposes no pocket code.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(phoneNumber)
            out.writeString(channel)
        }

        companion object CREATOR : Parcelable.Creator<MobileWithdrawal> {

            /**
             * Reads phoneNumber then channel, mirroring writeToParcel, and !! throws if either
             * slot holds null.
             */
            override fun createFromParcel(parcel: Parcel): MobileWithdrawal = MobileWithdrawal(
                parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<MobileWithdrawal?> = arrayOfNulls(size)
        }
    }
}
