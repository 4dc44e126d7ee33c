/*
 * Builds the responsible-gaming settings screen: it inflates the layout, sets up a bottom
 * restriction widget and a footer delegate, then shows or hides the self-exclusion and time-limit
 * rows by feature flag and app variant, and wires the deposit-limits row. Tapping self-exclusion
 * opens a single-choice period dialog. Confirming a period passes it to the view model and
 * replaces that dialog with a confirmation dialog, whose proceed action calls selfExclude. The
 * view model's error, success and processing live data drive an error dialog, a success dialog
 * that signs out on close, and a blocking progress dialog. The dialog field tracks the latest
 * shown dialog, and onDestroyView dismisses it.
 */
package com.meldalor.responsiblegaming.impl.bycykzru.ui.view

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.getPayload
import com.solrerix.ui.core.common.ext.getStatusBarHeight
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.ISizeVO.Companion.Dip
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.IStringVO.Companion.Resource
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.commons.payload.ResponsibleGamingPayload
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ui.ContentViewPaddingUpdater
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleErrorWithContactsContentCreator
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SingleSelectContentCreator
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SingleSelectContentCreator.Item
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.uikit.widgets.footer.FooterWidget
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.dialog.android.api.IDialogContentCreator
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.markup.api.ui.data.MarkupPayload
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.responsiblegaming.api.ui.data.DepositLimitsPayload
import com.meldalor.responsiblegaming.api.ui.data.SessionLimitsPayload
import com.meldalor.responsiblegaming.api.ui.vo.AddictHelpVO
import com.meldalor.responsiblegaming.commons.domain.SelfExclusionPeriod
import com.meldalor.responsiblegaming.commons.fon.ui.dialog.SelfExclusionDialogCreator
import com.meldalor.responsiblegaming.commons.fon.ui.widget.SelfRestrictionInfoWidget
import com.meldalor.responsiblegaming.impl.bycykzru.R
import com.meldalor.responsiblegaming.impl.bycykzru.ui.viewmodel.IResponsibleGamingViewModel
import com.meldalor.responsiblegaming.impl.bycykzru.ui.viewmodel.ResponsibleGamingViewModel
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer
import com.meldalor.restrictions.commons.util.LimitationsUtil

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.reflect.KClass

@AndroidEntryPoint
class ResponsibleGamingFragment : Hilt_ResponsibleGamingFragment() {

    /**
     * These three views are assigned in createUi; reading them before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var restrictionWidget: RestrictionWidgetContainer
    private lateinit var footerWidget: FooterWidget
    private lateinit var contentContainer: LinearLayout

    @Inject lateinit var restrictionAgent: IRestrictionWidgetAgent
    @Inject lateinit var intentHandler: IIntentHandler
    @Inject lateinit var currencyFormatter: ICurrencyFormatter
    @Inject lateinit var appFeatures: IAppFeatures

    /**
     * Created in setupUi and bound to viewLifecycleOwner, so the footer follows the view's
     * lifetime rather than the fragment's.
     */
    private var footerViewDelegate: IFooterViewDelegate? = null
    /**
     * Holds the dialog most recently shown by showDialog or showErrorDialog; each new dialog
     * overwrites it, so every later dismiss call reaches only the latest one.
     */
    internal var dialog: IDialog? = null

