/*
 * Display values for one club as IStringVO; distance may be null.
 */
package com.meldalor.feature.club.commons.ui.domain

import com.solrerix.ui.core.common.vo.IStringVO

data class ClubState(
        val id: Int,
        val address: IStringVO,
        val schedule: IStringVO,
        val distance: IStringVO?
)
