/*
 * Navigation screen for the news list; it holds a NewsPayload and creates NewsFragment by passing
 * that same payload to its instantiate factory.
 */
package com.meldalor.feature.news.impl.ui.screen

import com.meldalor.feature.news.api.ui.NewsPayload
import com.meldalor.feature.news.impl.ui.view.NewsFragment
import com.meldalor.navigation.api.screen.AppScreen

class NewsScreen(payload: NewsPayload) :
    AppScreen.FragmentScreen<NewsFragment, NewsPayload>(payload) {

    override fun getFragment(payload: NewsPayload) = NewsFragment.instantiate(payload)
}
