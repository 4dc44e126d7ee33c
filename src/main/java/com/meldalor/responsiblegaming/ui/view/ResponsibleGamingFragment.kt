/*
 * Shows the responsible gaming menu, whose three entries start self-exclusion, open session limits
 * or open deposit limits through the router. Self-exclusion takes two steps: the user picks a
 * period in a single-select dialog, the choice is stored on the view model, and a confirmation
 * dialog built from that period and the balance calls selfExclude. The view model's live data then
 * drives an error dialog, a success dialog whose closing signs the user out, and a blocking
 * progress indicator. The `dialog` field holds the most recently shown dialog, so callbacks and
 * view teardown can dismiss it.
 */
package com.meldalor.responsiblegaming.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleErrorWithContactsContentCreator
import com.meldalor.core.ui.dialog.content.creator.SimpleMessageContentCreator
import com.meldalor.core.ui.dialog.content.creator.SingleSelectContentCreator
import com.meldalor.core.ui.dialog.content.creator.SingleSelectContentCreator.Item
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.markup.ui.data.MarkupPayload
import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsPayload
import com.meldalor.responsiblegaming.domain.SelfExclusionPeriod
import com.meldalor.responsiblegaming.ui.data.ResponsibleGamingPayload
import com.meldalor.responsiblegaming.ui.data.SessionLimitsPayload
import com.meldalor.responsiblegaming.ui.dialog.SelfExclusionDialogCreator
import com.meldalor.responsiblegaming.ui.viewmodel.IResponsibleGamingViewModel
import com.meldalor.responsiblegaming.ui.widget.SelfRestrictionInfoWidget
import com.meldalor.responsiblegaming.vo.AddictHelpVO
import com.meldalor.utils.KeyboardHelper

class ResponsibleGamingFragment: BaseFragment<IResponsibleGamingViewModel>() {

