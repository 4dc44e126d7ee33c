/*
 * Holds a superTop discipline list alongside a general discipline list.
 */
package com.meldalor.top.commons.domain.models

import com.meldalor.core.sportbook.api.event.Discipline

data class TopEvents(
    val superTop: List<Discipline>,
    val disciplines: List<Discipline>
)
