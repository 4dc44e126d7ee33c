/*
 * Hosts the identification flow as a container fragment that turns routing actions from the view
 * model into screens. Each action becomes a child fragment swap inside one container, a dialog, or
 * a call to the app router. Back presses go first to the child fragment currently in the
 * container; if it does not handle them, they become a BackPressed event that the view model
 * answers with new actions. The container view is cached in createUi and used by showFragment,
 * handleBackPressed and result wiring, so these work only after the view exists. The last dialog
 * shown is kept so that a button callback or onDestroyView can dismiss it.
 */
package com.meldalor.process.ident.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.meldalor.R
import com.meldalor.club.ui.data.ClubsPayload
import com.meldalor.core.extension.ensureExhaustive
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleMessageContentCreator
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.ui.view.fragment.base.BaseInnerNavigationFragment
import com.meldalor.core.vo.StringVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.navigation.android.TransitionOperation
import com.meldalor.navigation.android.screen.properties.ScreenRole
import com.meldalor.payments.ui.data.PaymentPayload
import com.meldalor.process.core.ui.data.TypedScreen
import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.data.IdentMethod
import com.meldalor.process.ident.identdialog.ui.dialogcreator.ForeignerIdentMethodCardHelpCreator
import com.meldalor.process.ident.identdialog.ui.dialogcreator.ForeignerIdentMethodQiwiHelpCreator
import com.meldalor.process.ident.identdialog.ui.dialogcreator.IdentLevelLimitationsCreator
import com.meldalor.process.ident.identlevel.ui.view.IdentLevelFragment
import com.meldalor.process.ident.identmethodfull.ui.view.IdentMethodFullFragment
import com.meldalor.process.ident.identmethodpartial.ui.view.IdentMethodPartialFragment
import com.meldalor.process.ident.identprocess.bkcard.ui.view.orchestrator.CardIdentOrchestratorFragment
import com.meldalor.process.ident.identprocess.common.ui.view.PassportDataFragment
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.orchestrator.GosuslugiIdentOrchestratorFragment
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.orchestrator.PassportDataCompletionOrchestratorFragment
import com.meldalor.process.ident.identprocess.qiwi.ui.view.orchestrator.QiwiIdentOrchestratorFragment
import com.meldalor.process.ident.identprocess.remote.ui.view.orchestrator.RemoteIdentOrchestratorFragment
import com.meldalor.process.ident.identprocess.simple.ui.view.orchestrator.SimpleIdentOrchestratorFragment
import com.meldalor.process.ident.ui.data.IdentPayload
import com.meldalor.process.ident.ui.routing.IdentRoutingAction
import com.meldalor.process.ident.ui.routing.IdentRoutingEvent
import com.meldalor.process.ident.ui.viewmodel.IIdentViewModel
import com.meldalor.process.signup.ui.view.orchestrator.SignUpOrchestratorFragment
import com.meldalor.top.ui.data.TopPayload
import com.meldalor.utils.KeyboardHelper
import com.meldalor.web.ui.data.WebPayload
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Launches identification process and shows step-by-step choosing ident method, ident process, etc
 */
class IdentFragment : BaseInnerNavigationFragment<IIdentViewModel>(), HasAndroidInjector {

    /**
     * Supplies the site and static URLs for the level limitations dialog and the covid19 flag for
     * the card help dialog.
     */
    @Inject
    protected lateinit var appFeatures: AppFeatures

    /**
     * Returned by androidInjector so that child fragments nested in this container get their
     * dependencies from here.
     */
    @Inject
    protected lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector

