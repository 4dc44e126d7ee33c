/*
 * Maps the news list route to a NewsFragment created from the screen's NewsPayload.
 */
package com.meldalor.news.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.news.ui.data.NewsPayload
import com.meldalor.news.ui.view.NewsFragment

internal class NewsScreen(payload: NewsPayload) : AppScreen.FragmentScreen<NewsFragment, NewsPayload>(payload) {
    override fun getFragment(payload: NewsPayload) = NewsFragment.instantiate(payload)
}