    companion object {
        /**
         * Puts the payload into the arguments bundle under the key "payload"; fragment arguments
         * survive the system recreating the fragment, unlike constructor parameters.
         */
        fun instantiate(payload: ResponsibleGamingPayload): ResponsibleGamingFragment =
            ResponsibleGamingFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("payload", payload)
                }
            }
    }

    val payload: ResponsibleGamingPayload by getPayload()

    override val viewModelClass: KClass<ResponsibleGamingViewModel>
        get() = ResponsibleGamingViewModel::class

    /**
     * Inflates without attaching (attachToRoot false) and caches the three views that setupUi and
     * initRestrictionWidget need later.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.f_responsible_gaming, container, false).apply {
            contentContainer = findViewById(R.id.content_container)
            restrictionWidget = findViewById(R.id.restriction_widget)
            footerWidget = findViewById(R.id.footer_widget)
        }

    /**
     * Negates the status bar height, e.g. a 72 px status bar gives a header top margin of -72.
     */
    override fun getHeaderTopMargin(): Int = -(requireContext().getStatusBarHeight())

    override fun setupUi(view: View, state: Bundle?) {

        // The restriction widget is configured before ContentViewPaddingUpdater receives it as a
        // bottom-dependent view.
        initRestrictionWidget()

        ContentViewPaddingUpdater(
            rootView = view,
            contentView = contentContainer,
            bottomDependentViews = listOf(restrictionWidget),
        )

        // The view model is cast to IFooterVMDelegate; if it does not implement that interface,
        // the cast throws ClassCastException here.
        footerViewDelegate = FooterViewDelegate(
            vmDelegate = (viewModel as IFooterVMDelegate),
            footerWidget = footerWidget,
            router = router,
            rxScopeProvider = rxScopeProvider,
            intentHandler = intentHandler,
            context = requireContext(),
            role = role,
            lifecycleOwner = viewLifecycleOwner,
        )

        /**
         * Self-exclusion.
         */
        val selfExclusion = view.findViewById<View>(R.id.self_exclusion)
        val selfExclusionDivider = view.findViewById<View>(R.id.self_exclusion_divider)
        // Each branch changes visibility only when it differs from the target state, for both the
        // row and its divider.
        if (appFeatures.responsibleGambling.isSelfExclusionEnabled) {
            // A null mask makes the ripple clip to the solid content-colour layer, which gives the
            // row a pressed effect over its normal background.
            selfExclusion.background = RippleDrawable(
                ColorStateList.valueOf(requireContext().getColorAttr(R.attr.color_ripple)),
                ColorDrawable(requireContext().getColorAttr(R.attr.color_bg_content_100)),
                null
            )
            selfExclusion.setOnClickListener {
                showSelfExclusionPeriodDialog()
            }
            if (!selfExclusion.isVisible) {
                selfExclusion.visibility = View.VISIBLE
            }
            if (!selfExclusionDivider.isVisible) {
                selfExclusionDivider.visibility = View.VISIBLE
            }
        } else {
            if (!selfExclusion.isGone) {
                selfExclusion.visibility = View.GONE
            }
            if (!selfExclusionDivider.isGone) {
                selfExclusionDivider.visibility = View.GONE
            }
        }

        /**
         * Time limits.
         */
        val timeLimits = view.findViewById<View>(R.id.time_limits)
        val timeLimitsDivider = view.findViewById<View>(R.id.time_limits_divider)
        // The FON_CY variant hides the time-limits row. Every other variant shows it with a ripple
        // background and a click handler.
        if (appMetaInfo.appVariant == AppVariant.FON_CY) {
            if (!timeLimits.isGone) {
                timeLimits.visibility = View.GONE
            }
            if (!timeLimitsDivider.isGone) {
                timeLimitsDivider.visibility = View.GONE
            }
        } else {
            if (!timeLimits.isVisible) {
                timeLimits.visibility = View.VISIBLE
            }
            if (!timeLimitsDivider.isVisible) {
                timeLimitsDivider.visibility = View.VISIBLE
            }
            timeLimits.background = RippleDrawable(
                ColorStateList.valueOf(requireContext().getColorAttr(R.attr.color_ripple)),
                ColorDrawable(requireContext().getColorAttr(R.attr.color_bg_content_100)),
                null
            )
            timeLimits.setOnClickListener {
                // Each tap opens the session limits screen with a new, empty payload.
                router.openScreen(SessionLimitsPayload())
            }
        }

        /**
         * Deposit limits.
         */
        view.findViewById<TextView>(R.id.deposit_limits).apply {
            // The useBettingTermsV2 flag chooses between the two label strings for the
            // deposit-limits row.
            text =
                if (appFeatures.useBettingTermsV2) context.getString(R.string.self_exclusion_deposit_limits_2)
                else context.getString(R.string.self_exclusion_deposit_limits)
            background = RippleDrawable(
                ColorStateList.valueOf(requireContext().getColorAttr(R.attr.color_ripple)),
                ColorDrawable(requireContext().getColorAttr(R.attr.color_bg_content_100)),
                null
            )
            setOnClickListener {
                router.openScreen(DepositLimitsPayload())
            }
        }

        // All three observers are bound to viewLifecycleOwner, so they stop when the view is
        // destroyed and are added again for each new view.
        viewModel.selfExclusionError.observe(viewLifecycleOwner) { message ->
            showErrorDialog(
                message = message,
            )
        }

        viewModel.selfExclusionSuccess.observe(viewLifecycleOwner) {
            showSuccessDialog()
        }

        // true shows the router's blocking progress dialog and false hides it, so the dialog
        // follows the view model's processing flag.
        viewModel.processing.observe(viewLifecycleOwner) { processing ->
            if (processing) {
                router.showBlockingProgressDialog()
            } else {
                router.hideBlockingProgressDialog()
            }
        }
    }

    override fun toolbarParams(): ToolbarParams? {
        return ToolbarParams(
            title = getString(R.string.section_responsible_gaming),
        )
    }

    /**
     * Dismisses the tracked dialog before the view goes away, so it does not outlive the screen.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * Uses a modal role and shows only limitations that
     * LimitationsUtil.isLimitationShownInBottomSticky accepts.
     */
    private fun initRestrictionWidget() {
        restrictionAgent.setup(
            restrictionPredicate = LimitationsUtil::isLimitationShownInBottomSticky,
            router = router,
            role = ScreenRole.Modal(),
        )
        restrictionAgent.setupRestrictionWidget(
            container = restrictionWidget,
            limitationStateFilter = ResponsibleGamingFragmentInitRestrictionWidget1(LimitationsUtil),
            shouldShowRestriction = ResponsibleGamingFragmentInitRestrictionWidget3,
        )
    }

    /**
     * dialogCreator is a nullable var declared before the config, so the confirm-button lambda can
     * capture it before the creator exists.
     */
    private fun showSelfExclusionPeriodDialog() {
        var dialogCreator: IDialogContentCreator<*>? = null
        val dialogConfig = DialogContentConfig.Builder().apply {
            setTitle(Resource(R.string.self_exclusion_enable_self_exclusion))
            addPrimaryButton(
                text = Resource(R.string.self_exclusion_action_confirm),
                dismissOnClick = false,
                tag = "confirm_btn_tag",
            ) {
                // The confirm button keeps the selection dialog open (dismissOnClick = false); this
                // lambda runs only after dialogCreator has been assigned below, so the cast sees
                // the SingleSelectContentCreator built at the end of this method. Without a
                // selected period nothing happens.
                viewModel.setSelfExclusionPeriod(
                    (dialogCreator as SingleSelectContentCreator<SelfExclusionPeriod>?)?.selectedPayload ?: return@addPrimaryButton
                )
                // Built after setSelfExclusionPeriod, so the creator receives
                // viewModel.selfExclusionPeriod after the chosen period has been passed in.
                val selfExclusionPeriodDialog = buildSelfExclusionDialogCreator()
                // Closes the selection list and replaces the tracked dialog with the confirmation
                // step; from here dialog points to the new dialog, not to the selection list.
                dialog?.dismiss()
                showDialog(selfExclusionPeriodDialog)
            }
            setBottomIndent(Dip(8))
        }.build()

        // Six choices in display order. Each label carries a SelfExclusionPeriod payload, which
        // selectedPayload returns when that row is picked.
        val items = arrayOf(
            Item(Resource(R.string.self_exclusion_period_one_month), SelfExclusionPeriod.DAYS_30),
            Item(Resource(R.string.self_exclusion_period_six_months), SelfExclusionPeriod.DAYS_180),
            Item(Resource(R.string.self_exclusion_period_one_year), SelfExclusionPeriod.YEARS_1),
            Item(Resource(R.string.self_exclusion_period_two_years), SelfExclusionPeriod.YEARS_2),
            Item(Resource(R.string.self_exclusion_period_five_years), SelfExclusionPeriod.YEARS_5),
            Item(Resource(R.string.self_exclusion_period_permanently), SelfExclusionPeriod.INFINITELY),
        ).asList()

        dialogCreator = SingleSelectContentCreator(
            contentConfig = dialogConfig,
            items = items,
            topView = SelfRestrictionInfoWidget(requireContext()).apply {
                // addictHelp is read once when the dialog opens; later changes to it do not update
                // this header.
                val addictHelpVO = viewModel.addictHelp.value
                when (addictHelpVO) {
                    is AddictHelpVO.Hidden, null -> {
                        setContent(
                            title = getString(R.string.self_exclusion_title),
                            description = getString(R.string.self_exclusion_content),
                            isProceedIconVisible = false,
                        )
                        setOnClickListener(null)
                    }
                    is AddictHelpVO.Visible -> {
                        // selfExclusionUsedCount picks the plural form and also fills its
                        // placeholder, e.g. 3 selects the form for 3 and inserts "3".
                        setContent(
                            title = this@ResponsibleGamingFragment.resources.getQuantityString(R.plurals.self_exclusion_too_frequent_title, addictHelpVO.selfExclusionUsedCount, addictHelpVO.selfExclusionUsedCount),
                            description = getString(R.string.self_exclusion_too_frequent_message),
                            isProceedIconVisible = true,
                        )
                        setOnClickListener {
                            // Closes the period-selection dialog before opening the help screen,
                            // so it is not left open behind that screen.
                            dialog?.dismiss()
                            goToAddictHelp(addictHelpVO.content)
                        }
                    }
                }
            },
        )
        showDialog(dialogCreator)
    }

    /**
     * onProceed starts self-exclusion, then dismisses the tracked dialog, which at that point is
     * this confirmation dialog.
     */
    internal fun buildSelfExclusionDialogCreator() = SelfExclusionDialogCreator(
        selfExclusionPeriod = viewModel.selfExclusionPeriod,
        balance = viewModel.balance,
        currencyFormatter = currencyFormatter,
        onProceed = {
            viewModel.selfExclude()
            dialog?.dismiss()
        },
    )

    private fun showErrorDialog(
        message: IStringVO?,
    ) {
        // The activity is needed here both to hide the keyboard and as the context for the error
        // content creator.
        val context = requireActivity()
        val onProceed: () -> Unit = {}
        context.hideKeyboard()
        val errorDialog = router.obtainDialog(
            SimpleErrorWithContactsContentCreator(
                context = context,
                message = message,
                config = DialogContentConfig.Builder().apply {
                    setTitle(Resource(R.string.err))
                    setDoOnClose { _ ->
                        onProceed()
                    }
                    addSimpleDismissButton(
                        text = Resource(R.string.general_close),
                    )
                }.build(),
            ),
        )
        // The empty onProceed lambda is used both as the close callback and as the dismiss
        // listener, so both paths run the same code.
        errorDialog.setOnDismissListener(onProceed)
        errorDialog.show()
        // Tracking the error dialog lets onDestroyView dismiss it if the view is destroyed while
        // it is open.
        dialog = errorDialog
    }

    private fun showSuccessDialog() {
        val message = Resource(R.string.self_exclusion_success)
        val config = DialogContentConfig.Builder().apply {
            setTitle(Resource(R.string.general_success))
            // Signing out happens only when the success dialog closes, not when it is shown.
            setDoOnClose {
                viewModel.signOut()
            }
            addSimpleDismissButton()
        }.build()
        SimpleMessageContentCreator(message, config = config)
            .apply { showDialog(this) }
    }

    /**
     * Gets a dialog from the router, shows it, and records it in dialog, replacing any earlier
     * reference.
     */
    private fun showDialog(
        dialogContentCreator: IDialogContentCreator<*>,
    ) {
        val selfExclusionDialog = router.obtainDialog(dialogContentCreator)
        selfExclusionDialog.show()
        dialog = selfExclusionDialog
    }

    private fun goToAddictHelp(content: IStringVO?) {
        // With null content nothing opens; otherwise the text is resolved with the current context
        // and shown in a markup screen.
        content ?: return
        router.openScreen(payload = MarkupPayload(null, content.get(requireContext())))
    }

}
