package com.meldalor.line.tablet.ui.viewmodel.internal

/**
 * Проверяет, содержит ли title root-события строку фильтра (без учёта регистра)
 *
 * @property trimmedStr обрезанная строка фильтра
 */
internal class TabletLineViewModelUtilsWrapFavoriteLineVOSearchFilterClosure1x1x1(
    private val trimmedStr: String
) : (String) -> Boolean {
    /**
     * Matching ignores case, so "Cup" matches "World CUP"; an empty filter string matches every
     * title.
     */
    override fun invoke(rootEventTitle: String): Boolean = rootEventTitle.contains(trimmedStr, true)
}
