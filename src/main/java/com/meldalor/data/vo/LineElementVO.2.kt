package com.meldalor.data.vo

sealed class LineElementVO<I>(
        open val isStale: Boolean
) {

    data class Header<I>(
            val discipline: DisciplineVO?,
            val parentId: Int,
            val categoryName: String,
            val isFavorite: Boolean,
            override val isStale: Boolean
    ) : LineElementVO<I>(isStale)

    data class Item<I>(
            val value: I,
            override val isStale: Boolean
    ) : LineElementVO<I>(isStale)
}

/**
 * The cast is unchecked: generics are erased, so the filter matches every Item whatever its I, and
 * only the receiver's type makes the result sound.
 */
fun <I> Collection<LineElementVO<I>>.collectItems(): List<LineElementVO.Item<I>> =
        filterIsInstance(LineElementVO.Item::class.java) as List<LineElementVO.Item<I>>

/**
 * Same erased filter as collectItems; ordering of the receiver is kept, and an empty receiver
 * gives an empty list.
 */
fun <I> Collection<LineElementVO<I>>.collectHeaders(): List<LineElementVO.Header<I>> =
        filterIsInstance(LineElementVO.Header::class.java) as List<LineElementVO.Header<I>>
