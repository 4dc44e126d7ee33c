/*
 * Keeps a client's profile, balance, currency, fraction size, client id, password and segments in
 * BehaviorRelays that Watcher exposes both as current values and as streams. Updater loads the
 * profile from authHandle and passes it to Consumer. Consumer handles incoming data: session info
 * fans out into id, password, balance and fraction size, and bet results adjust the balance. The
 * private fields mirror the latest profile and balance, so incremental updates build on the last
 * accepted value.
 */
package com.meldalor.data.controller.impl

import com.meldalor.DEFAULT_CURRENCY
import com.meldalor.DEFAULT_CURRENCY_CODE
import com.meldalor.DEFAULT_FRAC_SIZE
import com.meldalor.betting.api.domain.data.BetPlaceStatus
import com.meldalor.betting.api.domain.data.BetSellStatus
import com.meldalor.core.currency.CurrencyFactory
import com.meldalor.core.currency.ICurrency
import com.meldalor.core.domain.Balance
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.sdk.AuthHandle
import com.meldalor.sdk.Local
import com.meldalor.sdk.SessionInfo
import com.meldalor.sdk.auth.UserProfile
import com.meldalor.utils.doOnSuccessfulResponse
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal

/**
 * Контроллер профиля клиента.
 *
 * Следит и предоставляет потоков [UserProfile], [Balance] и [ICurrency] клиента.
 */
