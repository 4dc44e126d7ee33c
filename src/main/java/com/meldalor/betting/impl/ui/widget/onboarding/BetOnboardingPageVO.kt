/*
 * Holds the data for one onboarding page; its type decides which page widget the controller builds
 * for it.
 */
package com.meldalor.betting.impl.ui.widget.onboarding

import com.solrerix.ui.core.common.vo.IImageVO
import com.meldalor.core.api.ui.vo.IViewObject

data class BetOnboardingPageVO(
    val id: String,
    val type: Type,
    val useBettingTermsV2: Boolean,
    val onboardingImage: IImageVO
) : IViewObject {

    enum class Type { COMBO_QUOTE, COMBO_SYSTEM }
}
