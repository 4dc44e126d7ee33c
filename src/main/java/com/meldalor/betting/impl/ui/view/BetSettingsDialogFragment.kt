/*
 * Shows bet settings in a bottom-sheet dialog and connects a settings widget to the dialog's view
 * model. onCreateView inflates the layout with AppTheme and stores the widget views.
 * onViewStateRestored builds the view delegate and subscribes to view-model events, which trigger
 * attention animations, the bet-sell option picker, or dismissal plus navigation. setupUi wires
 * the sign-up, sign-in and restriction-widget callbacks, and onDismiss flushes favourite-bet
 * settings. The lateinit views must be set by onCreateView before the other two callbacks read
 * them.
 */
package com.meldalor.betting.impl.ui.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.widget.NestedScrollView
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.betting.api.ui.data.BetSettingsPayload
import com.meldalor.betting.impl.fon.R
import com.meldalor.betting.impl.ui.delegate.BetSettingsViewDelegate
import com.meldalor.betting.impl.ui.delegate.IBetSettingsVMDelegate
import com.meldalor.betting.impl.ui.delegate.IBetSettingsViewDelegate
import com.meldalor.betting.impl.ui.viewmodel.BetSettingsDialogViewModel
import com.meldalor.betting.impl.ui.viewmodel.IBetSettingsDialogViewModel
import com.meldalor.betting.impl.ui.widget.internal.betsettings.BetSettingsWidget
import com.meldalor.betting.impl.ui.widget.internal.betsettings.IBetSettingsWidget
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SingleSelectContentCreator
import com.meldalor.core.quotes.api.domain.BetSellChangeOption
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer
import com.meldalor.restrictions.commons.util.LimitationsUtil
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.signin.api.ui.data.SignInPayload
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * Экран настроек ставок, для отображения на нем используется нижний лист.
 */
