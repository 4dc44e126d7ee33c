/*
 * Superexpress outcomes screen that links its view model to the shared event bus in both
 * directions. Outcomes from the view model go out on the bus as SuperexpressOutcomes. Autobet
 * selection events from the bus go back into the view model through setOutcome. createUi sets up
 * these subscriptions before setupUi starts the first fetch. Timer ticks flagged for an update
 * fetch again. The bet settings menu item is bound only once the options menu exists.
 */
package com.meldalor.superexpress.tablet.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.meldalor.R
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.betting.ui.view.contract.betsettings.IBetSettingsOptionsMenuView
import com.meldalor.betting.ui.view.data.BetSettingsPayload
import com.meldalor.core.data.TimerIndicatorInfo
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.custom.view.BetSettingsMenuView
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy
import com.meldalor.superexpress.tablet.transferevent.SuperexpressOutcomes
import com.meldalor.superexpress.tablet.transferevent.SuperexpressSelectedOutcomesFromAutobetEvent
import com.meldalor.superexpress.tablet.ui.viewmodel.ITabletSuperexpressOutcomesViewModel
import com.meldalor.utils.subscribeInScope

class TabletSuperexpressOutcomesFragment : BaseFragment<ITabletSuperexpressOutcomesViewModel>(), IBetSettingsOptionsMenuView {

    companion object {
        fun instantiate() = TabletSuperexpressOutcomesFragment()
    }

    /**
     * This is assigned only in onOptionsMenuInflated, so reading it before the menu is inflated
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var betSettingsMenuView: BetSettingsMenuView

    override val drawerMenuItemPolicy: MutableLiveData<DrawerMenuItemPolicy.PickNew> =
        MutableLiveData(DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Superexpress))

    /**
     * The menu resource here must contain m_bet_settings with a BetSettingsMenuView action view,
     * or onOptionsMenuInflated throws.
     */
    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(
            title = getString(R.string.section_superexpress),
            menuId = R.menu.m_superexpress_outcomes
        )
    }

    /**
     * The getter reads viewModel on each access, so the view model itself serves as the bet
     * settings presentation.
     */
    override val betSettingsPresentation: IBetSettingsUC.Presentation get() = viewModel

    override fun toggleBetSettingsMenuItem() {
        router.openScreen(BetSettingsPayload())
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_tablet_superexpress_outcomes, container, false)

        // Each subscription is made before setupUi fetches, so the first outcomes and any autobet
        // selections are not missed.
        subscribeToEventBus()
        subscribeToAdapterEvents()
        subscribeToViewModel()
        return view
    }

    private fun subscribeToAdapterEvents() {

    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // This initial load's result reaches the outcomes observer registered in createUi.
        viewModel.fetchSuperexpress()
    }

    private fun subscribeToViewModel() {
        viewModel.superexpressTimerUpdater.observe(
            viewLifecycleOwner,
            Observer { timerIndicatorInfo: TimerIndicatorInfo ->
                if (timerIndicatorInfo.requiresDataUpdate) {
                    viewModel.fetchSuperexpress()
                }
            })

        viewModel.outcomes.observe(viewLifecycleOwner,
            Observer {outcomes -> eventBus.consumer.accept(SuperexpressOutcomes(outcomes)) })

    }

    private fun subscribeToEventBus() {
        // The filter passes only autobet selection events, so the SuperexpressOutcomes this
        // fragment posts do not loop back here. The subscription lives as long as scopeProvider.
        eventBus.observable
                .ofType(SuperexpressSelectedOutcomesFromAutobetEvent::class.java)
                .subscribeInScope(scopeProvider, onNext = {
                    viewModel.setOutcome(it.data)
                })
    }

    override fun onOptionsMenuInflated(menu: Menu) {
        super.onOptionsMenuInflated(menu)
        // A missing action view or one of the wrong type fails fast with an exception naming the
        // expected class.
        val actionView = menu.findItem(R.id.m_bet_settings).actionView
            ?: throw NullPointerException("\"${BetSettingsMenuView::class.java.canonicalName} expected but was \"null\"")
        betSettingsMenuView = actionView as? BetSettingsMenuView
            ?: throw ClassCastException("${BetSettingsMenuView::class.java.canonicalName} expected but was ${actionView.javaClass.canonicalName}")
        // This must run after the assignment above, because binding uses the lateinit
        // betSettingsMenuView.
        bindBetSettingsMenuItem(viewLifecycleOwner)
    }
}
