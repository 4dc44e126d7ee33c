/*
 * Groups an optional favourite-team loader, a required styled loader and the sponsor logo; the id
 * defaults to a fixed string.
 */
package com.meldalor.core.uikit.widgets.loader

import com.solrerix.ui.core.common.vo.IViewObjectV2
import com.meldalor.core.sportbook.api.sponsorlogo.data.SponsorLogo

data class SponsorLoaderVO(
    override val id: String = "SponsorLoaderVO",
    val favouriteTeamLoaderVO: AnimatedLoaderVO?,
    val styledLoaderVO: StyledLoaderVO,
    val sponsorLogo: SponsorLogo
) : IViewObjectV2
