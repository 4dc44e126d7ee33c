/*
 * Pairs a group's numeric code with its display caption as a value.
 */
package com.solrerix.worldcup.impl.fon.domain.model

data class WorldCupGroupData(
    val groupCode: Int,
    val groupCaption: String,
)
