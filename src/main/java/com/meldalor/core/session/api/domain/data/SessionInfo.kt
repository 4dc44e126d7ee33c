/*
 * SessionInfo holds a client's session state (balances, currency, rules status, account flags,
 * restrictions and identification details) and flattens it into an Android Parcel by hand.
 * SessionInfo.writeToParcel writes every field in one fixed order, and CREATOR.createFromParcel
 * reads them back in exactly that order. Most nested types are written inline through their own
 * writeToParcel and read back by calling their own CREATOR directly. Nullable values go through
 * the private Parcel extensions at the end, which put a presence int of 0 or 1 before the value.
 * Adding, removing or reordering a field must change both sides in the same way, or every later
 * read lands on the wrong bytes.
 */
package com.meldalor.core.session.api.domain.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.currency.api.domain.ICurrency

/**
 * The order of constructor parameters does not shape the parcel format. Only the sequence of
 * writes in writeToParcel and the sequence of named arguments in CREATOR.createFromParcel do,
 * because Kotlin evaluates named arguments in the order they are written at the call site.
 */
data class SessionInfo(
    val clientId: Long,
    val saldo: Double,
    val sportBonusActive: Boolean,
    val casinoBonusActive: Boolean,
    /** "Прихваченный" баланс. */
    val holdSaldo: Double,
    val currency: Currency,
    val lang: String,
    val rulesState: RulesState,
    val scope: Int?,
    val scopeMarket: Int?,
    val lastLoginTimeMillis: Long?,
    val lastLoginIP: String?,
    val attributes: Attributes,
    val registration: Registration,
    val verificationStatus: List<String>,
    val identLevel: String?,
    val restrictions: List<Restriction>,
    val restrictionTags: RestrictionTags,
    val hasHadNoDeposits: Boolean,
    val mustChangePassword: Boolean,
    val videoIdentState: VideoIdentState?,
    /** required full passport data. */
    val needFullPassportData: Boolean,
    val cps: Cps?,
    val limitGroup: Int?,
    val sportBonusSaldo: Double?,
    val casinoBonusSaldo: Double?,
    val totalBetsProfit: Double?,
    val playTimeOut: PlayTimeOut?,
    val byDocumentExpiration: ByDocumentExpiration?,
    val kzDocumentExpiration: KzDocumentExpiration?
) : Parcelable {

    /**
     * Fifteen account flags. The thirteen non-null booleans each take one int, 1 or 0. The
     * nullable betToBetDelayMillis and allowGoldenBet each carry a leading presence int.
     */
    data class Attributes(
        val blocked: Boolean,
        val liveBlocked: Boolean,
        val betBlocked: Boolean,
        val payBlocked: Boolean,
        val mobileBlocked: Boolean,
        val phoneBlocked: Boolean,
        val testClient: Boolean,
        val allowCopyCoupon: Boolean,
        val allowOneClickBet: Boolean,
        val betToBetDelayMillis: Long?,
        val allowTranslation: Boolean,
        val sellBlocked: Boolean,
        val allowGoldenBet: Boolean?,
        val createTicketBlocked: Boolean,
        val remoteIdentEnabled: Boolean
    ) : Parcelable {
        /**
         * Writes follow property order. For example, betToBetDelayMillis = 500 becomes int 1 then
         * long 500, placed between allowOneClickBet and allowTranslation. allowGoldenBet = false
         * becomes ints 1, 0, and null becomes a single 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (blocked) 1 else 0)
            parcel.writeInt(if (liveBlocked) 1 else 0)
            parcel.writeInt(if (betBlocked) 1 else 0)
            parcel.writeInt(if (payBlocked) 1 else 0)
            parcel.writeInt(if (mobileBlocked) 1 else 0)
            parcel.writeInt(if (phoneBlocked) 1 else 0)
            parcel.writeInt(if (testClient) 1 else 0)
            parcel.writeInt(if (allowCopyCoupon) 1 else 0)
            parcel.writeInt(if (allowOneClickBet) 1 else 0)
            parcel.writeOptionalLong(betToBetDelayMillis)
            parcel.writeInt(if (allowTranslation) 1 else 0)
            parcel.writeInt(if (sellBlocked) 1 else 0)
            parcel.writeNullableBoolean(allowGoldenBet)
            parcel.writeInt(if (createTicketBlocked) 1 else 0)
            parcel.writeInt(if (remoteIdentEnabled) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Attributes> {
            /**
             * Reads mirror writeToParcel one for one. Any nonzero int is taken as true, so values
             * other than 1 also read as true.
             */
            override fun createFromParcel(parcel: Parcel): Attributes {
                return Attributes(
                    blocked = parcel.readInt() != 0,
                    liveBlocked = parcel.readInt() != 0,
                    betBlocked = parcel.readInt() != 0,
                    payBlocked = parcel.readInt() != 0,
                    mobileBlocked = parcel.readInt() != 0,
                    phoneBlocked = parcel.readInt() != 0,
                    testClient = parcel.readInt() != 0,
                    allowCopyCoupon = parcel.readInt() != 0,
                    allowOneClickBet = parcel.readInt() != 0,
                    betToBetDelayMillis = parcel.readOptionalLong(),
                    allowTranslation = parcel.readInt() != 0,
                    sellBlocked = parcel.readInt() != 0,
                    allowGoldenBet = parcel.readNullableBoolean(),
                    createTicketBlocked = parcel.readInt() != 0,
                    remoteIdentEnabled = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Attributes?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Both strings are non-null, and the reader applies !! to readString. A parcel holding null in
     * either slot therefore throws NullPointerException.
     */
    data class Registration(
        val name: String,
        val gender: String
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(gender)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Registration> {
            override fun createFromParcel(parcel: Parcel): Registration {
                return Registration(
                    name = parcel.readString()!!,
                    gender = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Registration?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Three flags, each stored as a single int and read back in the same order.
     */
    data class RestrictionTags(
        val isDepositBlockedVerification: Boolean,
        val isWithdrawalBlockedVerification: Boolean,
        val isDepositLimitsRequested: Boolean
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isDepositBlockedVerification) 1 else 0)
            parcel.writeInt(if (isWithdrawalBlockedVerification) 1 else 0)
            parcel.writeInt(if (isDepositLimitsRequested) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<RestrictionTags> {
            override fun createFromParcel(parcel: Parcel): RestrictionTags {
                return RestrictionTags(
                    isDepositBlockedVerification = parcel.readInt() != 0,
                    isWithdrawalBlockedVerification = parcel.readInt() != 0,
                    isDepositLimitsRequested = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<RestrictionTags?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The wrapped ICurrency goes through writeParcelable, which stores its class name ahead of its
     * contents. fracSize and the two optional doubles follow as raw values behind presence ints.
     */
    data class Currency(
        val currency: ICurrency,
        val fracSize: Int,
        val betRoundAccuracy: Double?,
        val rate: Double?,
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(currency, flags)
            parcel.writeInt(fracSize)
            parcel.writeOptionalDouble(betRoundAccuracy)
            parcel.writeOptionalDouble(rate)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Currency> {
            override fun createFromParcel(parcel: Parcel): Currency {
                // readParcelable needs a class loader to resolve the ICurrency implementation by
                // its stored name, and this Currency class's loader is used. The !! throws if null
                // was written in that slot.
                return Currency(
                    currency = parcel.readParcelable(Currency::class.java.classLoader)!!,
                    fracSize = parcel.readInt(),
                    betRoundAccuracy = parcel.readOptionalDouble(),
                    rate = parcel.readOptionalDouble()
                )
            }

            override fun newArray(size: Int): Array<Currency?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * VideoIdentState is not Parcelable itself; SessionInfo stores it by constant name. Renaming a
     * constant changes what the reader expects, and valueOf throws IllegalArgumentException on a
     * name it does not know.
     */
    enum class VideoIdentState {
        NOTREQUIRED,
        REQUIRED,
        SUCCESFUL,
        FAILED
    }

    /**
     * Written through writeNullableParcelable, so its two ints follow a presence int with no class
     * name in front.
     */
    data class Cps(
        val isBound: Boolean,
        val isLocked: Boolean
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isBound) 1 else 0)
            parcel.writeInt(if (isLocked) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Cps> {
            override fun createFromParcel(parcel: Parcel): Cps {
                return Cps(
                    isBound = parcel.readInt() != 0,
                    isLocked = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Cps?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stored as two raw longs. Nothing here checks that startTimeMillis comes before
     * finishTimeMillis.
     */
    data class PlayTimeOut(
        val startTimeMillis: Long,
        val finishTimeMillis: Long
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(startTimeMillis)
            parcel.writeLong(finishTimeMillis)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PlayTimeOut> {
            override fun createFromParcel(parcel: Parcel): PlayTimeOut {
                return PlayTimeOut(
                    startTimeMillis = parcel.readLong(),
                    finishTimeMillis = parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<PlayTimeOut?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same two-int layout as KzDocumentExpiration. Which type a pair of ints becomes is decided
     * only by its position in SessionInfo's stream and the creator used there.
     */
    data class ByDocumentExpiration(
        val identCompleted: Boolean,
        val identDataNeedActualize: Boolean
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (identCompleted) 1 else 0)
            parcel.writeInt(if (identDataNeedActualize) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ByDocumentExpiration> {
            override fun createFromParcel(parcel: Parcel): ByDocumentExpiration {
                return ByDocumentExpiration(
                    identCompleted = parcel.readInt() != 0,
                    identDataNeedActualize = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ByDocumentExpiration?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Both booleans are written as single ints in declaration order, after a presence int supplied
     * by writeNullableParcelable.
     */
    data class KzDocumentExpiration(
        val bkIdentified: Boolean,
        val identDataNeedActualize: Boolean
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (bkIdentified) 1 else 0)
            parcel.writeInt(if (identDataNeedActualize) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<KzDocumentExpiration> {
            override fun createFromParcel(parcel: Parcel): KzDocumentExpiration {
                return KzDocumentExpiration(
                    bkIdentified = parcel.readInt() != 0,
                    identDataNeedActualize = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<KzDocumentExpiration?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One restriction entry: two enum names, then five optional money limits. Each limit is
     * written by the toParcel extension, a presence int followed by currencyId and value.
     */
    data class Restriction(
        val kind: Kind,
        val reason: Reason,
        val oneTimeLimit: CurrencyValue?,
        val totalLimit: CurrencyValue?,
        val limit1Day: CurrencyValue?,
        val limit7Days: CurrencyValue?,
        val limit1Month: CurrencyValue?
    ) : Parcelable {

        /**
         * Example: kind BET, reason MANUAL, with only totalLimit set to currencyId 3 and value
         * 100.0. This writes strings "BET" and "MANUAL", int 0, then ints 1 and 3 with double
         * 100.0, then three more 0 ints.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(kind.name)
            parcel.writeString(reason.name)
            oneTimeLimit.toParcel(parcel, flags)
            totalLimit.toParcel(parcel, flags)
            limit1Day.toParcel(parcel, flags)
            limit7Days.toParcel(parcel, flags)
            limit1Month.toParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        /**
         * Stored by name, so renaming a constant breaks reading of a parcel that still holds the
         * old name.
         */
        enum class Kind {
            BET,
            DEPOSIT,
            WITHDRAW,
            DEPOSIT_LIMITS
        }

        enum class Reason {
            MANUAL,
            VERIFICATION,
            RESPONSIBLE_GAMING
        }

        companion object CREATOR : Parcelable.Creator<Restriction> {
            override fun createFromParcel(parcel: Parcel): Restriction {
                // Kind.valueOf and Reason.valueOf throw IllegalArgumentException if the string is
                // not a constant name, and !! throws if the string is null.
                return Restriction(
                    kind = Kind.valueOf(parcel.readString()!!),
                    reason = Reason.valueOf(parcel.readString()!!),
                    oneTimeLimit = parcel.toCurrencyValue(),
                    totalLimit = parcel.toCurrencyValue(),
                    limit1Day = parcel.toCurrencyValue(),
                    limit7Days = parcel.toCurrencyValue(),
                    limit1Month = parcel.toCurrencyValue()
                )
            }

            override fun newArray(size: Int): Array<Restriction?> = arrayOfNulls(size)
        }
    }

    /**
     * Its own writeToParcel writes int then double with no flag. Restriction does not call it: it
     * uses toParcel and toCurrencyValue, which put the same pair behind a presence int.
     */
    data class CurrencyValue(val currencyId: Int, val value: Double) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(currencyId)
            parcel.writeDouble(value)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<CurrencyValue> {
            override fun createFromParcel(parcel: Parcel): CurrencyValue {
                return CurrencyValue(parcel.readInt(), parcel.readDouble())
            }

            override fun newArray(size: Int): Array<CurrencyValue?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * SessionInfo writes its RulesState through writeParcelable. That call stores the concrete
     * subclass name, so the reader can choose between HasUnacceptedRules and RulesAccepted.
     */
    sealed class RulesState : Parcelable {
        data class HasUnacceptedRules(val rulesVersion: String) : RulesState() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(rulesVersion)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<HasUnacceptedRules> {
                override fun createFromParcel(parcel: Parcel): HasUnacceptedRules {
                    // The version string must be non-null, since the !! throws otherwise.
                    return HasUnacceptedRules(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<HasUnacceptedRules?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Holds no data, but still writes one int that its creator reads and discards. The two
         * sides must stay paired: removing only the write would make the read consume scope's
         * presence int.
         */
        object RulesAccepted : RulesState() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR = object : Parcelable.Creator<RulesAccepted> {
                override fun createFromParcel(parcel: Parcel): RulesAccepted {
                    parcel.readInt()
                    return RulesAccepted
                }

                override fun newArray(size: Int): Array<RulesAccepted?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Non-null nested objects other than rulesState are written inline with no class name, so the
     * reader must call the matching CREATOR at the same position. Nullable nested objects add one
     * presence int first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(clientId)
        parcel.writeDouble(saldo)
        parcel.writeInt(if (sportBonusActive) 1 else 0)
        parcel.writeInt(if (casinoBonusActive) 1 else 0)
        parcel.writeDouble(holdSaldo)
        // Inline write. The reader calls Currency.CREATOR directly instead of readParcelable.
        currency.writeToParcel(parcel, flags)
        parcel.writeString(lang)
        // Only rulesState goes through writeParcelable, so the stream holds the subclass name
        // before the subclass's own contents.
        parcel.writeParcelable(rulesState, flags)
        parcel.writeOptionalInt(scope)
        parcel.writeOptionalInt(scopeMarket)
        parcel.writeOptionalLong(lastLoginTimeMillis)
        // lastLoginIP and identLevel are nullable but use plain writeString. Parcel.writeString
        // accepts null and readString returns it, so no presence int is added.
        parcel.writeString(lastLoginIP)
        attributes.writeToParcel(parcel, flags)
        registration.writeToParcel(parcel, flags)
        parcel.writeStringList(verificationStatus)
        parcel.writeString(identLevel)
        // The count comes first so the reader knows how many entries to read. Two restrictions
        // write int 2, followed by both entries back to back.
        parcel.writeInt(restrictions.size)
        restrictions.forEach { it.writeToParcel(parcel, flags) }
        restrictionTags.writeToParcel(parcel, flags)
        parcel.writeInt(if (hasHadNoDeposits) 1 else 0)
        parcel.writeInt(if (mustChangePassword) 1 else 0)
        // Stored by constant name: REQUIRED becomes int 1 then the string "REQUIRED", and null
        // becomes int 0.
        parcel.writeNullableString(videoIdentState?.name)
        parcel.writeInt(if (needFullPassportData) 1 else 0)
        parcel.writeNullableParcelable(cps, flags)
        parcel.writeOptionalInt(limitGroup)
        parcel.writeOptionalDouble(sportBonusSaldo)
        parcel.writeOptionalDouble(casinoBonusSaldo)
        parcel.writeOptionalDouble(totalBetsProfit)
        parcel.writeNullableParcelable(playTimeOut, flags)
        parcel.writeNullableParcelable(byDocumentExpiration, flags)
        parcel.writeNullableParcelable(kzDocumentExpiration, flags)
    }

    /**
     * Returns 0, since no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SessionInfo> {
        /**
         * Reads in exactly the order writeToParcel writes. rulesState is resolved through
         * readParcelable with SessionInfo's class loader. lang, rulesState and verificationStatus
         * are asserted with !!, so a null in any of those slots throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): SessionInfo {
            return SessionInfo(
                clientId = parcel.readLong(),
                saldo = parcel.readDouble(),
                sportBonusActive = parcel.readInt() != 0,
                casinoBonusActive = parcel.readInt() != 0,
                holdSaldo = parcel.readDouble(),
                currency = Currency.CREATOR.createFromParcel(parcel),
                lang = parcel.readString()!!,
                rulesState = parcel.readParcelable(SessionInfo::class.java.classLoader)!!,
                scope = parcel.readOptionalInt(),
                scopeMarket = parcel.readOptionalInt(),
                lastLoginTimeMillis = parcel.readOptionalLong(),
                lastLoginIP = parcel.readString(),
                attributes = Attributes.CREATOR.createFromParcel(parcel),
                registration = Registration.CREATOR.createFromParcel(parcel),
                verificationStatus = parcel.createStringArrayList()!!,
                identLevel = parcel.readString(),
                restrictions = let {
                    // Reads the count written before the restriction entries.
                    val size = parcel.readInt()
                    // Presized to the count, and a count of 0 yields an empty list with no entries
                    // read. A negative count makes the ArrayList constructor throw
                    // IllegalArgumentException.
                    val list = ArrayList<Restriction>(size)
                    repeat(size) {
                        list += Restriction.CREATOR.createFromParcel(parcel)
                    }
                    list
                },
                restrictionTags = RestrictionTags.CREATOR.createFromParcel(parcel),
                hasHadNoDeposits = parcel.readInt() != 0,
                mustChangePassword = parcel.readInt() != 0,
                videoIdentState = parcel.readNullableString()?.let { VideoIdentState.valueOf(it) },
                needFullPassportData = parcel.readInt() != 0,
                cps = parcel.readNullableParcelable(Cps.CREATOR),
                limitGroup = parcel.readOptionalInt(),
                sportBonusSaldo = parcel.readOptionalDouble(),
                casinoBonusSaldo = parcel.readOptionalDouble(),
                totalBetsProfit = parcel.readOptionalDouble(),
                playTimeOut = parcel.readNullableParcelable(PlayTimeOut.CREATOR),
                byDocumentExpiration = parcel.readNullableParcelable(ByDocumentExpiration.CREATOR),
                kzDocumentExpiration = parcel.readNullableParcelable(KzDocumentExpiration.CREATOR)
            )
        }

        override fun newArray(size: Int): Array<SessionInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Pairs with writeOptionalLong. Any nonzero flag means a long follows; 0 means null and nothing
 * else is read.
 */
private fun Parcel.readOptionalLong(): Long? {
    return if (readInt() != 0) readLong() else null
}

/**
 * Example: 250 writes int 1 then long 250, and null writes a single int 0.
 */
private fun Parcel.writeOptionalLong(long: Long?) {
    if (long == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeLong(long)
    }
}

/**
 * Pairs with writeOptionalInt. The flag is read first, then the value only when the flag is
 * nonzero.
 */
private fun Parcel.readOptionalInt(): Int? {
    return if (readInt() != 0) readInt() else null
}

/**
 * Example: scope = 7 writes ints 1 and 7, and null writes int 0.
 */
private fun Parcel.writeOptionalInt(int: Int?) {
    if (int == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(int)
    }
}

/**
 * Pairs with writeOptionalDouble. A nonzero flag means a double follows.
 */
private fun Parcel.readOptionalDouble(): Double? {
    return if (readInt() != 0) readDouble() else null
}

/**
 * Example: a rate of 1.5 writes int 1 then double 1.5, and null writes int 0.
 */
private fun Parcel.writeOptionalDouble(double: Double?) {
    if (double == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeDouble(double)
    }
}

/**
 * Three states packed into one or two ints. A flag of 0 gives null; otherwise a second int
 * follows, where nonzero is true.
 */
private fun Parcel.readNullableBoolean(): Boolean? {
    return if (readInt() == 0) null else readInt() != 0
}

/**
 * true writes ints 1, 1, false writes ints 1, 0, and null writes a single int 0.
 */
private fun Parcel.writeNullableBoolean(boolean: Boolean?) {
    if (boolean == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(if (boolean) 1 else 0)
    }
}

/**
 * After a nonzero flag the string is asserted with !!, so a flag followed by a null string throws
 * NullPointerException.
 */
private fun Parcel.readNullableString(): String? {
    return if (readInt() == 0) null else readString()!!
}

/**
 * The explicit flag keeps null distinct in the stream, as used for videoIdentState's name.
 */
private fun Parcel.writeNullableString(string: String?) {
    if (string == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeString(string)
    }
}

// Contents are read in place through the creator, without a class name marker.
private fun <T> Parcel.readNullableParcelable(creator: Parcelable.Creator<T>): T? {
    // The caller must pass the creator of the type that was written at this position. A different
    // creator would read the following bytes as its own fields.
    return if (readInt() == 0) null else creator.createFromParcel(this)
}

/**
 * Calls writeToParcel directly after flag 1 instead of writeParcelable. This matches
 * readNullableParcelable, which reads the contents through an explicit creator.
 */
private fun Parcel.writeNullableParcelable(parcelable: Parcelable?, flags: Int) {
    if (parcelable == null) {
        writeInt(0)
    } else {
        writeInt(1)
        parcelable.writeToParcel(this, flags)
    }
}

/**
 * Reads the flag, then currencyId and value in place, matching the layout of
 * CurrencyValue.writeToParcel but without calling its CREATOR.
 */
private fun Parcel.toCurrencyValue(): SessionInfo.CurrencyValue? {
    return if (readInt() != 0) {
        SessionInfo.CurrencyValue(readInt(), readDouble())
    } else null
}

/**
 * dest is nullable; when it is null nothing is written at all. Restriction.writeToParcel always
 * passes its own non-null parcel, so every limit slot gets at least its presence int.
 */
private fun SessionInfo.CurrencyValue?.toParcel(dest: Parcel?, flags: Int) {
    if (this == null) {
        dest?.writeInt(0)
    } else {
        dest?.writeInt(1)
        dest?.writeInt(currencyId)
        dest?.writeDouble(value)
    }
}
