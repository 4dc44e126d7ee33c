package com.meldalor.data.vo

import java.io.Serializable

sealed class LineElementVO<I>: Serializable {
    data class Item<I>(val item: I): LineElementVO<I>()
    data class Header<I>(val id: Int, val disciplineId: Int, val title: String): LineElementVO<I>()
    data class TopEventsHeader<I>(val isExpandable: Boolean, val isExpanded: Boolean): LineElementVO<I>()
    data class TopEvent<I>(val event: LineEventVO, val isPrimary: Boolean): LineElementVO<I>()
}