class ProfileController constructor(
        private val authHandle: AuthHandle,
        private val local: Local
) : IProfileController {

    /**
     * Null until a profile is accepted, and reset to null when a null session arrives;
     * acceptNewDepositLimits needs it to be set.
     */
    private var lastKnownProfile: UserProfile? = null
    /**
     * Mirrors the last value pushed to rxBalance, so bet results and increments can derive the
     * next balance from it.
     */
    private var lastKnownBalance = DEFAULT_BALANCE

    override val watcher: Watcher = Watcher()
    override val updater: Updater = Updater()
    override val consumer: Consumer = Consumer()

    private fun handleProfileResponse(profile: UserProfile) {
        consumer.acceptUserProfile(profile)
    }

    /**
     * A null session emits None, so subscribers see that the client id is cleared; otherwise the
     * id is read from local.
     */
    private fun updateCliendId(sessionInfo: SessionInfo?) {
        watcher.rxClientId.accept(
            if (sessionInfo == null) None else local.clientId().toOptional()
        )
    }

    private fun updatePassword(sessionInfo: SessionInfo?) {
        watcher.rxPassword.accept(
            if (sessionInfo == null) None else local.password().toOptional()
        )
    }

    /**
     * Going through toString keeps the decimal form, so saldo 12.5 becomes exactly 12.5 rather
     * than the binary expansion of the double. The bonus balance is null unless isBonusActive.
     * Currency is always set for a non-null session, so the default balance is used when the
     * session or saldo is null.
     */
    private fun updateBalance(sessionInfo: SessionInfo?) {
        val balance = sessionInfo?.saldo?.toString()?.let { BigDecimal(it) }
        val bonusBalance = sessionInfo?.let {
            BigDecimal(it.bonusSaldo.toString()).takeIf { _ -> it.isBonusActive }
        }
        val currency = sessionInfo?.let { getCurrency(it) }

        if (balance != null && currency != null) {
            consumer.acceptBalance(Balance(balance, bonusBalance, currency))
        } else {
            consumer.acceptBalance(DEFAULT_BALANCE)
        }
    }

    private fun updateFracSize(sessionInfo: SessionInfo?) {
        watcher.rxFracSize.accept(sessionInfo?.currencyInfo?.fracSize
                ?: DEFAULT_FRAC_SIZE)
    }

    /**
     * Example: "usd" resolves to "USD"; a missing or empty code falls back to
     * DEFAULT_CURRENCY_CODE.
     */
    private fun getCurrency(sessionInfo: SessionInfo): ICurrency {
        val currencyCode = sessionInfo.currencyInfo?.currency
                ?.uppercase()
                ?.takeIf { it.isNotEmpty() }
                ?: DEFAULT_CURRENCY_CODE
        return CurrencyFactory.getInstance(currencyCode)
    }

    inner class Watcher : IProfileController.Watcher {

        override val profile: UserProfile?
            get() = lastKnownProfile

        /**
         * The non-null assertion holds because the relay starts with a default and acceptBalance
         * never passes null.
         */
        override val balance: Balance
            get() = rxBalance.value!!

        override val currency: ICurrency
            get() = balance.currency

        override val fracSize: Int
            get() = rxFracSize.value!!

        override val clientId: Long?
            get() = rxClientId.value?.toNullable()

        override val password: String?
            get() = rxPassword.value?.toNullable()

        override val rxProfile =
                BehaviorRelay.createDefault<Optional<UserProfile>>(None)

        override val rxBalance = BehaviorRelay.createDefault(DEFAULT_BALANCE)
        /**
         * Emits on every balance update, even when the currency has not changed.
         */
        override val rxCurrency: Observable<ICurrency> = rxBalance.map { it.currency }

        override val rxFracSize = BehaviorRelay.createDefault(DEFAULT_FRAC_SIZE)

        override val rxSegments =
                BehaviorRelay.createDefault<Optional<Set<String>>>(None)

        override val rxClientId =
                BehaviorRelay.createDefault<Optional<Long>>(None)

        override val rxPassword =
                BehaviorRelay.createDefault<Optional<String>>(None)
    }

    inner class Updater : IProfileController.Updater {

        /**
         * The loaded profile goes through handleProfileResponse into Consumer.acceptUserProfile,
         * which updates lastKnownProfile and rxProfile.
         */
        override fun profile(): Single<UserProfile> = authHandle.profile()
                .doOnSuccessfulResponse { handleProfileResponse(it) }
    }

    inner class Consumer : IProfileController.Consumer {

        /**
         * A null session clears every derived value and the profile, while a non-null session
         * leaves the profile unchanged.
         */
        override fun acceptSessionInfo(sessionInfo: SessionInfo?) {
            updateCliendId(sessionInfo)
            updatePassword(sessionInfo)
            updateBalance(sessionInfo)
            updateFracSize(sessionInfo)
            when {
                sessionInfo == null -> acceptUserProfile(null)
            }
        }

        override fun acceptUserProfile(userProfile: UserProfile?) {
            lastKnownProfile = userProfile
            watcher.rxProfile.accept(userProfile.toOptional())
        }

        /**
         * Null falls back to DEFAULT_BALANCE, which keeps Watcher.balance non-null.
         */
        override fun acceptBalance(balance: Balance?) {
            lastKnownBalance = balance ?: DEFAULT_BALANCE

            watcher.rxBalance.accept(lastKnownBalance)
        }

        /**
         * Runs only when the coupon carries clientSaldo. The currency is kept from the last
         * balance, and the bonus balance is replaced, becoming null if the coupon has none.
         */
        override fun acceptBetPlaceSuccess(status: BetPlaceStatus.Success) {
            status.coupon.clientSaldo
                    ?.let{ saldo ->
                        val balance = BigDecimal(saldo.toString())
                        val bonusBalance = status.coupon.bonusAccountClientSaldo?.let { BigDecimal(it.toString()) }
                        acceptBalance(Balance(balance, bonusBalance, lastKnownBalance.currency))
                    }
        }

        override fun acceptBetSellSuccess(status: BetSellStatus.Success) {
            incrementBalanceBy(status.price)
        }

        /**
         * Does nothing when no profile is known.
         */
        override fun acceptNewDepositLimits(
            startTimeMillis: Long,
            limit1Day: Double?,
            limit7Days: Double?,
            limit1Month: Double?
        ) {
            lastKnownProfile?.let {
                val updatedProfile = UserProfile.cloneWithUpdatedNewDepositLimits(
                    it,
                    startTimeMillis,
                    limit1Day,
                    limit7Days,
                    limit1Month
                )
                acceptUserProfile(updatedProfile)
            }
        }

        /**
         * Example: a balance of 10.00 with a sum of 2.5 becomes 12.50. copy replaces only the
         * first component, so the bonus balance and currency stay.
         */
        override fun incrementBalanceBy(sum: Double) {
            val currentBalance = lastKnownBalance
            val newBalance = lastKnownBalance.monetary.value + BigDecimal(sum.toString())

            acceptBalance(currentBalance.copy(newBalance))
        }

        /**
         * Both null and an empty set emit None.
         */
        override fun acceptSegments(items: Set<String>?) {
            watcher.rxSegments.accept(
                if (items.isNullOrEmpty()) None else items.toOptional()
            )
        }
    }

    companion object {
        /**
         * A zero balance with no bonus, in the default currency.
         */
        private val DEFAULT_BALANCE = Balance(BigDecimal.ZERO, null, DEFAULT_CURRENCY)
    }
}
