/*
 * Models the entries of a withdrawal destination list: a saved bank account backed by a Pocket, or
 * the option to add a new account, each with a checked flag. withChecked returns a copy with the
 * new flag, and isSameItem compares identity apart from that flag. Each subtype parcels itself
 * with its own CREATOR.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcel
import android.os.Parcelable
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket

internal sealed class WithdrawItem constructor(
    open val checked: Boolean = false
): Parcelable {

    internal abstract fun withChecked(checked: Boolean): WithdrawItem

    abstract fun isSameItem(otherItem: WithdrawItem): Boolean

    internal data class SavedBankAccount(
        val pocket: Pocket,
        override val checked: Boolean
    ): WithdrawItem() {

        // region Overridden methods

        override fun withChecked(checked: Boolean): WithdrawItem = this.copy(checked = checked)

        /**
         * Saved accounts match when their pocket codes are equal, whatever their checked flags.
         */
        override fun isSameItem(otherItem: WithdrawItem): Boolean =
            otherItem is SavedBankAccount && pocket.pocketCode == otherItem.pocket.pocketCode

        override fun describeContents(): Int = 0

        /**
         * The pocket is written before the checked flag, stored as 1 or 0, and CREATOR reads them
         * back in that order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            pocket.writeToParcel(out, flags)
            out.writeInt(if (checked) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedBankAccount> {
                override fun createFromParcel(parcel: Parcel): SavedBankAccount =
                    SavedBankAccount(
                        pocket = Pocket.CREATOR.createFromParcel(parcel),
                        checked = parcel.readInt() != 0
                    )

                override fun newArray(size: Int): Array<SavedBankAccount?> = arrayOfNulls(size)
            }
        }

        // endregion
    }

    internal data class NewBankAccount(
        override val checked: Boolean = false
    ): WithdrawItem() {

        // region Overridden methods

        override fun withChecked(checked: Boolean): WithdrawItem = this.copy(checked = checked)

        /**
         * Any two NewBankAccount items match, so only one new-account entry counts in identity
         * terms.
         */
        override fun isSameItem(otherItem: WithdrawItem): Boolean =
            otherItem is NewBankAccount

        override fun describeContents(): Int = 0

        /**
         * The checked flag is the only field, written as 1 or 0 and read back as true for any
         * nonzero value.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (checked) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<NewBankAccount> {
                override fun createFromParcel(parcel: Parcel): NewBankAccount =
                    NewBankAccount(
                        checked = parcel.readInt() != 0
                    )

                override fun newArray(size: Int): Array<NewBankAccount?> = arrayOfNulls(size)
            }
        }

        // endregion
    }

}
