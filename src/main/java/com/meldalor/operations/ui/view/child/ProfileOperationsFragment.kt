/*
 * Adds an operations filter header to the shared profile list fragment. View-model state drives
 * the header's visibility, the selected-count label and the filter options. Chosen filters return
 * to the view model, either from the filter widget or as payload events on the event bus. On
 * tablets the filter options go out on the event bus instead of into the local widget. Views are
 * bound in createUi, and the observers set up in the later hooks use them.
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
import com.meldalor.operations.domain.filter.OperationFilterPayload
import com.meldalor.operations.tablet.transferevent.OperationsFiltersEvent
import com.meldalor.operations.tablet.transferevent.OperationsFiltersPayloadEvent
import com.meldalor.operations.ui.util.ProfileUtil
import com.meldalor.operations.ui.viewmodel.child.IProfileOperationsViewModel
import com.meldalor.operations.ui.vo.filter.ProfileOperationsFiltersInfo
import com.meldalor.utils.subscribeInScope

/**
 * List, loading and event wiring come from ProfileInnerFragment; this class adds only the filter
 * header.
 */
class ProfileOperationsFragment :
    ProfileInnerFragment<IProfileOperationsViewModel>() {

    companion object {

        /**
         * Takes no arguments, so the fragment needs no bundle to start.
         */
        fun instantiate() = ProfileOperationsFragment()

    }

    override fun getLayoutResId() = R.layout.f_profile_operations

    /**
     * Set in createUi; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var filterWidget: FilterGroupWidget<OperationFilterPayload>
    private lateinit var filtersCountLabel: TextView

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class inflates the layout first. The filter fields that are assigned here but
        // not declared belong to the base class, and this fragment fills them in.
        return super.createUi(inflater, container, savedInstanceState).also {
            rootContainer = it.findViewById(R.id.root_container)
            filterWidget = it.findViewById(R.id.f_profile_operations_filters)

            filtersContainer = it.findViewById(R.id.f_profile_bets_filters_header_container)
            filtersTitleContainer = it.findViewById(R.id.f_profile_bets_filters_title_container)
            filtersContentContainer = it.findViewById(R.id.f_profile_bets_filters_container)
            filtersExpandIcon = it.findViewById(R.id.f_profile_bets_filters_main_expand)
            filtersCountLabel = it.findViewById(R.id.f_profile_bets_filters_number)
        }
    }

    override fun observeIncomingEvents() {
        super.observeIncomingEvents()

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.isFiltersContainerVisible.observe(viewLifecycleOwner) { isFiltersContainerVisible ->
            updateFiltersContainerVisibility(isFiltersContainerVisible)
        }

        viewModel.selectedFiltersCount.observe(viewLifecycleOwner) { selectedFiltersCount ->
            updateSelectedFiltersCount(selectedFiltersCount)
        }

        viewModel.filtersInfo.observe(viewLifecycleOwner) {
            updateFiltersInfo(it)
        }
    }

    override fun observeOutgoingEvents() {
        super.observeOutgoingEvents()
        // User selections in the widget flow straight into the view model.
        filterWidget.selectedFilters.observe(viewLifecycleOwner) {
            selectFilters(it)
        }
    }

    override fun subscribeToEventBus() {
        super.subscribeToEventBus()
        // Payload events from any sender take the same path as widget selections, and the
        // subscription is bounded by scopeProvider.
        eventBus.observable
            .ofType(OperationsFiltersPayloadEvent::class.java)
            .subscribeInScope(scopeProvider, {
                selectFilters(it.filtersPayload)
            })
    }

    private fun updateFiltersInfo(filtersInfo: ProfileOperationsFiltersInfo) {
        // On tablets the filter options are published for another receiver, and the local widget
        // is not updated.
        if (viewModel.isTablet) {
            eventBus.consumer.accept(
                OperationsFiltersEvent(
                    filtersInfo
                )
            )
        } else {
            ProfileUtil.updateOperationsFiltersInfo(filterWidget, filtersInfo)
        }
    }

    private fun updateFiltersContainerVisibility(isFiltersContainerVisible: Boolean) {
        // The state is checked before writing, so visibility is set only when it differs from the
        // target.
        if (isFiltersContainerVisible) {
            if(!filtersContainer.isVisible) {
                filtersContainer.visibility = View.VISIBLE
            }
        } else {
            if(!filtersContainer.isGone) {
                filtersContainer.visibility = View.GONE
            }
        }
    }

    private fun updateSelectedFiltersCount(selectedFiltersCount: Int) {
        // Shown as a plain number, so zero displays "0".
        filtersCountLabel.text = selectedFiltersCount.toString()
    }

    private fun selectFilters(selectedFilters: List<OperationFilterPayload>) {
        // Both selection sources end here, so the view model sees one stream of primary filter
        // choices.
        viewModel.selectPrimaryFilters(selectedFilters)
    }

}
