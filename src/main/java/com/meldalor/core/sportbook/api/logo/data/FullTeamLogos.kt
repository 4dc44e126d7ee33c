/*
 * Holds the images for both sides; either one may be null.
 */
package com.meldalor.core.sportbook.api.logo.data

import com.solrerix.ui.core.common.vo.IImageVO

data class FullTeamLogos(
    val logoTeam1: IImageVO?,
    val logoTeam2: IImageVO?
)
