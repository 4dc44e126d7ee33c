/*
 * Shows the bets part of a profile screen, which has a primary and a secondary filter group, a
 * filter count and a collapsible filter header. It wires filter data between the view model, the
 * two filter widgets and an event bus. On phones, filter info from the view model is drawn
 * straight into the widgets. On tablets, that info is published on the bus instead, and selections
 * coming back as payload events reach the view model the same way widget selections do. createUi
 * must bind the views before either observe method runs, since both use the lateinit fields.
 */
package com.meldalor.operations.ui.view.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.widget.FilterGroupWidget
import com.meldalor.operations.domain.filter.PrimaryBetFilterPayload
import com.meldalor.operations.domain.filter.SecondaryBetFilterPayload
import com.meldalor.operations.tablet.transferevent.BetPrimaryFiltersEvent
import com.meldalor.operations.tablet.transferevent.BetPrimaryFiltersPayloadEvent
import com.meldalor.operations.tablet.transferevent.BetSecondaryFiltersEvent
import com.meldalor.operations.tablet.transferevent.BetSecondaryFiltersPayloadEvent
import com.meldalor.operations.ui.util.ProfileUtil
import com.meldalor.operations.ui.viewmodel.child.IProfileBetsViewModel
import com.meldalor.operations.ui.vo.filter.ProfileBetPrimaryFiltersInfo
import com.meldalor.operations.ui.vo.filter.ProfileBetSecondaryFiltersInfo
import com.meldalor.utils.subscribeInScope

/**
 * The generic argument fixes the type of the inherited viewModel, so its filter LiveData and
 * select methods are available here.
 */
class ProfileBetsFragment : ProfileInnerFragment<IProfileBetsViewModel>() {

    companion object {
        fun instantiate(): ProfileBetsFragment {
            return ProfileBetsFragment()
        }
    }

    /**
     * These are assigned only in createUi; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var primaryFilterWidget: FilterGroupWidget<PrimaryBetFilterPayload>
    private lateinit var secondaryFilterWidget: FilterGroupWidget<SecondaryBetFilterPayload>
    private lateinit var filtersCountLabel: TextView

    /* Lifecycle */

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class inflates the layout returned by getLayoutResId, so every lookup below
        // searches that layout.
        val ui = super.createUi(inflater, container, savedInstanceState)
        // rootContainer and the filters* containers and icon are not declared here, so these lines
        // fill properties held by the base class.
        rootContainer = ui.findViewById(R.id.root_container)
        primaryFilterWidget = ui.findViewById(R.id.f_profile_bets_filters_main)
        secondaryFilterWidget = ui.findViewById(R.id.f_profile_bets_filters_secondary)
        filtersContainer = ui.findViewById(R.id.f_profile_bets_filters_header_container)
        filtersTitleContainer = ui.findViewById(R.id.f_profile_bets_filters_title_container)
        filtersContentContainer = ui.findViewById(R.id.f_profile_bets_filters_container)
        filtersExpandIcon = ui.findViewById(R.id.f_profile_bets_filters_main_expand)
        filtersCountLabel = ui.findViewById(R.id.f_profile_bets_filters_number)
        return ui
    }

    /* Event handlers */

    override fun observeIncomingEvents() {
        super.observeIncomingEvents()
        // Each observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed,
        // even if the fragment instance lives on.
        viewModel.isFiltersContainerVisible.observe(viewLifecycleOwner) {
            updateFiltersContainerVisibility(it)
        }
        viewModel.selectedFiltersCount.observe(viewLifecycleOwner) {
            updateSelectedFiltersCount(it)
        }
        viewModel.primaryFiltersInfo.observe(viewLifecycleOwner) {
            updatePrimaryFiltersInfo(it)
        }
        viewModel.secondaryFiltersInfo.observe(viewLifecycleOwner) {
            updateSecondaryFiltersInfo(it)
        }
    }

    override fun observeOutgoingEvents() {
        super.observeOutgoingEvents()
        // User picks in either widget are sent to the view model, which may then emit a new count
        // and new filter info through the observers above.
        primaryFilterWidget.selectedFilters.observe(viewLifecycleOwner) {
            selectBetPrimaryFilters(it)
        }
        secondaryFilterWidget.selectedFilters.observe(viewLifecycleOwner) {
            selectBetSecondaryFilters(it)
        }
    }

    override fun subscribeToEventBus() {
        super.subscribeToEventBus()
        // On tablets, selections arrive from the bus rather than from the local widgets, but they
        // take the same route into the view model.
        eventBus.observable.ofType(BetPrimaryFiltersPayloadEvent::class.java).subscribeInScope(scopeProvider, {
            selectBetPrimaryFilters(it.primaryFiltersPayload)
        })
        eventBus.observable.ofType(BetSecondaryFiltersPayloadEvent::class.java).subscribeInScope(scopeProvider, {
            selectBetSecondaryFilters(it.secondaryFiltersPayload)
        })
    }

    override fun getLayoutResId(): Int {
        return R.layout.f_profile_bets
    }

    /* Ui update */

    private fun updatePrimaryFiltersInfo(filtersInfo: ProfileBetPrimaryFiltersInfo) {
        // Tablets skip the local widget entirely and hand the info to whatever listens on the bus.
        if (viewModel.isTablet) {
            eventBus.consumer.accept(BetPrimaryFiltersEvent(filtersInfo))
        } else {
            ProfileUtil.updatePrimaryFiltersInfo(primaryFilterWidget, filtersInfo)
        }
    }

    private fun updateSecondaryFiltersInfo(filtersInfo: ProfileBetSecondaryFiltersInfo) {
        if (viewModel.isTablet) {
            eventBus.consumer.accept(BetSecondaryFiltersEvent(filtersInfo))
        } else {
            ProfileUtil.updateSecondaryFiltersInfo(secondaryFilterWidget, filtersInfo)
        }
    }

    private fun updateFiltersContainerVisibility(isFiltersContainerVisible: Boolean) {
        if (isFiltersContainerVisible) {
            // The current state is checked first, so visibility is only assigned when it actually
            // changes.
            if (!filtersContainer.isVisible) {
                filtersContainer.visibility = View.VISIBLE
            }
        } else {
            if (!filtersContainer.isGone) {
                filtersContainer.visibility = View.GONE
            }
        }
    }

    private fun updateSelectedFiltersCount(selectedFiltersCount: Int) {
        // The count is shown as plain text, for example 3 becomes "3"; zero shows "0", and the
        // label is never hidden here.
        filtersCountLabel.text = selectedFiltersCount.toString()
    }

    private fun selectBetPrimaryFilters(selectedFilters: List<PrimaryBetFilterPayload>) {
        // This is the single entry point for primary selections, shared by the widget observer and
        // the tablet bus subscription.
        viewModel.selectPrimaryFilters(selectedFilters)
    }

    private fun selectBetSecondaryFilters(selectedFilters: List<SecondaryBetFilterPayload>) {
        viewModel.selectSecondaryFilters(selectedFilters)
    }
}
