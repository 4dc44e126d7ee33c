package com.meldalor.line.tablet.ui.viewmodel.internal

import com.meldalor.sdk.tablet.line.util.EventHandler

/**
 * Фильтр no favorite events по строке поиска
 *
 * @property trimmedSearchFilter обрезанная строка фильтра
 */
internal class TabletLineViewModelUtilsWrapNoFavoriteLineVOFilterBySearchQueryClosure1x1x1(
    private val trimmedSearchFilter: String
) : (EventHandler) -> Boolean {
    /**
     * Called once per event handler; the filter is trimmed before construction and the matching
     * rules are those of isEventContainSearchText.
     */
    override fun invoke(eventHandler: EventHandler) =
        TabletLineViewModelUtils.isEventContainSearchText(eventHandler, trimmedSearchFilter)
}
