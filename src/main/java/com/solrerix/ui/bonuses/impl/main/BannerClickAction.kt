/*
 * Routes a banner click either to a web page or to the reward's details screen.
 */
package com.solrerix.ui.bonuses.impl.main

internal class BannerClickAction(
    private val viewModel: BonusesViewModel,
    private val url: String?,
    private val rewardID: String
) {
    suspend operator fun invoke() {
        when {
            // A url that is null, empty or only whitespace falls through to openDetails with
            // rewardID.
            !url.isNullOrBlank() -> viewModel.openWebPageEventChannel.send(url)
            else -> viewModel.openDetails(rewardID)
        }
    }
}
