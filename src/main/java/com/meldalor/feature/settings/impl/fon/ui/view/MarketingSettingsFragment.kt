/*
 * Builds the marketing settings screen: it inflates a layout holding an Epoxy list and a
 * restriction widget, wires delegates in setupUi, then renders each item list the view model
 * emits. Items become Epoxy models in updateState, and toggle changes go back to the view model
 * through acceptMarketingToggleCheckedChange. The view fields and footerViewDelegate are lateinit,
 * so createUi must run before setupUi, and setupUi must run before any FooterVO is rendered.
 */
package com.meldalor.feature.settings.impl.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.getStatusBarHeight
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView
import com.meldalor.core.impl.fon.ui.ContentViewPaddingUpdater
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.feature.settings.impl.fon.R
import com.meldalor.feature.settings.impl.fon.domain.data.MarketingToggle
import com.meldalor.feature.settings.impl.fon.ui.viewmodel.MarketingSettingsViewModel
import com.meldalor.feature.settings.impl.fon.ui.widget.MarketingToggleStateVO
import com.meldalor.feature.settings.impl.fon.ui.widget.MarketingToggleWidget_
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer
import com.meldalor.restrictions.commons.util.LimitationsUtil
import com.meldalor.settings.api.ui.data.MarketingSettingsPayload
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MarketingSettingsFragment
    : Hilt_MarketingSettingsFragment() {

    companion object {
        /**
         * Creates a new fragment, attaches the payload through addPayload and returns the fragment
         * that call yields.
         */
        fun instantiate(payload: MarketingSettingsPayload): MarketingSettingsFragment =
            MarketingSettingsFragment().addPayload(payload)
    }

    @Inject
    lateinit var intentHandler: IIntentHandler

    @Inject
    lateinit var systemPushSettingsViewDelegate: ISystemPushSettingsDialogViewDelegate

    @Inject
    lateinit var restrictionAgent: IRestrictionWidgetAgent

    // Assigned in setupUi; the footer click references in updateState read it, so reaching a
    // FooterVO before setupUi would throw UninitializedPropertyAccessException.
    private lateinit var footerViewDelegate: IFooterViewDelegate

    override fun toolbarParams() = ToolbarParams(getString(R.string.settings_section_service_marketing_title))

    // Negative margin lets the header extend under the status bar
    override fun getHeaderTopMargin(): Int = -requireContext().getStatusBarHeight()

    // Both views are looked up in createUi from the inflated layout.
    private lateinit var itemsRv: CustomEpoxyRecyclerView
    private lateinit var restrictionWidget: RestrictionWidgetContainer

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        inflater.inflate(R.layout.f_marketing_settings, container, false).apply {
            itemsRv = findViewById(R.id.items_rv)
            restrictionWidget = findViewById(R.id.restriction_widget)
        }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Rebuilt on every setupUi call and tied to viewLifecycleOwner, so it never outlives the
        // current view.
        footerViewDelegate = FooterViewDelegate(
            vmDelegate = viewModel,
            null,
            router = router,
            rxScopeProvider = rxScopeProvider,
            intentHandler = intentHandler,
            context = requireContext(),
            role = role,
            lifecycleOwner = viewLifecycleOwner,
        )

        initRestrictionWidget()

        // The instance is not stored; it is built from the root view, the list and the restriction
        // widget.
        ContentViewPaddingUpdater(view, itemsRv, listOf(restrictionWidget))

        systemPushSettingsViewDelegate.observe(viewLifecycleOwner, viewModel)

        // Observation starts last so that the footer delegate and restriction widget exist before
        // the first list arrives.
        viewModel.items.observe(viewLifecycleOwner) { updateState(it) }
    }

    private fun initRestrictionWidget() {
        // Limitations are picked by LimitationsUtil::isLimitationShownInBottomSticky, and the
        // agent gets the router plus a modal screen role.
        restrictionAgent.setup(LimitationsUtil::isLimitationShownInBottomSticky, router, ScreenRole.Modal())
        // Every limitation passes the filter and the widget may always show, so
        // visibility depends only on the agent's own filtering.
        restrictionAgent.setupRestrictionWidget(
            container = restrictionWidget,
            limitationStateFilter = { vo -> vo != null },
            shouldShowRestriction = { true },
        )
    }

    // withModels rebuilds the whole model set from the list on each emission, and Epoxy matches
    // models by id, so ids must stay unique and stable. Items that are none of the three types
    // match no branch and are left out.
    private fun updateState(items: List<IViewObject>) = itemsRv.withModels {
        items.forEach { item ->
            when (item) {
                is DividerVO -> {
                    DividerWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .addTo(this)
                }
                is MarketingToggleStateVO -> {
                    // The callback captures only the toggle type and checked flag and passes them
                    // on, so the widget needs no view model reference.
                    MarketingToggleWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .onToggleStateChanged { type, isChecked ->
                            acceptMarketingToggleCheckedChange(
                                type = type,
                                isChecked = isChecked,
                            )
                        }
                        .addTo(this)
                }
                is FooterVO -> {
                    // The phone and email buttons share one delegate handler.
                    FooterWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .onFooterRollClickListener(footerViewDelegate::onFooterRollClick)
                        .onPhoneButtonClickListener(footerViewDelegate::onPhoneOrEmailButtonClick)
                        .onEmailButtonClickListener(footerViewDelegate::onPhoneOrEmailButtonClick)
                        .onLinkClickListener(footerViewDelegate::onLinkClickListener)
                        .addTo(this)
                }
            }
        }
    }

    // Passes the toggle type and state to the view model unchanged.
    private fun acceptMarketingToggleCheckedChange(type: MarketingToggle, isChecked: Boolean) {
        viewModel.acceptMarketingToggleCheckedChange(type, isChecked)
    }

    // Tells the base class which view model class to supply as viewModel, which the observers and
    // delegates above use.
    override val viewModelClass get() = MarketingSettingsViewModel::class
}
