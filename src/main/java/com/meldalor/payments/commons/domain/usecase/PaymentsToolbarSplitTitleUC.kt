/*
 * Holds the current toolbar split title in a BehaviorRelay that starts at None, so each new
 * subscriber gets the latest value at once. setSplitTitle pushes a new value, with null passed
 * through toOptional.
 */
package com.meldalor.payments.commons.domain.usecase

import com.solrerix.core.common.data.None
import com.solrerix.core.common.data.Optional
import com.solrerix.core.common.ext.toOptional
import com.meldalor.payments.commons.domain.model.SplitTitle
import com.jakewharton.rxrelay2.BehaviorRelay
import javax.inject.Inject

class PaymentsToolbarSplitTitleUC @Inject constructor() :
    IPaymentsToolbarSplitTitleUC {

    override val rxSplitTitle: BehaviorRelay<Optional<SplitTitle>> = BehaviorRelay.createDefault(None)

    override fun setSplitTitle(splitTitle: SplitTitle?) =
        rxSplitTitle.accept(splitTitle.toOptional())
}
