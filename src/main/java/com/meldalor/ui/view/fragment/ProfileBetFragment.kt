/*
 * Bet-history tab of the profile. It reuses ProfileInnerFragment and adds only the bet filters and
 * the BETS mode. In setupUi it makes the main filter container visible and fills two filter rows.
 * The main row picks any bet, upcoming line events or superexpress. The secondary row picks a bet
 * outcome such as registered, won, lost, sold, annulled or returned.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.View

import com.meldalor.R
import com.meldalor.ui.view.custom.view.FiltersView
import com.meldalor.ui.viewmodel.contract.IProfileBetViewModel
import com.meldalor.android.extension.ui.visible

class ProfileBetFragment : ProfileInnerFragment() {

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        // Filters are assigned only while a context is available, because every titled entry needs
        // a string resource. Without a context, the container is not shown and both rows stay
        // empty.
        context?.let {
            mainFiltersContainer.visible()

            // The first entry in each row has a null title and an Any payload, ahead of the titled
            // choices.
            mainFilters.assignFilters(
                listOf(
                    FiltersView.Filter(
                        title = null,
                        payload = IProfileBetViewModel.Filter.Main.Any()
                    ),
                    FiltersView.Filter(
                        title = it.getString(R.string.section_events_upcoming),
                        payload = IProfileBetViewModel.Filter.Main.Line()
                    ),
                    FiltersView.Filter(
                        title = it.getString(R.string.section_superexpress),
                        payload = IProfileBetViewModel.Filter.Main.Superexpress()
                    )
                )
            )

            // Titles and payloads are not named alike. The registered title maps to NotCalculated
            // and the annulled title maps to BetCanceled.
            secondaryFilters.assignFilters(
                listOf(
                    FiltersView.Filter(
                        title = null,
                        payload = IProfileBetViewModel.Filter.Secondary.Any()
                    ),
                    FiltersView.Filter(
                        title = it.getString(R.string.profile_filter_bet_registered),
                        payload = IProfileBetViewModel.Filter.Secondary.NotCalculated()
                    ),
                    FiltersView.Filter(
                        title = it.getString(R.string.profile_filter_bet_won),
                        payload = IProfileBetViewModel.Filter.Secondary.BetWon()
                    ),
                    FiltersView.Filter(
                        title = it.getString(R.string.profile_filter_bet_lost),
                        payload = IProfileBetViewModel.Filter.Secondary.BetLost()
                    ),
                    FiltersView.Filter(
                        title = it.getString(R.string.profile_filter_bet_sold),
                        payload = IProfileBetViewModel.Filter.Secondary.BetSold()
                    ),
                    FiltersView.Filter(
                        title = it.getString(R.string.profile_filter_bet_annulled),
                        payload = IProfileBetViewModel.Filter.Secondary.BetCanceled()
                    ),
                    FiltersView.Filter(
                        title = it.getString(R.string.profile_filter_bet_returned),
                        payload = IProfileBetViewModel.Filter.Secondary.BetReturned()
                    )
                )
            )
        }
    }

    /**
     * Returns BETS each time it is read.
     */
    override val mode: IProfileBetViewModel.Mode get() = IProfileBetViewModel.Mode.BETS

    companion object {

        /**
         * Creates the fragment with no arguments.
         */
        fun instantiate(): ProfileBetFragment = ProfileBetFragment()
    }
}
