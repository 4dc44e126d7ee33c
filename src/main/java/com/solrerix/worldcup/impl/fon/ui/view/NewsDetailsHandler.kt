/*
 * Opens news details for a news item: the item's id is wrapped in NewsDetails.ById inside a
 * NewsDetailsPayload, which is then passed to the fragment's router.openScreen.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupNewsItemVO
import com.meldalor.feature.news.api.domain.NewsDetails
import com.meldalor.feature.news.api.ui.NewsDetailsPayload

internal class NewsDetailsHandler(
    private val fragment: WorldCupFragment
) : (WorldCupNewsItemVO) -> Unit {
    override fun invoke(item: WorldCupNewsItemVO) {
        fragment.router.openScreen(
            NewsDetailsPayload(
                newsDetails = NewsDetails.ById(id = item.id)
            )
        )
    }
}
