/*
 * Shows bet settings together with restriction notices inside a bottom sheet dialog. A fragment is
 * created through instantiate, which stores a BetSettingsPayload in its arguments. onCreateView
 * inflates the layout and captures the child views; setupUi then binds both widgets to the view
 * lifecycle, so those lateinit views must be set before setupUi touches them. One view model backs
 * both the bet settings contract and the restriction contract. Dismissing the dialog flushes the
 * favorite bet settings before the base dismissal runs.
 */
package com.meldalor.betting.ui.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.meldalor.R
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.betting.ui.view.contract.betsettings.IBetSettingsView
import com.meldalor.betting.ui.view.data.BetSettingsPayload
import com.meldalor.betting.ui.viewmodel.IBetSettingsDialogViewModel
import com.meldalor.betting.ui.widget.core.betsettings.BetSettingsWidget
import com.meldalor.core.ui.view.fragment.base.BaseBottomSheetDialogFragment
import com.meldalor.navigation.android.screen.properties.ScreenRole
import com.meldalor.process.signup.ui.data.SignUpPayload
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.restriction.domain.usecase.util.LimitationsUtil
import com.meldalor.restriction.ui.view.IRestrictionView
import com.meldalor.restriction.ui.view.util.IRestrictionNavigationHandler
import com.meldalor.restriction.ui.vo.LimitationVO
import com.meldalor.restriction.ui.widget.IRestrictionWidget
import com.meldalor.restriction.ui.widget.RestrictionWidget
import com.meldalor.signin.ui.data.SignInPayload
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject

@Suppress("DEPRECATION")
class BetSettingsDialogFragment : BaseBottomSheetDialogFragment<IBetSettingsDialogViewModel>(),
    IBetSettingsView, IRestrictionView {

    companion object {
        fun instantiate(payload: BetSettingsPayload): BetSettingsDialogFragment {
            val result = BetSettingsDialogFragment()
            // The payload goes into the arguments bundle under the key "payload" rather than into
            // a field, so readers of this bundle must use that same key.
            result.arguments = Bundle().apply { putParcelable("payload", payload) }
            return result
        }
    }

    override lateinit var betSettingsWidget: BetSettingsWidget
    private lateinit var restrictionWidgetView: RestrictionWidget
    private lateinit var nestedScrollView: NestedScrollView
    private lateinit var shadowView: View

    @Inject
    lateinit var restrictionNavigatorHandler: IRestrictionNavigationHandler

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Wrapping the inflater's context in AppTheme makes the layout's views resolve their
        // attributes from that theme, whatever theme the dialog itself carries.
        val contextThemeWrapper =
            ContextThemeWrapper(inflater.context, R.style.AppTheme)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        return localInflater.inflate(R.layout.f_bet_settings_dialog, container, false).apply {
            betSettingsWidget = findViewById(R.id.bet_settings_widget)
            restrictionWidgetView = findViewById(R.id.restriction_widget)
            nestedScrollView = findViewById(R.id.nested_scroll_view)
            shadowView = findViewById(R.id.bet_settings_shadow)
        }
    }

    /**
     * Restriction events reach the screen through restrictionNavigatorHandler and router, which
     * are passed to bindRestriction here.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        val lifecycleOwner = viewLifecycleOwner
        bindToBetSettings(lifecycleOwner, scopeProvider, true)
        bindRestriction(
            lifecycleOwner,
            restrictionNavigatorHandler,
            router,
        )
        betSettingsWidget.onSignUpClickListener = {
            router.openScreen(SignUpPayload())
        }
        betSettingsWidget.onSignInClickListener = {
            router.openScreen(SignInPayload())
        }
        // Any internal restriction event hides the bottom sheet
        restrictionWidget.setInternalRestrictionUiEventCallback {
            // Setting the behavior to STATE_HIDDEN collapses the sheet fully instead of calling
            // dismiss directly.
            val bottomSheetBehavior =
                bottomSheetDialog.behavior
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The flush runs before super.onDismiss, while betSettingsWidget is still set.
        betSettingsWidget.flushFavoriteBetSettings()
        super.onDismiss(dialog)
    }

    override val role: ScreenRole
        get() = ScreenRole.Modal()

    /**
     * The same viewModel is returned for both presentation and interaction, and again for the
     * restriction pair below.
     */
    override val betSettingsPresentation: IBetSettingsUC.Presentation
        get() = viewModel

    override val betSettingsInteraction: IBetSettingsUC.Interaction
        get() = viewModel

    override val restrictionWidget: IRestrictionWidget
        get() = restrictionWidgetView

    override val restrictionPresentation: IRestrictionUC.Presentation
        get() = viewModel

    override val restrictionInteraction: IRestrictionUC.Interaction
        get() = viewModel

    /**
     * Only limitations for which LimitationsUtil.isLimitationShownForBetting returns true pass
     * this filter.
     */
    override val restrictionPredicate: (LimitationVO) -> Boolean
        get() = LimitationsUtil::isLimitationShownForBetting
}
