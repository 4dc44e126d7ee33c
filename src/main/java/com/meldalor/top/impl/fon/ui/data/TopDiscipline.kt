/*
 * Discipline id and name, plus whether the live filter disables it.
 */
package com.meldalor.top.impl.fon.ui.data

data class TopDiscipline(

    val id: Int,

    val name: String,

    val isDisabledByLiveFilter: Boolean
)
