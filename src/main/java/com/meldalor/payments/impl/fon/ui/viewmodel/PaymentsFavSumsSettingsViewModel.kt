/*
 * Keeps an editable copy of the user's favourite deposit and withdrawal sums and turns it into
 * screen state. The selected type, the profile currency and the edited settings each come from a
 * relay or stream. combineLatest rebuilds a PaymentsFavSumsSettingsState whenever any of them
 * emits, and the result goes into state. selectType and onValuesChanged only push into the relays,
 * so edits stay local until flushChanges cleans both lists and sends them to the profile settings
 * updater.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.core.common.ext.isZero
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.money.api.domain.Limits
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.profile.api.domain.IProfileSettingsController
import com.meldalor.core.profile.api.domain.data.PaymentFavoriteSumsSettings
import com.meldalor.payments.api.ui.data.PaymentsFavSumsPayload
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.state.FavoriteSumsState
import com.meldalor.payments.impl.fon.ui.widget.s.FavouriteSumsInitPackVO
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.rxkotlin.Observables
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.UninitializedPropertyAccessException

internal class PaymentsFavSumsSettingsViewModel @Inject constructor(
    private val profileSettingsController: IProfileSettingsController,
    private val profileController: IProfileController,
    private val currencyFormatter: ICurrencyFormatter,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(scopesProvider, schedulersProvider),
    IPaymentsFavSumsSettingsViewModel {

    /**
     * Stays empty until the combined stream first emits, and combineLatest waits until rxCurrency
     * has emitted at least once.
     */
    override val state = MutableLiveData<PaymentsFavSumsSettingsState>()

    /**
     * Read once at construction, and a missing "payload" entry throws, so the view model cannot be
     * built without it. Only its type is used, as the initially selected type.
     */
    private val payload = savedStateHandle.get<PaymentsFavSumsPayload>("payload")
        ?: throw UninitializedPropertyAccessException(PaymentsFavSumsPayload::class.java.canonicalName + " missing")

    /**
     * BehaviorRelay replays its latest value, so combineLatest has a type from the first
     * subscription on.
     */
    private val rxType: BehaviorRelay<PaymentsFavSumsPayload.Type> =
        BehaviorRelay.createDefault(payload.type)

    /**
     * Seeded from the watcher's current settings, or from two empty lists if there are none. After
     * that, this copy is what the screen edits and what flushChanges saves.
     */
    private var rxPaymentFavoriteSumsSettings: BehaviorRelay<PaymentFavoriteSumsSettings> =
        BehaviorRelay.createDefault(
            profileSettingsController.watcher.paymentFavoriteSumsSettings
                ?: PaymentFavoriteSumsSettings(emptyList(), emptyList())
        )

    init {
        // distinctUntilChanged compares the whole triple, so an equal type, currency and settings
        // triple builds no new state. Inside map, the destructured payload is the settings object,
        // not the saved-state payload.
        val o = Observables.combineLatest(
            rxType,
            profileController.watcher.rxCurrency,
            rxPaymentFavoriteSumsSettings
        )
            .distinctUntilChanged()
            .map { (type, currency, payload) ->
                when (type) {
                    // Each sum is checked against the ones before it through subList, so sums
                    // [100, 50, 100] get the flags true, true and false.
                    PaymentsFavSumsPayload.Type.DEPOSIT -> {
                        // A sum is marked unique only at its first occurrence in the list
                        val favoriteSums = payload.favoriteDepositSum.mapIndexed { index, sum ->
                            FavoriteSumsState.FavoriteSum(
                                sum,
                                payload.favoriteDepositSum.subList(0, index).contains(sum)
                                    .not()
                            )
                        }
                        // A value that appears two or more times makes the whole state INVALID and
                        // attaches the duplicate-sum message. [100, 50, 100] does this, and an
                        // empty list does not. Grouping uses BigDecimal equality, which includes
                        // scale, so 100 and 100.00 do not count as duplicates.
                        val isDuplicates = favoriteSums.groupBy { it.value }
                            .any { (_, v) -> v.size > 1 }

                        // The limits run from zero to Double.MAX_VALUE in the profile currency.
                        // fracSize is read from the watcher only when a state is built, so a
                        // change to it alone triggers no rebuild.
                        PaymentsFavSumsSettingsState(
                            type = type,
                            favoriteSums = favoriteSums,
                            initPackVO = FavouriteSumsInitPackVO(
                                favoriteBetLimits = Limits(
                                    min = BigDecimal.ZERO,
                                    max = BigDecimal.valueOf(Double.MAX_VALUE),
                                    currency = currency
                                ),
                                userCurrency = currency,
                                fracSize = profileController.watcher.fracSize,
                                currencyFormatter = currencyFormatter
                            ),
                            info = IStringVO.Resource(
                                R.string.payments_favorite_sums_settings_error_duplicate_sum
                            ).takeIf { isDuplicates },
                            inputType = if (isDuplicates) {
                                PaymentsFavSumsSettingsState.InputType.INVALID
                            } else {
                                PaymentsFavSumsSettingsState.InputType.VALID
                            }
                        )
                    }
                    // Uses the same building rules as DEPOSIT, applied to the withdrawal list.
                    PaymentsFavSumsPayload.Type.WITHDRAWAL -> {
                        val favoriteSums = payload.favoriteWithdrawSum.mapIndexed { index, sum ->
                            FavoriteSumsState.FavoriteSum(
                                sum,
                                payload.favoriteWithdrawSum.subList(0, index).contains(sum)
                                    .not()
                            )
                        }
                        val isDuplicates = favoriteSums.groupBy { it.value }
                            .any { (_, v) -> v.size > 1 }

                        PaymentsFavSumsSettingsState(
                            type = type,
                            favoriteSums = favoriteSums,
                            initPackVO = FavouriteSumsInitPackVO(
                                favoriteBetLimits = Limits(
                                    min = BigDecimal.ZERO,
                                    max = BigDecimal.valueOf(Double.MAX_VALUE),
                                    currency = currency
                                ),
                                userCurrency = currency,
                                fracSize = profileController.watcher.fracSize,
                                currencyFormatter = currencyFormatter
                            ),
                            info = IStringVO.Resource(
                                R.string.payments_favorite_sums_settings_error_duplicate_sum
                            ).takeIf { isDuplicates },
                            inputType = if (isDuplicates) {
                                PaymentsFavSumsSettingsState.InputType.INVALID
                            } else {
                                PaymentsFavSumsSettingsState.InputType.VALID
                            }
                        )
                    }
                }
            }

        subscribeTo(o, state)
    }

    /**
     * The new type reaches combineLatest, which rebuilds state from that type's list. The edited
     * sums of both types are kept.
     */
    override fun selectType(type: PaymentsFavSumsPayload.Type) {
        rxType.accept(type)
    }

    /**
     * Replaces only the list for the given type and keeps the other one, so switching types
     * between edits loses nothing. Each change flows back through the state stream, so the
     * duplicate check runs again after every edit. The early returns cannot trigger, because the
     * relay was created with a default value.
     */
    override fun onValuesChanged(type: PaymentsFavSumsPayload.Type, values: List<BigDecimal>) {
        when (type) {
            PaymentsFavSumsPayload.Type.DEPOSIT -> {
                val payload = rxPaymentFavoriteSumsSettings.value
                    ?: return
                rxPaymentFavoriteSumsSettings.accept(
                    payload.copy(
                        favoriteDepositSum = values,
                        favoriteWithdrawSum = payload.favoriteWithdrawSum
                    )
                )
            }
            PaymentsFavSumsPayload.Type.WITHDRAWAL -> {
                val payload = rxPaymentFavoriteSumsSettings.value
                    ?: return
                rxPaymentFavoriteSumsSettings.accept(
                    payload.copy(
                        favoriteDepositSum = payload.favoriteDepositSum,
                        favoriteWithdrawSum = values
                    )
                )
            }
        }
    }

    override fun flushChanges() {
        // The relay was created with a default, so !! does not throw. For example, [100, 0, 50,
        // 100] is saved as [100, 50], because distinct keeps first occurrences in their order.
        // Since distinct uses BigDecimal equality, 100 and 100.00 are both kept.
        val settings = rxPaymentFavoriteSumsSettings.value!!
        // Zero sums are dropped and duplicates removed before saving
        val updatedSettings = settings.copy(
            favoriteDepositSum = settings.favoriteDepositSum
                .filter { !it.isZero() }
                .distinct(),
            favoriteWithdrawSum = settings.favoriteWithdrawSum
                .filter { !it.isZero() }
                .distinct()
        )
        // The update runs on the io scheduler and is observed on the ui scheduler. subscribe() is
        // called without callbacks, so nothing here reacts to the outcome, and the returned
        // disposable is not kept.
        profileSettingsController.updater
            .updatePaymentFavoriteSumsSettings(updatedSettings)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe()
    }
}
