/*
 * Models the rows of a line list as a sealed set of kinds, namely generic items, discipline
 * headers, a top-events header and top events, plus helpers that pick items or headers out of a
 * mixed collection.
 */
package com.meldalor.data.vo

import java.io.Serializable

sealed class LineElementVO<I>: Serializable {
    data class Item<I>(val item: I): LineElementVO<I>()
    data class Header<I>(val id: Int, val disciplineId: Int, val title: String): LineElementVO<I>()
    data class TopEventsHeader<I>(val isExpandable: Boolean, val isExpanded: Boolean): LineElementVO<I>()
    data class TopEvent<I>(val event: LineEventVO, val isPrimary: Boolean): LineElementVO<I>()
}

/**
 * Order is kept, and the unchecked cast holds because each Item in a Collection<LineElementVO<I>>
 * wraps an I.
 */
fun <I> Collection<LineElementVO<I>>.collectItems(): List<LineElementVO.Item<I>> =
        filterIsInstance(LineElementVO.Item::class.java) as List<LineElementVO.Item<I>>

fun <I> Collection<LineElementVO<I>>.collectHeaders(): List<LineElementVO.Header<I>> =
        filterIsInstance(LineElementVO.Header::class.java) as List<LineElementVO.Header<I>>
