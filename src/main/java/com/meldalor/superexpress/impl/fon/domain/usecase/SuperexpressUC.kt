/*
 * Keeps the current superexpress data in a relay by fetching it for the active locale language,
 * and passes bet placement and local info reads and writes straight to the repository.
 * updateSuperexpressInfo must stay subscribed for the relay to follow locale changes, since it
 * only pushes values and never returns them. The relay holds the last published value, so late
 * subscribers see it at once.
 */
package com.meldalor.superexpress.impl.fon.domain.usecase

import com.meldalor.betting.api.domain.data.BetPlaceStatus
import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.superexpress.api.domain.usecase.ISuperexpressUC
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressCoupon
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressData
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressLocalInfo
import com.meldalor.superexpress.impl.fon.domain.repository.ISuperexpressRepository
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class SuperexpressUC @Inject constructor(
    private val localeManager: ILocaleManager,
    private val appFeatures: IAppFeatures,
    private val repository: ISuperexpressRepository,
) : ISuperexpressUC {

    /**
     * Empty until updateSuperexpressInfo emits; afterwards it holds None or the latest fetch
     * result.
     */
    override val rxSuperexpress: BehaviorRelay<Optional<FallibleInstance<SuperexpressData>>> = BehaviorRelay.create()

    /**
     * switchMapSingle drops a fetch still in flight when the locale changes, so an older language
     * never overwrites a newer one; the Completable ends only when rxLocale completes or fails.
     */
    override fun updateSuperexpressInfo(): Completable = localeManager.rxLocale
        .switchMapSingle { locale ->
            if (appFeatures.superexpress?.isEnabled == true) {
                repository
                    .getSuperexpress(locale.language)
                    .map { it.toOptional() }
            } else {
                Single.just(None)
            }
        }
        .doOnNext { rxSuperexpress.accept(it) }
        .ignoreElements()

    /**
     * The coupon is handed over as the network Coupon type that the repository takes.
     */
    override fun placeSuperExpress(coupon: SuperexpressCoupon): Flowable<BetPlaceStatus> = repository.place(coupon as Coupon)

    override fun writeSuperexpressInfo(info: SuperexpressLocalInfo): Completable = repository.writeSuperexpressInfo(info)

    override fun readSuperexpressInfo(superexpressID: Int): Single<Optional<SuperexpressLocalInfo>> = repository.readSuperexpressInfo(superexpressID)

}