    companion object {

        /**
         * Stores the payload under the "payload" key, which the lazy `payload` property reads
         * back, so the two keys must stay equal.
         */
        fun instantiate(payload: ResponsibleGamingPayload): ResponsibleGamingFragment {
            return ResponsibleGamingFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("payload", payload)
                }
            }
        }
    }

    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(getString(R.string.section_responsible_gaming))
    }

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        val view = inflater.inflate(R.layout.f_responsible_gaming, container, false)

        return view
    }

    override fun setupUi(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        with(view) {
            findViewById<View>(R.id.self_exclusion).setOnClickListener { showSelfExclusionPeriodDialog() }

            findViewById<View>(R.id.time_limits).setOnClickListener { router.openScreen(SessionLimitsPayload()) }
            findViewById<View>(R.id.deposit_limits).setOnClickListener { router.openScreen(DepositLimitsPayload()) }
        }

        with(viewModel) {
            // Observers are tied to viewLifecycleOwner, so they stop receiving values once this
            // view is destroyed.
            selfExclusionError.observe(viewLifecycleOwner) { message -> showErrorDialog(message) }
            selfExclusionSuccess.observe(viewLifecycleOwner) { showSuccessDialog() }
            // A true value shows the blocking progress dialog and false hides it, so the two calls
            // must arrive in pairs.
            processing.observe(viewLifecycleOwner) { it ->
                if (it) {
                    router.showBlockingProgressDialog()
                } else {
                    router.hideBlockingProgressDialog()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Dismisses only the last tracked dialog before the view goes away, so it does not outlive
        // the view.
        dialog?.dismiss()

        super.onDestroyView()
    }

    /**
     * Throws if the fragment was created without arguments or without the "payload" key, for
     * example when instantiate was bypassed.
     */
    val payload: ResponsibleGamingPayload by lazy {
        arguments?.getParcelable<ResponsibleGamingPayload>("payload") ?: throw UninitializedPropertyAccessException("${ResponsibleGamingPayload::class.java.canonicalName} missing")
    }

    /**
     * Each show below overwrites this, so it always points at the latest dialog.
     */
    internal var dialog: IDialog? = null

    private fun showSelfExclusionPeriodDialog() {
        // Declared before the config so the button callback can read the selection, and assigned
        // only after the config is built.
        var creator: SingleSelectContentCreator<SelfExclusionPeriod>? = null

        val config = DialogContentConfig.Builder().apply {
            setTitle(StringVO.Resource(R.string.self_exclusion_choose_period))

            addPrimaryButton(StringVO.Resource(R.string.general_ready), tag = "confirm_btn_tag") {
                // When nothing is selected, selectedPayload is null and this callback does
                // nothing.
                creator?.selectedPayload?.let {
                    viewModel.selfExclusionPeriod = it

                    // The period must be set before the creator is built, because
                    // buildSelfExclusionDialogCreator reads it from the view model.
                    dialog = router.obtainDialog(buildSelfExclusionDialogCreator()).apply { show() }
                }
            }

            setBottomIndent(SizeVO.Dip(8))
        }.build()

        // Each item pairs a label with the period it selects, and the list order is the order
        // shown.
        val list = listOf(
            Item(StringVO.Resource(R.string.self_exclusion_period_one_month), SelfExclusionPeriod.DAYS_30),
            Item(StringVO.Resource(R.string.self_exclusion_period_six_months), SelfExclusionPeriod.DAYS_180),
            Item(StringVO.Resource(R.string.self_exclusion_period_one_year), SelfExclusionPeriod.YEARS_1),
            Item(StringVO.Resource(R.string.self_exclusion_period_two_years), SelfExclusionPeriod.YEARS_2),
            Item(StringVO.Resource(R.string.self_exclusion_period_five_years), SelfExclusionPeriod.YEARS_5),
            Item(StringVO.Resource(R.string.self_exclusion_period_permanently), SelfExclusionPeriod.INFINITELY),
        )

        val widget = SelfRestrictionInfoWidget(requireContext())

        // A Visible value turns the widget into a link to addiction help, a Hidden value gives a
        // plain notice, and a null value leaves the widget without content.
        when (val addictHelp = viewModel.addictHelp.value) {
            is AddictHelpVO.Hidden -> {
                widget.setContent(
                    title = getString(R.string.self_exclusion_title),
                    description = getString(R.string.self_exclusion_content),
                    isProceedIconVisible = false,
                )
                widget.setOnClickListener(null)
            }
            is AddictHelpVO.Visible -> {
                // The used count picks the plural form and also fills it, so a count of 3 selects
                // the form for 3 and shows the number 3.
                widget.setContent(
                    title = resources.getQuantityString(
                        R.plurals.self_exclusion_too_frequent_title,
                        addictHelp.selfExclusionUsedCount,
                        addictHelp.selfExclusionUsedCount
                    ),
                    description = getString(R.string.self_exclusion_too_frequent_message),
                    isProceedIconVisible = true,
                )
                widget.setOnClickListener {
                    // At this point the tracked dialog is the period selection dialog, so that
                    // dialog closes before navigation.
                    dialog?.dismiss()
                    goToAddictHelp(addictHelp.content)
                }
            }
            null -> Unit
        }

        creator = SingleSelectContentCreator(
            config,
            list,
            widget,
        )

        showDialog(creator)
    }

    private fun buildSelfExclusionDialogCreator(): SelfExclusionDialogCreator {
        // The period and balance are read when the creator is built, at confirm time, and
        // confirming runs selfExclude before the dialog is dismissed.
        return SelfExclusionDialogCreator(viewModel.selfExclusionPeriod, viewModel.balance) {
            viewModel.selfExclude()

            dialog?.dismiss()
        }
    }

    private fun showErrorDialog(message: StringVO) {
        val activity = requireActivity()
        // This no-op runs both when the dialog is closed and when it is dismissed.
        val onProceed: () -> Unit = {}

        // Hides the soft keyboard so it does not cover the error dialog.
        KeyboardHelper.hideKeyboard(activity)

        val config = DialogContentConfig.Builder().apply {
            setTitle(StringVO.Resource(R.string.err))

            setDoOnClose { onProceed() }

            addSimpleDismissButton(StringVO.Resource(R.string.general_close))
        }.build()

        val creator = SimpleErrorWithContactsContentCreator(activity, message, config)

        dialog = router.obtainDialog(creator).apply { setOnDismissListener(onProceed); show() }
    }

    private fun showSuccessDialog() {
        showDialog(SimpleMessageContentCreator(StringVO.Resource(R.string.self_exclusion_success), config = DialogContentConfig.Builder().apply {
            setTitle(StringVO.Resource(R.string.general_success))

            // Closing the success dialog signs the user out.
            setDoOnClose { viewModel.signOut() }

            addSimpleDismissButton()
        }.build()))
    }

    private fun showDialog(creator: DialogContentHolder.ContentCreator<*>) {
        dialog = router.obtainDialog(creator).apply { show() }
    }

    internal fun goToAddictHelp(content: StringVO?) {
        // A null content returns without navigating.
        content ?: return

        // The text is resolved with the current context before the markup screen opens, so this
        // needs the fragment to be attached.
        router.openScreen(MarkupPayload(null, content.get(requireContext())))
    }
}
