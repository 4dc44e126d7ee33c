/*
 * Shows the tablet top section: it inflates a layout, hands three injected adapters to a
 * TopWidget, and binds loyalty banners from the view model into that same widget. The widget
 * reference is set in createUi and used by setupUi, bannersWidget and hasOngoingLoyaltyProgress.
 * The bet settings toolbar item is bound each time the options menu is inflated, and clicking it
 * opens the bet settings screen through the router. A nested observer starts banner tracking on
 * every view start and stops it on every stop. The payload is read lazily from arguments that
 * instantiate fills.
 */
package com.meldalor.top.tablet.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.meldalor.R
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.betting.ui.view.contract.betsettings.IBetSettingsOptionsMenuView
import com.meldalor.betting.ui.view.data.BetSettingsPayload
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.custom.view.BetSettingsMenuView
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.event.ui.data.EventPayload
import com.meldalor.loyalty.ui.event.ExternalLoyaltyEntityEvent
import com.meldalor.loyalty.ui.view.contract.IBannersView
import com.meldalor.loyalty.ui.widget.IBannersWidget
import com.meldalor.navigation.android.screen.properties.ScreenRole
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy
import com.meldalor.top.tablet.ui.viewmodel.ITabletTopViewModel
import com.meldalor.top.ui.adapter.entities.TopAdapter
import com.meldalor.top.ui.adapter.smartfilters.SmartFiltersAdapter
import com.meldalor.top.ui.adapter.tournaments.TournamentsAdapter
import com.meldalor.top.ui.data.TopPayload
import com.meldalor.top.ui.event.ExternalTopUIEvent
import com.meldalor.top.ui.widget.TopWidget
import com.meldalor.web.ui.data.WebPayload
import javax.inject.Inject

class TabletTopFragment : BaseFragment<ITabletTopViewModel>(), IBetSettingsOptionsMenuView, IBannersView {
    @Inject
    lateinit var entitiesAdapter: TopAdapter

    @Inject
    lateinit var smartFiltersAdapter: SmartFiltersAdapter

    /**
     * Assigned in createUi; any earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var topWidgetView: TopWidget

    @Inject
    lateinit var tournamentsAdapter: TournamentsAdapter

    /**
     * Read on first access from the bundle written by instantiate; if arguments or the key are
     * absent, access throws instead of yielding null.
     */
    val payload by lazy {
        arguments
                ?.getParcelable<TopPayload>(TOP_PAYLOAD)
                ?: throw UninitializedPropertyAccessException(TopPayload::class.java.canonicalName + " missing")

    }

    /**
     * Holds a PickNew policy for the Top drawer item from creation on.
     */
    override val drawerMenuItemPolicy = MutableLiveData<DrawerMenuItemPolicy.PickNew>(
            DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Top))

    /**
     * The view model itself serves as the bet settings presentation, re-read through the getter on
     * each access.
     */
    override val betSettingsPresentation: IBetSettingsUC.Presentation get() = viewModel

    /**
     * Assigned in onOptionsMenuInflated; reading it before the menu is inflated throws.
     */
    override lateinit var betSettingsMenuView: BetSettingsMenuView

    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(getString(R.string.section_top), menuId = R.menu.m_line)
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false, so the caller attaches the returned view.
        val content = inflater.inflate(R.layout.f_tablet_top, container, false)
        topWidgetView = content.findViewById(R.id.top_widget)
        return content
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        topWidgetView.init(entitiesAdapter, smartFiltersAdapter, tournamentsAdapter)
        // Uses viewLifecycleOwner, so the observer follows the view's lifetime rather than the
        // fragment's; each new view registers a fresh observer.
        viewLifecycleOwner.let {
            bindToBannerEntities(it, scopeProvider, viewModel.getLoyaltyBanners())
            it.lifecycle.addObserver(LoyaltyEntitiesViewLifecycleObserver(viewModel))
        }
    }

    override fun toggleBetSettingsMenuItem() {
        // Opens the bet settings screen with a default payload rather than toggling anything
        // locally.
        router.openScreen(BetSettingsPayload())
    }

    override fun onOptionsMenuInflated(menu: Menu) {
        super.onOptionsMenuInflated(menu)
        // A null action view fails fast with an explicit message instead of leaving
        // betSettingsMenuView unset.
        val actionView = menu.findItem(R.id.m_bet_settings).actionView
                ?: throw NullPointerException(
                        "\"${BetSettingsMenuView::class.java.canonicalName} expected but was \"null\"")
        // Safe cast so a wrong view type reports both the expected and the actual class name.
        val menuView = actionView as? BetSettingsMenuView
                ?: throw ClassCastException(
                        "${BetSettingsMenuView::class.java.canonicalName} expected " +
                                "but was ${actionView.javaClass.canonicalName}")

        betSettingsMenuView = menuView
        // Called only after betSettingsMenuView is assigned, once per menu inflation.
        bindBetSettingsMenuItem(viewLifecycleOwner)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Consumes the bet settings click; every other item goes to the base handling.
        return when (item.itemId) {
            R.id.m_bet_settings -> {
                toggleBetSettingsMenuItem()
                true
            }
            else -> super.onMenuItemClick(item)
        }
    }

    /**
     * GoToEvent opens the event screen by the event's id; SelectQuote toggles that quote on that
     * event in the view model.
     */
    private fun handleTopUiEvent(uiEvent: ExternalTopUIEvent) {
        when (uiEvent) {
            is ExternalTopUIEvent.GoToEvent -> router.openScreen(EventPayload(uiEvent.event.id))
            is ExternalTopUIEvent.SelectQuote -> viewModel.toggleQuote(uiEvent.event, uiEvent.quote)
        }
    }

    /**
     * The TopWidget doubles as the banners widget, so it depends on createUi having run.
     */
    override val bannersWidget: IBannersWidget get() = topWidgetView

    override fun hasOngoingLoyaltyProgress(hasOngoingProgress: Boolean) {
        topWidgetView.hasOngoingLoyaltyProgress(hasOngoingProgress)
    }

    override fun handleBannerEvent(event: ExternalLoyaltyEntityEvent) {
        // OpenWebPage opens the URL as a modal by copying the default screen config with a Modal
        // role; any other event type does nothing here.
        when (event) {
            is ExternalLoyaltyEntityEvent.OpenWebPage -> router.openScreen(
                    screenPayload = WebPayload(event.url, "", null, true),
                    config = { it.copy(role = ScreenRole.Modal()) }
            )
        }
    }

    // Starts and stops tracking of loyalty banners together with the view lifecycle.
    private class LoyaltyEntitiesViewLifecycleObserver(private val viewModel: ITabletTopViewModel) : LifecycleObserver {
        /**
         * Runs on every ON_START of the view lifecycle it was added to.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun startTrackingLoyaltyEntities() {
            viewModel.startTrackingLoyaltyBanners()
        }

        /**
         * Runs on every ON_STOP, pairing each start with a stop.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun stopTrackingLoyaltyEntities() {
            viewModel.stopTrackingLoyaltyBanners()
        }
    }

    companion object {
        /**
         * Bundle key shared by instantiate and the lazy payload read.
         */
        private const val TOP_PAYLOAD = "payload"

        /**
         * Creating the fragment without this factory leaves arguments unset, so reading payload
         * would throw.
         */
        fun instantiate(payload: TopPayload): TabletTopFragment {
            return TabletTopFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(TOP_PAYLOAD, payload)
                }
            }
        }
    }
}
