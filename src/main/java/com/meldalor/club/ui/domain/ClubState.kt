/*
 * Display text for one club as string value objects; distance may be null.
 */
package com.meldalor.club.ui.domain

import com.meldalor.core.vo.StringVO

data class ClubState(
    val id: Int,
    val address: StringVO,
    val schedule: StringVO,
    val distance: StringVO?
)
