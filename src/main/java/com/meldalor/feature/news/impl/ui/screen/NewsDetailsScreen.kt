/*
 * Navigation screen for one news item; it carries a NewsDetailsPayload and creates its fragment by
 * passing that payload to NewsDetailsFragment.instantiate.
 */
package com.meldalor.feature.news.impl.ui.screen

import com.meldalor.feature.news.api.ui.NewsDetailsPayload
import com.meldalor.feature.news.impl.ui.view.NewsDetailsFragment
import com.meldalor.navigation.api.screen.AppScreen

class NewsDetailsScreen(payload: NewsDetailsPayload) :
    AppScreen.FragmentScreen<NewsDetailsFragment, NewsDetailsPayload>(payload) {

    override fun getFragment(payload: NewsDetailsPayload) = NewsDetailsFragment.instantiate(payload)
}
