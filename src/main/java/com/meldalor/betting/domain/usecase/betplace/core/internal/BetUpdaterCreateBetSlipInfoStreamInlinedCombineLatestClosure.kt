/*
 * Packs the latest versioned forced-update event, coupon items, periodic event and sign-in value
 * into the tuple that BetUpdaterCreateBetSlipInfoStreamClosure2 consumes. It keeps each source's
 * version so the next step can tell which source changed. Of the data it keeps only the coupon
 * items and two booleans, and the sign-in data itself is dropped.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.data.internal.CouponItemsDataPack
import com.meldalor.betting.domain.usecase.betplace.core.internal.BetUpdater.PeriodicUpdateEvent
import com.meldalor.betting.domain.usecase.betplace.core.internal.BetUpdater.Versions
import com.meldalor.core.data.VersionedData
import com.meldalor.core.util.extensions.Tuple4
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import io.reactivex.functions.Function4

class BetUpdaterCreateBetSlipInfoStreamInlinedCombineLatestClosure :
    Function4<VersionedData<Optional<Any>>/*forcedUpdateEvent*/,
            VersionedData<CouponItemsDataPack>,
            VersionedData<PeriodicUpdateEvent>,
            VersionedData<Any>/*isSignedIn*/,
            Tuple4<Versions, CouponItemsDataPack, Boolean, Boolean/*forcedEvent*/>
            > {

    override fun apply(
        forcedUpdateEvent: VersionedData<Optional<Any>>,
        itemsDataPackVersioned: VersionedData<CouponItemsDataPack>,
        periodicUpdateEvent: VersionedData<PeriodicUpdateEvent>,
        isSignedIn: VersionedData<Any>
    ) = Tuple4(
        first = Versions(
            couponItemsDataPackVersion = itemsDataPackVersioned.version,
            periodicUpdateEventVersion = periodicUpdateEvent.version,
            forcedUpdateEventVersion = forcedUpdateEvent.version,
            isSignedInVersion = isSignedIn.version
        ),
        second = itemsDataPackVersioned.data,
        third = periodicUpdateEvent.data is PeriodicUpdateEvent.UpdateRequired,
        fourth = forcedUpdateEvent.data is Some<*>
    )
}
