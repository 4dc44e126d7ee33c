/*
 * Shows a paged onboarding screen whose pages come from the view model's list of view objects.
 * createUi inflates the layout and keeps the pager and dots indicator, and setupUi, which uses
 * both, must run after it. setupUi creates the Epoxy controller, links it to the pager and
 * indicator, and subscribes to state so each new list rebuilds the pages.
 */
package com.meldalor.betting.impl.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import com.solrerix.ui.core.common.ext.addPayload
import com.meldalor.betting.api.ui.data.BetOnboardingPayload
import com.meldalor.betting.impl.fon.R
import com.meldalor.betting.impl.ui.viewmodel.BetOnboardingViewModel
import com.meldalor.betting.impl.ui.viewmodel.IBetOnboardingViewModel
import com.meldalor.betting.impl.ui.widget.onboarding.epoxycontroller.BetOnboardingPageEpoxyController
import com.meldalor.core.api.ui.vo.IViewObject
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass

@AndroidEntryPoint
class BetOnboardingFragment : Hilt_BetOnboardingFragment() {
    private lateinit var viewPager: ViewPager2
    private lateinit var wormDotsIndicator: WormDotsIndicator

    private lateinit var pageController: BetOnboardingPageEpoxyController

    /**
     * setupUi casts viewModel to IBetOnboardingViewModel, so this class must implement that
     * interface.
     */
    override val viewModelClass: KClass<out ViewModel> get() = BetOnboardingViewModel::class

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the caller of createUi attaches the returned view.
        return inflater.inflate(R.layout.f_combo_quotes_onboarding, container, false).also {
            viewPager = it.findViewById(R.id.view_pager)
            wormDotsIndicator = it.findViewById(R.id.worm_dots_indicator)
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        (viewModel as IBetOnboardingViewModel).state
            .observe(viewLifecycleOwner) { state -> updateState(state) }

        // Closing the onboarding navigates back
        pageController = BetOnboardingPageEpoxyController {
            router.back()
        }

        // The adapter is set before the indicator is linked, so the indicator can read the page
        // count.
        viewPager.adapter = pageController.adapter
        wormDotsIndicator.setViewPager2(viewPager)
    }

    private fun updateState(state: List<IViewObject>) {
        // The whole list is replaced; an empty list leaves the pager with no pages.
        pageController.items = state
        pageController.requestModelBuild()
    }

    companion object {
        fun instantiate(payload: BetOnboardingPayload): BetOnboardingFragment =
            BetOnboardingFragment().addPayload(payload) as BetOnboardingFragment
    }
}
