/*
 * Holds the possible states of the news screen: loading, empty, an error with a message, or loaded
 * tabs with an optional preselected one.
 */
package com.meldalor.feature.news.impl.ui.data

import com.solrerix.ui.core.common.vo.IStringVO

sealed class NewsState {
    object Loading : NewsState()
    object Empty : NewsState()

    class Error(val message: IStringVO) : NewsState()
    class Loaded(val pages: List<NewsPage>, val preselectedPage: NewsPage? = null) : NewsState()
}
