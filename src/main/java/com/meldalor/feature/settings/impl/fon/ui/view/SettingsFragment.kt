/*
 * Shows the settings screen as a list rebuilt from view-model data, plus a discipline search
 * widget, confirm and reset buttons, a restriction widget and a footer. createUi inflates the
 * layout, binds the views, wires the buttons and search callback to the view model and creates the
 * footer delegate. setupUi sets up the restriction widget and the observers that drive the list,
 * the button states and scrolling. The public on…ClickListener methods are the entry points for
 * list items and pass each action to the view model or router.
 */
package com.meldalor.feature.settings.impl.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.getStatusBarHeight
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.meldalor.analytics.api.domain.ProductAnalyticEvent
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.betting.api.ui.data.BetSettingsPayload
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView
import com.meldalor.core.impl.fon.ui.ContentViewPaddingUpdater
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.feature.favoriteteam.api.ui.data.FavoriteTeamListPayload
import com.meldalor.feature.settings.impl.fon.R
import com.meldalor.feature.settings.impl.fon.domain.data.MarketingToggle
import com.meldalor.feature.settings.impl.fon.ui.viewmodel.ISettingsViewModel
import com.meldalor.feature.settings.impl.fon.ui.viewmodel.SettingsViewModel
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer
import com.meldalor.restrictions.commons.util.LimitationsUtil
import com.meldalor.settings.api.ui.data.SettingsPayload
import com.meldalor.visualsettings.api.VisualEventMode
import com.meldalor.visualsettings.commons.data.VisualSettingsMode
import com.meldalor.visualsettings.impl.fon.ui.delegate.IVisualSettingsViewDelegate
import com.meldalor.visualsettings.impl.fon.ui.viewholder.ConfigureFavoriteItemVO
import com.meldalor.visualsettings.impl.fon.widget.DisciplineFilterWidget
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    @Inject
    lateinit var restrictionAgent: IRestrictionWidgetAgent

    @Inject
    lateinit var intentHandler: IIntentHandler

    @Inject
    lateinit var analyticsController: IAnalyticsController

    /**
     * Assigned in createUi, so reading any of these lateinit views before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var disciplineFilterWidget: DisciplineFilterWidget
    private lateinit var itemsRv: CustomEpoxyRecyclerView
    lateinit var confirmButton: MaterialButton
    lateinit var resetButton: MaterialButton
    private lateinit var restrictionWidget: RestrictionWidgetContainer

    /**
     * Replaced with a new instance every time onViewStateRestored runs.
     */
    private lateinit var visualSettingsViewDelegate: IVisualSettingsViewDelegate
    lateinit var footerViewDelegate: IFooterViewDelegate

    override val viewModelClass: KClass<SettingsViewModel> get() = SettingsViewModel::class

    override fun toolbarParams() = ToolbarParams(getString(R.string.section_settings))

    /**
     * Returns the status bar height as a negative margin, so a 24 px status bar gives -24 and
     * pulls the header up by that amount.
     */
    override fun getHeaderTopMargin(): Int = -requireContext().getStatusBarHeight()

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Local so it runs only after the views are bound, and it captures the current
        // viewLifecycleOwner. The second constructor argument is passed as null.
        fun setupFooterDelegate() {
            footerViewDelegate = FooterViewDelegate(
                viewModel,
                null,
                router,
                rxScopeProvider,
                intentHandler,
                requireContext(),
                role,
                viewLifecycleOwner,
            )
        }

        // attachToRoot is false because the container attaches the returned view itself.
        val result = inflater.inflate(R.layout.f_settings, container, false)
        with(result) {
            disciplineFilterWidget = findViewById(R.id.discipline_filter_widget)
            itemsRv = findViewById(R.id.items_rv)
            confirmButton = findViewById(R.id.confirm_button)
            resetButton = findViewById(R.id.reset_button)
            restrictionWidget = findViewById(R.id.restriction_widget)
        }

        // Hiding the keyboard first closes the search input before the chosen disciplines are
        // saved.
        with(confirmButton) {
            text = getString(R.string.drawer_confirm)
            setOnClickListener {
                confirmButton.hideKeyboard()
                viewModel.saveFavoriteDisciplines()
            }
        }

        with(resetButton) {
            // Starts disabled and is enabled only when isResetEnabled later emits true.
            isEnabled = false
            text = getString(R.string.visual_settings_favourite_discipline_action_reset_choice)
            setOnClickListener {
                viewModel.resetFavoriteDisciplines()
            }
        }

        // Every text change in the filter widget is forwarded straight to viewModel.search.
        disciplineFilterWidget.setOnTextChangeCallback { onSearchTextChanged(it) }
        setupFooterDelegate()

        return result
    }

    /**
     * In discipline selection, back returns to MAIN and returns true to consume the event. In any
     * other mode it returns false and the default back handling runs.
     */
    override fun handleBackPressed(): Boolean {
        if (viewModel.settingsMode.value == VisualSettingsMode.SELECT_DISCIPLINES) {
            viewModel.proceedToMode(VisualSettingsMode.MAIN)
            return true
        }
        return false
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Observation is tied to viewLifecycleOwner, so each delegate stops receiving updates when
        // its view is destroyed.
        visualSettingsViewDelegate = ViewStateRestoredDelegate(this, viewModel)
        visualSettingsViewDelegate.observe(viewLifecycleOwner)
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        initRestrictionWidget()

        // Gets the root view, the list and the restriction widget. The instance is not kept.
        ContentViewPaddingUpdater(view, itemsRv, listOf(restrictionWidget))

        // Each emission rebuilds every Epoxy model from the new item list.
        viewModel.items.observe(viewLifecycleOwner) { updateState(it) }
        viewModel.isSubmittable.observe(viewLifecycleOwner) { confirmButton.isEnabled = it }
        viewModel.isResetEnabled.observe(viewLifecycleOwner) { resetButton.isEnabled = it }
        // Only SELECT_DISCIPLINES schedules a scroll. Switching to MAIN keeps the current
        // position.
        viewModel.settingsMode.observe(viewLifecycleOwner) { mode ->
            if (mode == VisualSettingsMode.SELECT_DISCIPLINES) {
                // Scroll back to the top once the discipline list has been laid out
                itemsRv.postDelayed({ itemsRv.scrollToPosition(0) }, 250L)
            }
        }

    }

    private fun updateState(items: List<IViewObject>) {
        // The builder receives the items and this fragment, so it can use the fragment's public
        // handlers.
        itemsRv.withModels(SettingsFragmentUpdateState(items, this@SettingsFragment))
    }

    private fun initRestrictionWidget() {
        // Shows only limitations that pass the bottom-sticky predicate and opens them with a modal
        // screen role.
        restrictionAgent.setup(
            restrictionPredicate = LimitationsUtil::isLimitationShownInBottomSticky,
            router = router,
            role = ScreenRole.Modal(),
        )

        // Accepts any non-null limitation state and always allows the restriction to show.
        restrictionAgent.setupRestrictionWidget(
            container = restrictionWidget,
            limitationStateFilter = { it != null },
            shouldShowRestriction = { true },
        )
    }

    /**
     * DISCIPLINE switches the view model's mode, while FAVOURITE_TEAM opens a new screen. Any
     * other type is ignored.
     */
    internal fun onSelectFavouriteItemClickListener(id: ConfigureFavoriteItemVO.Type) {
        when (id) {
            ConfigureFavoriteItemVO.Type.DISCIPLINE -> {
                viewModel.proceedToMode(VisualSettingsMode.SELECT_DISCIPLINES)
            }
            ConfigureFavoriteItemVO.Type.FAVOURITE_TEAM -> {
                router.openScreen(FavoriteTeamListPayload(isLaunchedFromOnBoarding = false))
            }
            else -> Unit
        }
    }

    fun onHideBetProfitChangeClickListener(isHidden: Boolean) {
        viewModel.updateHideBetsProfit(isHidden)
    }

    fun onDisciplineClickListener(id: Int) {
        viewModel.disciplineToggle(id)
    }

    fun onSearchTextChanged(search: String) {
        viewModel.search(search)
    }

    fun onLocaleClickListener(locale: Locale) {
        // The blocking dialog is shown before the locale change starts. Nothing in this method
        // dismisses it.
        router.showBlockingProgressDialog()
        viewModel.setLocale(locale)
    }

    fun onVisualEventModeClickListener(mode: VisualEventMode) {
        viewModel.changeMode(mode)
    }

    fun onThemeClickListener(theme: String) {
        viewModel.changeTheme(theme)
    }

    fun reloadProfile() {
        viewModel.reloadProfile()
    }

    fun openScreen(payload: BaseScreenPayload) {
        // Only BetSettingsPayload sends a product analytics event first. Every payload is then
        // opened through the router.
        if (payload is BetSettingsPayload) {
            analyticsController.sendProductEvent(
                ProductAnalyticEvent.BetSettings(
                    ProductAnalyticEvent.BetSettingsFrom.profil
                )
            )
        }
        router.openScreen(payload)
    }

    fun acceptMarketingToggleCheckedChange(type: MarketingToggle, isChecked: Boolean) {
        viewModel.acceptMarketingToggleCheckedChange(type, isChecked)
    }

    companion object {
        /**
         * Creates the fragment and attaches the payload to it through addPayload.
         */
        fun instantiate(payload: SettingsPayload) = SettingsFragment().addPayload(payload)
    }
}
