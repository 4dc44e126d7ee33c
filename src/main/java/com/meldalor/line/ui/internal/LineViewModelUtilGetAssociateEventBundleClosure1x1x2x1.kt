/*
 * Singleton comparator ordering events ascending by sortOrder through compareTo, so equal sort
 * orders compare as zero.
 */
package com.meldalor.line.ui.internal

import com.meldalor.line.domain.data.LineEventData

/**
 * Сортировка событий по полю sort order.
 */
internal object LineViewModelUtilGetAssociateEventBundleClosure1x1x2x1 : Comparator<LineEventData> {
    override fun compare(e1: LineEventData, e2: LineEventData) =
        e1.sortOrder.compareTo(e2.sortOrder)
}
