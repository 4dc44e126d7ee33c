/*
 * Immutable view object holding a tournament header's id, name and optional list of header
 * strings.
 */
package com.meldalor.top.impl.fon.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject

data class TopTournamentHeaderVO(
    val id: Int,
    val name: String,
    val headers: List<String>?
) : IViewObject
