/*
 * Keeps the client's profile settings in relays and sends changes to a remote data source. Watcher
 * holds a BehaviorRelay per settings group plus getters that read the relay's current value.
 * Updater sends each change through IProfileSettingsDataSource and turns the response into
 * FallibleInstance Success, or Error built with extractErrorData. Consumer writes values straight
 * into Watcher's relays without any request. The three inner classes share state only through
 * those relays, which Updater fills for system, marketing and favorite-sum changes, and Consumer
 * for every group.
 */
package com.meldalor.core.profile.impl.fon.domain

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.profile.api.domain.IProfileSettingsController
import com.meldalor.core.profile.api.domain.data.MarketingSettings
import com.meldalor.core.profile.api.domain.data.PaymentFavoriteSumsSettings
import com.meldalor.core.profile.api.domain.data.SystemSettings
import com.meldalor.core.profile.impl.fon.network.IProfileSettingsDataSource
import com.meldalor.core.profile.impl.fon.network.dto.MarketingSettingsDTO
import com.meldalor.core.profile.impl.fon.network.query.UpdateClientProfileMarketingSettingsResponse
import com.meldalor.core.profile.impl.fon.network.query.UpdateClientProfileSystemSettingsRequest
import com.meldalor.core.profile.impl.fon.network.query.UpdateClientProfileSystemSettingsResponse
import com.meldalor.core.quotes.api.domain.BetSettings
import com.meldalor.core.session.api.ext.extractErrorData
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import javax.inject.Inject

