/*
 * Combines the bet status, the coupon items and the on-bet coupon items into one BetUpdateDTO,
 * keeping the arguments in that order.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.dto.BetUpdateDTO
import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Function3

internal object SingleBetFragmentSetupObserversClosure11 : Function3<IBetController.Status, List<CouponItemVO>, List<CouponItemVO>, BetUpdateDTO> {

	override fun apply(
			betStatus: IBetController.Status,
			couponItems: List<CouponItemVO>,
			onBetCouponItems: List<CouponItemVO>
	) =
			BetUpdateDTO(betStatus, couponItems, onBetCouponItems)

}
