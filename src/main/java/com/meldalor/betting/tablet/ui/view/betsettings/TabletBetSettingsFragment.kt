/*
 * Hosts the tablet bet-settings screen, placing a bet-settings widget and a restriction widget in
 * one scrollable layout. createUi inflates the layout and caches its views in lateinit fields, so
 * it must run before setupUi, which reads them. The single view model serves as presentation and
 * interaction for both the bet-settings and the restriction contracts. setupUi ties a top shadow
 * to the scroll position, then binds both widgets to the view lifecycle.
 */
package com.meldalor.betting.tablet.ui.view.betsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.meldalor.R
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.betting.tablet.ui.viewmodel.betsettings.ITabletBetSettingsViewModel
import com.meldalor.betting.ui.view.contract.betsettings.IBetSettingsView
import com.meldalor.betting.ui.view.data.BetSettingsPayload
import com.meldalor.betting.ui.widget.core.betsettings.IBetSettingsWidget
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.restriction.domain.usecase.util.LimitationsUtil
import com.meldalor.restriction.ui.view.IRestrictionView
import com.meldalor.restriction.ui.view.util.IRestrictionNavigationHandler
import com.meldalor.restriction.ui.vo.LimitationVO
import com.meldalor.restriction.ui.widget.IRestrictionWidget
import com.meldalor.restriction.ui.widget.RestrictionWidget
import com.uber.autodispose.ScopeProvider
import javax.inject.Inject

class TabletBetSettingsFragment
    : BaseFragment<ITabletBetSettingsViewModel>(), IBetSettingsView, IRestrictionView {

    companion object {

        /**
         * Builds the fragment with its payload stored in the arguments bundle under the "payload"
         * key, so the payload survives fragment recreation.
         */
        fun instantiate(
            payload: BetSettingsPayload,
        ): TabletBetSettingsFragment = TabletBetSettingsFragment().apply {
            arguments = Bundle().apply {
                putParcelable("payload", payload)
            }
        }
    }

    // Assigned in createUi from the inflated layout; reading it before then throws
    // UninitializedPropertyAccessException.
    override lateinit var betSettingsWidget: IBetSettingsWidget
    override val betSettingsPresentation: IBetSettingsUC.Presentation
        get() = viewModel
    override val betSettingsInteraction: IBetSettingsUC.Interaction
        get() = viewModel

    @Inject
    lateinit var restrictionNavigatorHandler: IRestrictionNavigationHandler

    override val restrictionPresentation: IRestrictionUC.Presentation
        get() = viewModel
    override val restrictionInteraction: IRestrictionUC.Interaction
        get() = viewModel

    // Restriction binding receives this filter, which selects limitations through the betting
    // check in LimitationsUtil.
    override val restrictionPredicate: (LimitationVO) -> Boolean
        get() = LimitationsUtil::isLimitationShownForBetting

    // Exposes the concrete widget view cached in createUi through the interface the restriction
    // contract expects.
    override val restrictionWidget: IRestrictionWidget
        get() = restrictionWidgetView

    private lateinit var restrictionWidgetView: RestrictionWidget
    private lateinit var nestedScrollView: NestedScrollView
    private lateinit var shadowView: View

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.f_tablet_bet_settings, container, false).apply {
        // Looked up as a plain View and then cast, so a layout whose bet_settings_widget does not
        // implement IBetSettingsWidget fails here with ClassCastException.
        betSettingsWidget = findViewById<View>(R.id.bet_settings_widget) as IBetSettingsWidget
        restrictionWidgetView = findViewById(R.id.restriction_widget)
        nestedScrollView = findViewById(R.id.nested_scroll_view)
        shadowView = findViewById(R.id.bet_settings_shadow)
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Show the shadow only while the content is scrolled away from the top
        nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            shadowView.apply {
                // For example, scrollY 120 shows the shadow and scrolling back to 0 hides it;
                // INVISIBLE rather than GONE keeps its layout space, so content does not shift.
                if (scrollY != 0) {
                    // The guard skips reassigning visibility when the extension check reports the
                    // shadow already in the wanted state.
                    if (!isVisible)
                        visibility = View.VISIBLE
                } else {
                    if (!isInvisible)
                        visibility = View.INVISIBLE
                }
            }
        })
        // The cast throws if the base class's scopeProvider is not an AutoDispose ScopeProvider.
        bindToBetSettings(viewLifecycleOwner, scopeProvider as ScopeProvider, true)
        bindRestriction(viewLifecycleOwner, restrictionNavigatorHandler, router)
    }

    override fun toolbarParams(): ToolbarParams = ToolbarParams(
        title = getString(R.string.section_settings))
}
