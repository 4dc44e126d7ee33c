/*
 * Contract for setting a nullable toolbar split title and observing it wrapped in Optional.
 */
package com.meldalor.payments.commons.domain.usecase

import com.solrerix.core.common.data.Optional
import com.meldalor.payments.commons.domain.model.SplitTitle
import io.reactivex.Observable

interface IPaymentsToolbarSplitTitleUC {

    fun setSplitTitle(splitTitle: SplitTitle?)

    val rxSplitTitle: Observable<Optional<SplitTitle>>
}