    /**
     * The title is read from the view model each time toolbar params are requested.
     */
    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(
            title = viewModel.toolbarTitle
        )
    }

    /**
     * A count above one means an earlier step is still on the child back stack: with 2 entries
     * this is true, and with 1 entry it is false.
     */
    override fun isInnerBackNavigationAvailable(): Boolean =
        childFragmentManager.backStackEntryCount > 1

    /**
     * Ident payload data taken from arguments
     */
    val payload: IdentPayload by lazy(IdentFragmentSpecialInlinedGetPayloadClosure(this))

    /**
     * Assigned in createUi; reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentContainer: ViewGroup

    /**
     * Holds only the most recent dialog from showDialog; showing another one replaces the
     * reference without dismissing the earlier dialog.
     */
    private var visibleDialog: IDialog? = null

    /**
     * The layout is inflated with attachToRoot false, so the caller attaches the returned view.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_ident, container, false).apply {
            // cache needed references in this method
            fragmentContainer = findViewById(R.id.fragment_container)
        }
    }

    /**
     * The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed; each
     * emission is a list of actions handled in order.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        // listening for routing actions
        viewModel.identRoutingActions.observe(viewLifecycleOwner) { actions ->
            actions.forEach { handleRoutingAction(it) }
        }
    }

    /**
     * Gives the visible child the first chance to consume the back press, provided it is a
     * BaseFragment.
     */
    override fun handleBackPressed(): Boolean {
        (childFragmentManager.findFragmentById(fragmentContainer.id) as? BaseFragment<*>)?.let {
            // The child handled the press itself, so the view model is not told.
            if (it.handleBackPressed()) {
                return true
            }
        }

        // not handled by inner fragments so just accept back event in view model
        viewModel.acceptRoutingEvent(IdentRoutingEvent.BackPressed)
        // Always consumes the press. Leaving the flow happens only when the view model later emits
        // PopBackStackExternally or a navigation action.
        return true
    }

    /**
     * Each action maps to exactly one effect; ensureExhaustive makes the when an expression, so a
     * new action subtype fails to compile until it is handled.
     */
    private fun handleRoutingAction(action: IdentRoutingAction) {
        when (action) {
            is IdentRoutingAction.OpenIdentMethodPartial -> {
                showFragment(IdentMethodPartialFragment.instantiate(action.payload))
            }
            is IdentRoutingAction.OpenIdentMethodFull -> {
                showFragment(IdentMethodFullFragment.instantiate(action.payload))
            }
            is IdentRoutingAction.ShowIdentMethodHelp -> showIdentMethodHelp(action)
            is IdentRoutingAction.OpenIdentLevel -> {
                showFragment(IdentLevelFragment.instantiate(action.payload))
            }
            is IdentRoutingAction.ShowIdentLevelLimitations -> {
                with(action) {
                    // The single button either leads on to identification or only closes the
                    // dialog, depending on allowProceedingToIdent.
                    val buttonText = if (allowProceedingToIdent) StringVO.Resource(R.string.ident_acquire_this_status)
                    else StringVO.Resource(R.string.general_close)

                    // The click callback always dismisses the dialog first, then may route
                    // further.
                    showDialog(
                        IdentLevelLimitationsCreator(
                            payload,
                            buttonText,
                            allowProceedingToIdent,
                            true,
                            appFeatures.siteBaseUrl,
                            appFeatures.staticUrl,
                            { dialog: IDialog, identLevel: IdentLevel ->
                                dialog.dismiss()

                                // When proceeding is not allowed, the button only closes the
                                // dialog. Otherwise the chosen level goes back to the view model
                                // as a PickIdentLevel event.
                                if (allowProceedingToIdent) {
                                    viewModel.acceptRoutingEvent(IdentRoutingEvent.PickIdentLevel(identLevel, true))
                                }
                            }
                        ),
                        isCancelable = true
                    )
                }
            }
            is IdentRoutingAction.OpenGosuslugiIdent -> {
                showFragment(GosuslugiIdentOrchestratorFragment.instantiate(action.payload))
            }
            is IdentRoutingAction.OpenSimpleIdent -> {
                showFragment(SimpleIdentOrchestratorFragment.instantiate(action.payload))
            }
            is IdentRoutingAction.OpenCardIdent -> {
                showFragment(CardIdentOrchestratorFragment.instantiate(action.payload))
            }
            is IdentRoutingAction.OpenQiwiIdent -> {
                showFragment(QiwiIdentOrchestratorFragment.instantiate(action.payload))
            }
            is IdentRoutingAction.OpenRemoteIdent -> {
                showFragment(RemoteIdentOrchestratorFragment.instantiate(action.payload))
            }
            is IdentRoutingAction.OpenPassportDataCompletion -> {
                showFragment(PassportDataCompletionOrchestratorFragment.instantiate(action.payload))
            }
            is IdentRoutingAction.PassportDataInput -> {
                // The only screen shown with expectResult, so the fragment that was in the
                // container becomes its target fragment.
                showFragment(PassportDataFragment.instantiate(action.payload), expectResult = true)
            }
            is IdentRoutingAction.ShowScreenByTypeFromText -> showScreenByTypeFromText(action.screen)
            is IdentRoutingAction.ShowHowToKnowYourInnHelp -> {
                showDialog(
                    SimpleMessageContentCreator(
                        message = StringVO.Resource(R.string.ident_inn_how_to_text),
                        true,
                        config = DialogContentConfig.Builder().apply {
                            setTitle(StringVO.Resource(R.string.ident_inn_how_to_title))
                            addSimpleDismissButton()
                        }.build()
                    ),
                    isCancelable = true
                )
            }
            is IdentRoutingAction.ShowDeposit -> {
                // Leaves the inner container and opens a screen through the app router.
                router.openScreen(PaymentPayload.deposit())
            }
            is IdentRoutingAction.ShowMainScreen -> {
                router.openScreen(TopPayload(), IdentFragmentHandleRoutingActionClosure3)
            }
            is IdentRoutingAction.UpdateSession -> viewModel.updateSession()
            is IdentRoutingAction.PopBackStackInternally -> {
                // Pops one entry from the child back stack, which returns to the previous step.
                childFragmentManager.popBackStack()
            }
            is IdentRoutingAction.PopBackStackExternally -> {
                router.back()
            }
            is IdentRoutingAction.ClearHistory -> {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the child back
                // stack.
                childFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        }.ensureExhaustive()
    }

    private fun showIdentMethodHelp(action: IdentRoutingAction.ShowIdentMethodHelp) {
        // Only CARD and QIWI have help dialogs; any other method throws IllegalStateException
        // through error.
        when (action.method) {
            IdentMethod.CARD -> {
                showDialog(
                    ForeignerIdentMethodCardHelpCreator(
                        {
                            // Dismisses the help, exits the modal screen role, then opens the
                            // clubs screen.
                            it.dismiss()
                            router.exit(ScreenRole.Modal())
                            router.openScreen(ClubsPayload())
                        },
                        if (appFeatures.covid19) {
                            getString(R.string.clubs_closed_covid19)
                        } else null
                    ),
                    isCancelable = true
                )
            }
            IdentMethod.QIWI -> {
                showDialog(
                    ForeignerIdentMethodQiwiHelpCreator(
                        {
                            // Opens the details URL from resources in a WebPayload with an empty
                            // title.
                            router.openScreen(
                                WebPayload(getString(R.string.ident_foreigner_qiwi_more_details_url), "", null, false)
                            )
                        },
                        {
                            // Dismisses the dialog through visibleDialog, which holds this dialog
                            // because showDialog stores it once it is shown.
                            visibleDialog?.dismiss()
                        }
                    ),
                    isCancelable = true
                )
            }
            else -> {
                error("Unsupported method: ${action.method}")
            }
        }
    }

    private fun showScreenByTypeFromText(screen: TypedScreen) {
        when (screen) {
            is TypedScreen.Url -> {
                val url = screen.url
                val title = screen.title.get(requireContext())
                // The simple browser is used only when the screen is neither external nor for
                // tablet. For example, isExternal false with isTablet true gives false.
                val isSimpleBrowser = !screen.isExternal && !screen.isTablet
                router.openScreen(
                    WebPayload(
                        url,
                        title,
                        null,
                        isSimpleBrowser
                    )
                )
            }
        }.ensureExhaustive()
    }

    private fun showFragment(fragment: Fragment, expectResult: Boolean = false) {
        // Hides the keyboard so it does not stay open over the next step.
        KeyboardHelper.hideKeyboard(requireActivity())

        if (expectResult) {
            // The target is the fragment in the container before the replace, with its view id as
            // the request code. If the container is empty, no target is set.
            childFragmentManager.findFragmentById(fragmentContainer.id)?.let { preFragment ->
                fragment.setTargetFragment(preFragment, preFragment.id)
            }
        }

        childFragmentManager.beginTransaction().apply {
            // Each step replaces the container and becomes a back stack entry named after its
            // class; isInnerBackNavigationAvailable counts these entries.
            replace(fragmentContainer.id, fragment)
            addToBackStack(fragment::class.java.simpleName)
            commit()
        }
    }

    private fun showDialog(creator: DialogContentHolder.ContentCreator<*>, isCancelable: Boolean) {
        KeyboardHelper.hideKeyboard(requireActivity())

        // The router builds the dialog from the content creator.
        val dialog = router.obtainDialog(creator)
        dialog.setCancelable(isCancelable)
        dialog.show()

        // Stored after show so that later callbacks and onDestroyView dismiss this dialog.
        visibleDialog = dialog
    }

    override fun setupFragmentTransaction(
        operation: TransitionOperation,
        role: ScreenRole,
        isTablet: Boolean,
        fragmentFrom: Fragment?,
        fragmentTransaction: FragmentTransaction
    ) {
        // When the transition comes from SignUpOrchestratorFragment, the base setup is skipped and
        // the transaction is left as it was passed in.
        if (fragmentFrom !is SignUpOrchestratorFragment) {
            super.setupFragmentTransaction(operation, role, isTablet, fragmentFrom, fragmentTransaction)
        }
    }

    override fun onDestroyView() {
        // Dismissed before the view is torn down, so the dialog does not outlive this fragment's
        // view.
        visibleDialog?.dismiss()
        super.onDestroyView()
    }

    companion object {
        /**
         * Instantiates fragment with payload in arguments
         */
        fun instantiate(payload: IdentPayload): IdentFragment {
            return IdentFragment().apply {
                arguments = Bundle().apply {
                    // The payload is stored under the key "payload", and the same key must be used
                    // wherever the arguments are read back.
                    putParcelable("payload", payload)
                }
            }
        }
    }
}
