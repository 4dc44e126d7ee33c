/*
 * Models the result of picking a ticket in one of three shapes, Bet, BetOld or Operation, so it
 * can travel between Android components inside a Parcel. Each subclass writes its fields in a
 * fixed order in writeToParcel, and its Parcel constructor reads them back in exactly that order.
 * Android reaches that constructor through the subclass's CREATOR companion. Display texts and
 * colors travel as Serializable values and amount states as nested Parcelables. Any field that is
 * added, removed or reordered must be changed in the writer and the reader together, or every
 * later read is shifted.
 */
package com.meldalor.tickets.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.solrerix.bets.api.domain.data.BetHistoryStatus
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.vo.CouponAmountChangeState

/**
 * Being sealed, a when over this type only has to handle Bet, BetOld and Operation.
 */
sealed class TicketPickResult : Parcelable {

    /**
     * Nullable in every subclass; each one writes it first with writeString, which also accepts
     * null.
     */
    abstract val requestId: String?

    data class Bet(
        override val requestId: String?,
        val betStatus: IStringVO,
        val betHistoryStatus: BetHistoryStatus,
        val monetaryAmountState: CouponAmountChangeState?,
        val bonusAmountState: CouponAmountChangeState?,
        val betId: String,
        val date: IStringVO,
        val time: IStringVO,
        val betType: IStringVO,
        val betMode: IStringVO?,
        val coef: IStringVO?,
        val additionalInfo: IStringVO?,
        val lotteryInfo: LotteryInfo?
    ) : TicketPickResult() {

        // Parcels itself by hand and is embedded inline in a Bet's parcel; every field may be
        // null.
        data class LotteryInfo(
            val lotteryTicketId: IStringVO?,
            val lotteryProductName: IStringVO?,
            val lotteryDrawNum: IStringVO?,
            val lotteryMainNumbers: IStringVO?,
            val lotterySubNumbers: IStringVO?,
            val lotteryEventTimeMills: Long?
        ) : Parcelable {

            /**
             * Reads the five texts and then the presence flag in the same order writeToParcel
             * writes them; flag 0 means no event time, and any other value means a long follows.
             */
            constructor(parcel: Parcel) : this(
                lotteryTicketId = parcel.readSerializable() as IStringVO?,
                lotteryProductName = parcel.readSerializable() as IStringVO?,
                lotteryDrawNum = parcel.readSerializable() as IStringVO?,
                lotteryMainNumbers = parcel.readSerializable() as IStringVO?,
                lotterySubNumbers = parcel.readSerializable() as IStringVO?,
                lotteryEventTimeMills = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }
            )

            override fun describeContents() = 0

            override fun writeToParcel(
                parcel: Parcel,
                flags: Int
            ) {
                // writeSerializable accepts null, so the nullable texts need no presence flag,
                // unlike the Long below.
                parcel.writeSerializable(lotteryTicketId)
                parcel.writeSerializable(lotteryProductName)
                parcel.writeSerializable(lotteryDrawNum)
                parcel.writeSerializable(lotteryMainNumbers)
                parcel.writeSerializable(lotterySubNumbers)
                // A Long? cannot go through writeLong directly, so a flag precedes it: null writes
                // only 0, while 5000 writes 1 and then 5000.
                if (lotteryEventTimeMills == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(lotteryEventTimeMills)
                }
            }

            /**
             * Named CREATOR so that Android finds it as the static CREATOR field; Bet's
             * constructor also calls it directly.
             */
            companion object CREATOR : Parcelable.Creator<LotteryInfo> {
                override fun createFromParcel(parcel: Parcel) = LotteryInfo(parcel)
                override fun newArray(size: Int) = arrayOfNulls<LotteryInfo>(size)
            }
        }