class ProfileSettingsController @Inject constructor(
    private val dataSource: IProfileSettingsDataSource
) : IProfileSettingsController {

    override val watcher: Watcher = Watcher()

    override val updater: Updater = Updater()

    override val consumer: Consumer = Consumer()

    inner class Watcher : IProfileSettingsController.Watcher {

        override val rxBetSettings: BehaviorRelay<BetSettings> =
            BehaviorRelay.createDefault(BetSettings())

        override val rxMarketingSettings: BehaviorRelay<MarketingSettings> =
            BehaviorRelay.createDefault(MarketingSettings.getDefault())

        override val rxSystemSettings: BehaviorRelay<Optional<SystemSettings>> =
            BehaviorRelay.createDefault(None)

        // Created without a default, so this relay has no value until the first accept, unlike the
        // other three relays.
        override val rxPaymentFavoriteSumsSettings: BehaviorRelay<Optional<PaymentFavoriteSumsSettings>> =
            BehaviorRelay.create()

        // The non-null assertion holds because this relay and the next two were created with a
        // default value.
        override val betSettings: BetSettings
            get() = rxBetSettings.value!!

        override val marketingSettings: MarketingSettings
            get() = rxMarketingSettings.value!!

        // Holds None until a system settings value is accepted.
        override val systemSettings: Optional<SystemSettings>
            get() = rxSystemSettings.value!!

        // Returns null both before the relay's first accept and after None has been accepted.
        override val paymentFavoriteSumsSettings: PaymentFavoriteSumsSettings?
            get() = rxPaymentFavoriteSumsSettings.value?.toNullable()
    }

    inner class Updater : IProfileSettingsController.Updater {

        /**
         * Success only depends on response.isSuccess, and no relay is updated here or in the next
         * three methods, so a sent value shows up in watcher only if a caller also passes it to
         * consumer.
         */
        override fun updateSessionLifetime(sessionLifetimeMillis: Long?): Single<FallibleInstance<Unit>> =
            dataSource.updateSessionLifetime(sessionLifetimeMillis)
                .map { response ->
                    if (response.isSuccess) {
                        FallibleInstance.Success(Unit)
                    } else {
                        FallibleInstance.Error(response.extractErrorData())
                    }
                }

        override fun updateHideBetsProfit(hideBetsProfit: Boolean): Single<FallibleInstance<Unit>> =
            dataSource.updateHideBetsProfit(hideBetsProfit)
                .map { response ->
                    if (response.isSuccess) {
                        FallibleInstance.Success(Unit)
                    } else {
                        FallibleInstance.Error(response.extractErrorData())
                    }
                }

        override fun updateBetSettings(betSettings: BetSettings): Single<FallibleInstance<Unit>> =
            dataSource.updateBetSettings(betSettings)
                .map { response ->
                    if (response.isSuccess) {
                        FallibleInstance.Success(Unit)
                    } else {
                        FallibleInstance.Error(response.extractErrorData())
                    }
                }

        override fun updateLoyaltyHiddenNoticeIds(loyaltyHiddenNoticeIds: String): Single<FallibleInstance<Unit>> =
            dataSource.updateLoyaltyHiddenNoticeIds(loyaltyHiddenNoticeIds)
                .map { response ->
                    if (response.isSuccess) {
                        FallibleInstance.Success(Unit)
                    } else {
                        FallibleInstance.Error(response.extractErrorData())
                    }
                }

        /**
         * Sums are multiplied by 100 and rounded with Math.round, which rounds halves up, so 0.125
         * becomes 12.5 and is sent as 13. The relay receives the settings before the request, and
         * an Error result does not restore the earlier value.
         */
        override fun updatePaymentFavoriteSumsSettings(settings: PaymentFavoriteSumsSettings): Single<FallibleInstance<Unit>> {
            // Publish the new settings before the request is sent.
            consumer.acceptPaymentFavoriteSumsSettings(settings)

            // Sums are sent in minor units (hundredths).
            return dataSource.updateFavoritePaymentSums(
                settings.favoriteDepositSum.map { Math.round(it.toDouble() * 100) },
                settings.favoriteWithdrawSum.map { Math.round(it.toDouble() * 100) }
            ).map { response ->
                if (response.isSuccess) {
                    FallibleInstance.Success(Unit)
                } else {
                    val errorData = response.extractErrorData()
                    FallibleInstance.Error(errorData)
                }
            }.doOnSuccess { instance ->
                if (instance is FallibleInstance.Success) {
                    // On success the same settings are accepted a second time, so subscribers to
                    // the relay receive the value twice.
                    consumer.acceptPaymentFavoriteSumsSettings(settings)
                }
            }
        }

        /**
         * The request body is built from systemSettings by createValuesFromSystemSettings, and the
         * relay is changed only when the response reports success.
         */
        override fun updateSystemSettings(systemSettings: SystemSettings): Single<FallibleInstance<Unit>> =
            dataSource.updateSystemSettings(
                UpdateClientProfileSystemSettingsRequest.createValuesFromSystemSettings(systemSettings)
            ).map { response: UpdateClientProfileSystemSettingsResponse ->

                if (response.isSuccess) {
                    // Because this runs inside map, subscribers of rxSystemSettings get the new
                    // value before the Single's subscriber gets Success, and on the thread that
                    // delivers the response.
                    watcher.rxSystemSettings.accept(systemSettings.toOptional())

                    FallibleInstance.Success(Unit)
                } else {
                    FallibleInstance.Error(response.extractErrorData())
                }
            }

        override fun updateMarketingSettings(settings: MarketingSettings): Single<FallibleInstance<Unit>> =
            dataSource.updateMarketingSettings(settings.toDTO())
                .map { response: UpdateClientProfileMarketingSettingsResponse ->

                    if (response.isSuccess) {
                        // As with system settings, the marketing relay is updated only after a
                        // successful response.
                        watcher.rxMarketingSettings.accept(settings)

                        FallibleInstance.Success(Unit)
                    } else {
                        FallibleInstance.Error(response.extractErrorData())
                    }
                }

        /**
         * The fourth DTO argument is the negation of isCallAdvertAccepted, so accepted calls are
         * sent as false. A null receiptsPreferredChannel is passed on as null.
         */
        private fun MarketingSettings.toDTO() = MarketingSettingsDTO(
            this.isEmailAdvertAccepted,
            this.isSmsAdvertAccepted,
            this.isPushAdvertAccepted,
            !this.isCallAdvertAccepted,
            this.receiptsPreferredChannel?.value
        )
    }

    /**
     * Holds no state of its own. Each call writes to the matching watcher relay, and Updater also
     * calls the favorite-sums method.
     */
    inner class Consumer : IProfileSettingsController.Consumer {

        override fun acceptBetSettings(betSettings: BetSettings) {
            watcher.rxBetSettings.accept(betSettings)
        }

        override fun acceptMarketingSettings(marketingSettings: MarketingSettings) {
            watcher.rxMarketingSettings.accept(marketingSettings)
        }

        override fun acceptSystemSettings(systemSettings: SystemSettings) {
            watcher.rxSystemSettings.accept(systemSettings.toOptional())
        }

        override fun acceptPaymentFavoriteSumsSettings(settings: PaymentFavoriteSumsSettings?) {
            // A null argument is stored as None, which sets the watcher's
            // paymentFavoriteSumsSettings back to null.
            watcher.rxPaymentFavoriteSumsSettings.accept(settings.toOptional())
        }
    }
}
