/*
 * Connects the profile filter widgets to the shared event bus and shows either the bets filters or
 * the operations filters. Layout views are bound in createUi, and setupUi then wires them, so the
 * lateinit fields must be set before any observer or subscription touches them. Outgoing path:
 * each widget's selectedFilters LiveData emits a list, which is wrapped in the matching payload
 * event and pushed to eventBus.consumer. Incoming path: bus events carrying filter info are
 * rendered back into the same widgets through ProfileUtil, always using the black chip layout.
 * TabChangedEvent flips the visible panel.
 */
package com.meldalor.operations.tablet.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ViewFlipper

import androidx.lifecycle.Observer

import com.meldalor.R
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.ui.widget.FilterGroupWidget
import com.meldalor.operations.domain.ProfileType
import com.meldalor.operations.domain.filter.OperationFilterPayload
import com.meldalor.operations.domain.filter.PrimaryBetFilterPayload
import com.meldalor.operations.domain.filter.SecondaryBetFilterPayload
import com.meldalor.operations.tablet.transferevent.BetPrimaryFiltersEvent
import com.meldalor.operations.tablet.transferevent.BetPrimaryFiltersPayloadEvent
import com.meldalor.operations.tablet.transferevent.BetSecondaryFiltersEvent
import com.meldalor.operations.tablet.transferevent.BetSecondaryFiltersPayloadEvent
import com.meldalor.operations.tablet.transferevent.OperationsFiltersEvent
import com.meldalor.operations.tablet.transferevent.OperationsFiltersPayloadEvent
import com.meldalor.operations.tablet.transferevent.TabChangedEvent
import com.meldalor.operations.tablet.ui.viewmodel.ITabletProfileContextViewModel
import com.meldalor.operations.ui.util.ProfileUtil
import com.meldalor.utils.subscribeInScope

class TabletProfileContextFragment : BaseFragment<ITabletProfileContextViewModel>() {

    /**
     * Holds the bets panel as child 0 and the operations panel as child 1, the indices
     * updateProfileType relies on.
     */
    private lateinit var flipper: ViewFlipper

    private lateinit var betsFiltersContainer: View
    private lateinit var betsPrimaryFilterWidget: FilterGroupWidget<PrimaryBetFilterPayload>
    private lateinit var betsSecondaryFilterWidget: FilterGroupWidget<SecondaryBetFilterPayload>

    private lateinit var operationsFiltersContainer: View
    private lateinit var operationsFilterWidget: FilterGroupWidget<OperationFilterPayload>

    /**
     * Inflates without attaching to the container and binds every lateinit view field; a missing
     * id in the layout would make findViewById fail here rather than later.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_tablet_profile_context, container, false).also { view ->
            flipper = view.findViewById(R.id.view_flipper)

            betsFiltersContainer = view.findViewById(R.id.bets_filters_container)
            betsPrimaryFilterWidget = view.findViewById(R.id.bets_filters_primary)
            betsSecondaryFilterWidget = view.findViewById(R.id.bets_filters_secondary)

            operationsFiltersContainer = view.findViewById(R.id.operations_filters_container)
            operationsFilterWidget = view.findViewById(R.id.operations_filters)
        }
    }

    /**
     * Runs after createUi, so the flipper and widgets are already bound when animations and
     * observers are attached.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        flipper.inAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        flipper.outAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out)

        // Widget-to-bus observers are registered before the bus subscriptions, but each direction
        // targets different event types, so neither path feeds the other directly.
        observeOutgoingEvents()
        subscribeToEventBus()
    }

    private fun observeOutgoingEvents() {
        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed,
        // which avoids publishing filter events from a dead view.
        betsPrimaryFilterWidget.selectedFilters.observe(viewLifecycleOwner, Observer { selectedFilters -> selectBetPrimaryFilters(selectedFilters) })
        betsSecondaryFilterWidget.selectedFilters.observe(viewLifecycleOwner, Observer { selectedFilters -> selectBetSecondaryFilters(selectedFilters) })
        operationsFilterWidget.selectedFilters.observe(viewLifecycleOwner, Observer { selectedFilters -> selectOperationsFilters(selectedFilters) })
    }

    private fun subscribeToEventBus() {
        // Each subscription is bound to scopeProvider through subscribeInScope, so bus callbacks
        // are tied to that scope rather than living indefinitely.
        val tabTabChangedEvent = eventBus.observable.ofType(TabChangedEvent::class.java)
        tabTabChangedEvent.subscribeInScope(scopeProvider, { event ->
            updateProfileType(event.profileType)
        })

        val betPrimaryFiltersEvent = eventBus.observable.ofType(BetPrimaryFiltersEvent::class.java)
        betPrimaryFiltersEvent.subscribeInScope(scopeProvider, { event ->
            ProfileUtil.updatePrimaryFiltersInfo(
                betsPrimaryFilterWidget,
                event.primaryFiltersInfo,
                R.layout.v_filter_chip_black
            )
        })

        val betSecondaryFiltersEvent = eventBus.observable.ofType(BetSecondaryFiltersEvent::class.java)
        betSecondaryFiltersEvent.subscribeInScope(scopeProvider, { event ->
            ProfileUtil.updateSecondaryFiltersInfo(
                betsSecondaryFilterWidget,
                event.secondaryFiltersInfo,
                R.layout.v_filter_chip_black
            )
        })

        val operationsFiltersEvent = eventBus.observable.ofType(OperationsFiltersEvent::class.java)
        operationsFiltersEvent.subscribeInScope(scopeProvider, { event ->
            ProfileUtil.updateOperationsFiltersInfo(
                operationsFilterWidget,
                event.filtersInfo,
                R.layout.v_filter_chip_black
            )
        })
    }

    /**
     * Maps a profile type to a flipper child: BETS shows index 0 and OPERATIONS shows index 1, and
     * switching runs the fade animations set in setupUi.
     */
    private fun updateProfileType(profileType: ProfileType) {
        when(profileType) {
            ProfileType.BETS -> flipper.displayedChild = 0
            ProfileType.OPERATIONS -> flipper.displayedChild = 1
            else -> {}
        }
    }

    /**
     * Publishes the current primary selection as a BetPrimaryFiltersPayloadEvent; an empty list is
     * sent as-is, so listeners receive a cleared selection too.
     */
    private fun selectBetPrimaryFilters(selectedFilters: List<PrimaryBetFilterPayload>) {
        eventBus.consumer.accept(BetPrimaryFiltersPayloadEvent(selectedFilters))
    }

    private fun selectBetSecondaryFilters(selectedFilters: List<SecondaryBetFilterPayload>) {
        eventBus.consumer.accept(BetSecondaryFiltersPayloadEvent(selectedFilters))
    }

    private fun selectOperationsFilters(selectedFilters: List<OperationFilterPayload>) {
        eventBus.consumer.accept(OperationsFiltersPayloadEvent(selectedFilters))
    }
}