@AndroidEntryPoint
class BetSettingsDialogFragment :
    Hilt_BetSettingsDialogFragment() {

    @Inject
    lateinit var appFeatures: IAppFeatures

    @Inject
    lateinit var appMetaInfo: IAppMetaInfo

    @Inject
    lateinit var currencyFactory: ICurrencyFactory

    @Inject
    lateinit var restrictionAgent: IRestrictionWidgetAgent

    @Inject
    lateinit var themeManager: IThemeManager

    /**
     * Read once, on first access, from the arguments bundle under "payload". requireArguments
     * throws if the fragment has no arguments, and the !! throws if the key is absent, so the
     * fragment must be built with a bundle carrying that key, as instantiate does.
     */
    val payload: BetSettingsPayload by lazy {
        requireArguments().getParcelable<BetSettingsPayload>("payload")!!
    }

    /**
     * These are set in onCreateView or onViewStateRestored. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var betSettingsDelegate: IBetSettingsViewDelegate
    private lateinit var betSettingsWidget: BetSettingsWidget
    private lateinit var restrictionWidgetViewContainer: RestrictionWidgetContainer
    private lateinit var nestedScrollView: NestedScrollView

    override fun getViewModelClass(): KClass<BetSettingsDialogViewModel> {
        return BetSettingsDialogViewModel::class
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Wrapping the inflater's context in AppTheme makes the layout inflate with that theme,
        // whatever theme the host context carries.
        val inflaterThemed = inflater.cloneInContext(
            ContextThemeWrapper(inflater.context, R.style.AppTheme)
        )
        val view = inflaterThemed.inflate(
            R.layout.f_bet_settings_dialog, container, false
        )
        betSettingsWidget = view.findViewById(R.id.bet_settings_widget)
        restrictionWidgetViewContainer = view.findViewById(R.id.restriction_widget_container)
        nestedScrollView = view.findViewById(R.id.nested_scroll_view)
        return view
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A new delegate is built each time the view state is restored, so it is tied to the
        // current view. Because it observes through viewLifecycleOwner, its subscriptions end when
        // that view is destroyed.
        betSettingsDelegate = BetSettingsViewDelegate(
            widget = betSettingsWidget as IBetSettingsWidget,
            vmDelegate = viewModel as IBetSettingsVMDelegate,
            currencyFactory = currencyFactory,
            appMetaInfo = appMetaInfo,
            appFeatures = appFeatures,
        )
        betSettingsDelegate.observe(viewLifecycleOwner, true)
        // The restriction agent gets a predicate that decides when a betting limitation counts as
        // shown, plus the router and a modal screen role.
        restrictionAgent.setup(LimitationsUtil::isLimitationShownForBetting, router, ScreenRole.Modal())
        (viewModel as IBetSettingsDialogViewModel).run {
            attractAttentionToFavouriteBetsEvent.observe(viewLifecycleOwner) {
                attractAttentionToFavoriteBets()
            }
            attractAttentionToGoldBetEvent.observe(viewLifecycleOwner) {
                attractAttentionToGoldBet()
            }
            betSellEvent.observe(viewLifecycleOwner) { actualOption ->
                showBetSellSettingsDialog(actualOption)
            }
            // The sheet is dismissed before the router opens the requested screen, so onDismiss
            // flushes favourite settings first.
            openScreenEvent.observe(viewLifecycleOwner) { payload ->
                dismiss()
                router.openScreen(payload)
            }
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Sign-up goes through the view model, while sign-in closes the sheet and navigates to the
        // sign-in screen directly.
        betSettingsWidget.onSignUpClickListener = {
            (viewModel as IBetSettingsDialogViewModel).signUp()
        }
        betSettingsWidget.onSignInClickListener = {
            dismiss()
            router.openScreen(SignInPayload())
        }
        // Both condition lambdas always return true. The trailing callback collapses the sheet by
        // setting its behavior state to hidden rather than calling dismiss.
        restrictionAgent.setupRestrictionWidget(restrictionWidgetViewContainer, { true }, { true }) {
            // hide the bottom sheet
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * The flush runs on every dismissal, including those triggered by sign-in and openScreenEvent.
     */
    override fun onDismiss(dialog: DialogInterface) {
        betSettingsWidget.flushFavoriteBetSettings()
        super.onDismiss(dialog)
    }

    private fun showBetSellSettingsDialog(actualOption: BetSellChangeOption) {
        // This is declared before the config because the primary-button lambda captures it. It is
        // assigned further down, after build, so by the time the button is clicked it is non-null.
        // If nothing is selected, selectedPayload is null and no option is sent.
        var contentCreator: SingleSelectContentCreator<BetSellChangeOption>? = null
        val config = DialogContentConfig.Builder().run {
            // The useBettingTermsV2 feature flag chooses between two title strings.
            title = if (appFeatures.useBettingTermsV2) {
                IStringVO.Resource(R.string.bet_sell_settings_title_2)
            } else {
                IStringVO.Resource(R.string.bet_sell_settings_title)
            }
            addPrimaryButton(IStringVO.Resource(R.string.general_ready)) {
                contentCreator?.selectedPayload?.let { option ->
                    (viewModel as IBetSettingsDialogViewModel).setNewBetSellChangeOption(option)
                }
            }
            bottomIndent = ISizeVO.Dip(8)
            build()
        }
        // The options are listed in the order NONE, UP, ALL. The one matching actualOption is
        // preselected, so if the event carries UP, the second row starts checked.
        val items = listOf(
            SingleSelectContentCreator.Item(
                title = IStringVO.Resource(R.string.bet_sell_settings_item_1),
                payload = BetSellChangeOption.NONE,
            ),
            SingleSelectContentCreator.Item(
                title = IStringVO.Resource(R.string.bet_sell_settings_item_2),
                payload = BetSellChangeOption.UP,
            ),
            SingleSelectContentCreator.Item(
                title = IStringVO.Resource(R.string.bet_sell_settings_item_3),
                payload = BetSellChangeOption.ALL,
            ),
        )
        contentCreator = SingleSelectContentCreator(
            contentConfig = config,
            items = items,
            selected = actualOption,
        )
        router.obtainDialog(contentCreator).show()
    }

    private fun attractAttentionToFavoriteBets() {
        // The call is posted on the widget's handler with a 250 ms delay, so the animation starts
        // about a quarter second after the event arrives, not within the observer call.
        betSettingsWidget.postDelayed({
            betSettingsWidget.attractAttentionToFavoriteBets()
        }, 250)
    }

    private fun attractAttentionToGoldBet() {
        // This uses the same 250 ms delayed post as the favourite-bets highlight, applied to the
        // gold-bet section.
        betSettingsWidget.postDelayed({
            betSettingsWidget.attractAttentionToGoldBet()
        }, 250)
    }

    companion object {
        /**
         * The payload is stored under the same "payload" key that the lazy property reads back.
         */
        fun instantiate(payload: BetSettingsPayload): BetSettingsDialogFragment {
            return BetSettingsDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("payload", payload)
                }
            }
        }
    }
}