        // A mismatch between reader and writer surfaces here as a failed cast on a non-null
        // IStringVO, a failed !! on betId, or valueOf throwing on an unknown status name.
        constructor(parcel: Parcel) : this(
            requestId = parcel.readString(),
            betStatus = parcel.readSerializable() as IStringVO,
            betHistoryStatus = BetHistoryStatus.valueOf(parcel.readString()!!),
            monetaryAmountState = parcel.readParcelable(Bet::class.java.classLoader),
            bonusAmountState = parcel.readParcelable(Bet::class.java.classLoader),
            betId = parcel.readString()!!,
            date = parcel.readSerializable() as IStringVO,
            time = parcel.readSerializable() as IStringVO,
            betType = parcel.readSerializable() as IStringVO,
            betMode = parcel.readSerializable() as IStringVO?,
            coef = parcel.readSerializable() as IStringVO?,
            additionalInfo = parcel.readSerializable() as IStringVO?,
            lotteryInfo = if (parcel.readInt() == 0) {
                null
            } else {
                // The nested LotteryInfo is read inline from the same parcel instead of through
                // readParcelable, so no class name is stored and this must stay paired with the
                // write further down.
                LotteryInfo.createFromParcel(parcel)
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(requestId)
            parcel.writeSerializable(betStatus)
            // The enum is stored by name, so renaming a constant makes valueOf fail on parcels
            // written with the old name.
            parcel.writeString(betHistoryStatus.name)
            // writeParcelable records null for a missing state, and readParcelable then returns
            // null in the constructor.
            parcel.writeParcelable(monetaryAmountState, flags)
            parcel.writeParcelable(bonusAmountState, flags)
            parcel.writeString(betId)
            parcel.writeSerializable(date)
            parcel.writeSerializable(time)
            parcel.writeSerializable(betType)
            parcel.writeSerializable(betMode)
            parcel.writeSerializable(coef)
            parcel.writeSerializable(additionalInfo)

            // The 0/1 flag mirrors the check in the constructor; on 1 the nested fields follow
            // directly in this parcel.
            if (lotteryInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                lotteryInfo.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Bet> {
            override fun createFromParcel(parcel: Parcel) = Bet(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Bet>(size)
        }
    }

    /**
     * Unlike Bet, carries a status color, requires a monetary amount state and has no lottery
     * data.
     */
    data class BetOld(
        override val requestId: String?,
        val betStatus: IStringVO,
        val betStatusColor: IColorVO,
        val monetaryAmountState: CouponAmountChangeState,
        val bonusAmountState: CouponAmountChangeState?,
        val betId: String,
        val date: IStringVO,
        val time: IStringVO,
        val betType: IStringVO
    ) : TicketPickResult() {
        /**
         * Arguments are positional, so their order has to follow writeToParcel below field for
         * field; the !! on the monetary state fails if null was written.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readSerializable() as IStringVO,
            parcel.readSerializable() as IColorVO,
            parcel.readParcelable<CouponAmountChangeState>(BetOld::class.java.classLoader)!!,
            parcel.readParcelable(BetOld::class.java.classLoader),
            parcel.readString()!!,
            parcel.readSerializable() as IStringVO,
            parcel.readSerializable() as IStringVO,
            parcel.readSerializable() as IStringVO
        )

        /**
         * Writes fields in the same order the constructor reads them.
         */
        override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
            parcel.writeString(requestId)
            parcel.writeSerializable(betStatus)
            parcel.writeSerializable(betStatusColor)
            parcel.writeParcelable(monetaryAmountState, flags)
            parcel.writeParcelable(bonusAmountState, flags)
            parcel.writeString(betId)
            parcel.writeSerializable(date)
            parcel.writeSerializable(time)
            parcel.writeSerializable(betType)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<BetOld> {
            override fun createFromParcel(parcel: Parcel) = BetOld(parcel)
            override fun newArray(size: Int) = arrayOfNulls<BetOld>(size)
        }
    }

    /**
     * Describes a balance operation rather than a bet; the monetary stake state is required and
     * the bonus stake state is optional.
     */
    data class Operation(
        override val requestId: String?,
        val operationId: String,
        val saldoId: Long,
        val title: IStringVO,
        val titleColor: IColorVO,
        val monetaryStakeState: CouponAmountChangeState,
        val bonusStakeState: CouponAmountChangeState?,
        val marker: String,
        val date: IStringVO,
        val time: IStringVO,
        val type: IStringVO
    ) : TicketPickResult() {
        /**
         * saldoId is a non-null Long, so it is read as a plain long with no presence flag,
         * matching writeLong in writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readSerializable() as IStringVO,
            parcel.readSerializable() as IColorVO,
            parcel.readParcelable<CouponAmountChangeState>(Operation::class.java.classLoader)!!,
            parcel.readParcelable(Operation::class.java.classLoader),
            parcel.readString()!!,
            parcel.readSerializable() as IStringVO,
            parcel.readSerializable() as IStringVO,
            parcel.readSerializable() as IStringVO
        )

        /**
         * Writes fields in the same order the constructor reads them, with operationId and marker
         * as plain strings.
         */
        override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
            parcel.writeString(requestId)
            parcel.writeString(operationId)
            parcel.writeLong(saldoId)
            parcel.writeSerializable(title)
            parcel.writeSerializable(titleColor)
            parcel.writeParcelable(monetaryStakeState, flags)
            parcel.writeParcelable(bonusStakeState, flags)
            parcel.writeString(marker)
            parcel.writeSerializable(date)
            parcel.writeSerializable(time)
            parcel.writeSerializable(type)
        }

        override fun describeContents() = 0

        /**
         * Exposed as CREATOR so that readParcelable and typed parcel reads can rebuild an
         * Operation.
         */
        companion object CREATOR : Parcelable.Creator<Operation> {
            override fun createFromParcel(parcel: Parcel) = Operation(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Operation>(size)
        }
    }
}
