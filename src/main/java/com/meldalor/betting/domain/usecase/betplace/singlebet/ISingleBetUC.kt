/*
 * Declares the single-bet use case contract. It narrows IBetUC's interaction and presentation
 * factory methods to single-bet subtypes, and its presentation adds a LiveData stream carrying the
 * single bet's CouponItemVO.
 */
package com.meldalor.betting.domain.usecase.betplace.singlebet

import androidx.lifecycle.LiveData
import com.meldalor.betting.domain.usecase.betplace.core.IBetUC
import com.meldalor.coupon.ui.vo.CouponItemVO
import com.meldalor.data.util.RxEnvironment

interface ISingleBetUC : IBetUC {

    override fun createInteraction(rxEnvironment: RxEnvironment): Interaction

    override fun createPresentation(): Presentation

    interface Interaction : IBetUC.Interaction

    interface Presentation : IBetUC.Presentation {

        val singleBetInfo: LiveData<CouponItemVO>
    }
}
