/*
 * Screen states for the news list: loading, an error with a message, no content, or loaded pages.
 */
package com.meldalor.news.domain

import com.meldalor.core.vo.StringVO

sealed class NewsState{
    object Loading: NewsState()
    class Error(val message: StringVO): NewsState()
    object Empty: NewsState()
    class Loaded(val pages: List<NewsPage>): NewsState()
}
