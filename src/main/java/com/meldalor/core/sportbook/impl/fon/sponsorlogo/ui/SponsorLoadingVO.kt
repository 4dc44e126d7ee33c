/*
 * Holds the state that SponsorLoadingWidget.viewObject renders: which sponsor logo to show, the
 * app variant passed to the styled loader, and an optional favourite-team loader that takes
 * precedence over the styled one.
 */
package com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui

import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.uikit.widgets.loader.AnimatedLoaderVO
import com.meldalor.core.sportbook.api.sponsorlogo.data.SponsorLogo

@Deprecated(
    message = "Deprecated in favor of com.meldalor.core.uikit.widgets.loader.SponsorLoaderVO",
    replaceWith = ReplaceWith("com.meldalor.core.uikit.widgets.loader.SponsorLoaderVO")
)
data class SponsorLoadingVO(
    val id: String = SponsorLoadingVO::class.java.simpleName,
    val sponsorLogo: SponsorLogo,
    val appVariant: AppVariant,
    val shouldUseWorldCupLoader: Boolean = false,
    val favouriteTeamLoaderVO: AnimatedLoaderVO?,
) : IViewObject
