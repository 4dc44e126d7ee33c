/*
 * Binds the news details route to its fragment: getFragment builds a NewsDetailsFragment from the
 * screen's NewsDetailsPayload.
 */
package com.meldalor.news.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.news.ui.data.NewsDetailsPayload
import com.meldalor.news.ui.view.NewsDetailsFragment

internal class NewsDetailsScreen(payload: NewsDetailsPayload) : AppScreen.FragmentScreen<NewsDetailsFragment, NewsDetailsPayload>(payload) {
    override fun getFragment(payload: NewsDetailsPayload) = NewsDetailsFragment.instantiate(payload)

}
