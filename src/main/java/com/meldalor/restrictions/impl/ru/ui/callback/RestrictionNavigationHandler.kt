/*
 * Turns each restriction navigation event into a screen, a dialog or an action. performNavigation
 * first closes the drawer and then dispatches on the event type to one of these: the ident web
 * process, support, ticket templates, an external URI, one of three waiting dialogs, the
 * push-settings sheet, or dismissing the push alert. The info event builds a limitations dialog
 * whose texts, emphasis and proceed behaviour depend on the user's verification status and on the
 * current process status. Screens and dialogs open on the router passed to performNavigation, but
 * URL clicks inside the Qiwi waiting dialog go through the injected router.
 */
package com.meldalor.restrictions.impl.ru.ui.callback

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.payload.SupportContainerPayload
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ext.handleUriWithDefaultHandler
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.drawer.api.IDrawerHostView
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate
import com.meldalor.feature.systempush.api.uc.IPushRestrictionAlertUC
import com.meldalor.ident.api.domain.IIdentProcessUrlUC
import com.meldalor.ident.api.domain.datasource.IVerificationContentDataSource
import com.meldalor.ident.commons.rubettery.domain.VerificationProcessStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus
import com.meldalor.ident.commons.rubettery.domain.VerificationStatusDescription
import com.meldalor.ident.commons.rubettery.domain.VerificationStatusLimitationsState
import com.meldalor.ident.impl.ru.identprocess.gosuslugi.ui.dialog.GosuslugiIdentPendingIdentCreator
import com.meldalor.ident.impl.ru.identprocess.remote.ui.dialog.QiwiWaitingCreator
import com.meldalor.ident.impl.ru.identprocess.simple.ui.dialog.SimpleIdentPendingIdentCreator
import com.meldalor.ident.impl.ru.ui.dialogcreator.IdentLevelLimitationsCreator
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.process.web.ui.data.ProcessWebPayload
import com.meldalor.restrictions.api.fon.ui.callback.IRestrictionNavigationHandler
import com.meldalor.restrictions.impl.ru.R
import com.meldalor.restrictions.impl.ru.domain.RestrictionNavigationEvent
import com.meldalor.tickets.api.ui.data.TicketTemplatesPayload
import com.meldalor.payments.api.ui.data.PaymentPayload

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

/**
 * The injected router is used only by onUrlClicked. Everything reached from performNavigation uses
 * the router given as a parameter, which shadows this field.
 */
class RestrictionNavigationHandler @Inject constructor(
    private val verificationContentDataSource: IVerificationContentDataSource<VerificationStatus, VerificationStatusDescription>,
    private val drawerHostView: IDrawerHostView,
    private val intentHandler: IIntentHandler,
    private val appFeatures: IAppFeatures,
    private val router: IRouter,
    internal val identProcessUrlUC: IIdentProcessUrlUC,
    private val pushRestrictionAlertUC: IPushRestrictionAlertUC,
    private val systemPushSettingsViewDelegate: ISystemPushSettingsDialogViewDelegate
): IRestrictionNavigationHandler<RestrictionNavigationEvent> {

    /**
     * The router parameter, not the injected field, is the one that every branch below opens
     * screens and dialogs on.
     */
    override fun performNavigation(
        role: ScreenRole,
        event: RestrictionNavigationEvent,
        router: IRouter
    ) {
        // Runs before the dispatch for every event, including ones that show nothing, such as
        // DismissPushSettingsAlert.
        drawerHostView.closeDrawer()

        // Each event maps to exactly one branch; events with a payload pass it on, such as the
        // process status for InfoScreen and the URL for NewSupportRequest.
        when (event) {
            is RestrictionNavigationEvent.IdentScreen -> identProcessUrlUC.identProcessUrl?.let {
                // If identProcessUrl is null, the event does nothing beyond closing the drawer.
                router.openScreen(ProcessWebPayload(it, ProcessWebPayload.Process.Ident))
            }
            is RestrictionNavigationEvent.SupportScreen -> router.openScreen(SupportContainerPayload())
            is RestrictionNavigationEvent.InfoScreen -> showVerificationInfoAlert(
                event.verificationProcessStatus,
                router
            )
            is RestrictionNavigationEvent.NewAdminRequest -> router.openScreen(
                TicketTemplatesPayload.forThemes(isTicketCreationBlocked = false)
            )
            is RestrictionNavigationEvent.NewSupportRequest -> intentHandler.handleUriWithDefaultHandler(null, router, event.url)
                .subscribe()
                .addTo(CompositeDisposable())
            is RestrictionNavigationEvent.QiwiVerificationWaitingScreen -> showQiwiVerificationWaiting(router)
            is RestrictionNavigationEvent.SimpleVerificationWaitingScreen -> showSimpleVerificationWaiting(router)
            is RestrictionNavigationEvent.GosuslugiVerificationWaitingScreen -> showGosuslugiVerificationWaiting(router)
            is RestrictionNavigationEvent.OpenPushSettingsBottomSheetDialog -> systemPushSettingsViewDelegate.showSystemPushSettingsDialog()
            is RestrictionNavigationEvent.DismissPushSettingsAlert -> pushRestrictionAlertUC.setDismissed()
        }
    }

    /**
     * Builds and shows the limitations dialog for the user's current status; its proceed button
     * behaves differently depending on whether an external verification process is running.
     */
    private fun showVerificationInfoAlert(
        verificationProcessStatus: VerificationProcessStatus,
        router: IRouter
    ) {
        val userStatus = verificationProcessStatus.userStatus

        // The initial state shows the description for the current status, which comes from the
        // content data source.
        val dialogCreator = IdentLevelLimitationsCreator(
            initialState = VerificationStatusLimitationsState.CurrentStatus(
                description = verificationContentDataSource.getVerificationStatusDescription(
                    userStatus
                )
            ),

            proceedText = when (userStatus) {
                // None becomes the prompt to start identification, BasicFull becomes a plain close
                // label, and any other status becomes the prompt for full identification.
                VerificationStatus.None -> IStringVO.Resource(R.string.action_go_to_ident)
                VerificationStatus.BasicFull -> IStringVO.Resource(R.string.general_close)
                else -> IStringVO.Resource(R.string.action_go_to_full_ident)
            },

            depositText = if (appFeatures.useBettingTermsV2) {
                // The deposit label depends only on the feature flag, not on the verification
                // status.
                IStringVO.Resource(R.string.action_go_to_deposit_2)
            } else {
                IStringVO.Resource(R.string.action_go_to_deposit)
            },

            isProceedPrimaryAction = userStatus != VerificationStatus.BasicFull,
            withTabletDismissButton = userStatus != VerificationStatus.BasicFull,

            domainBaseUrl = appFeatures.siteBaseUrl,
            originBaseUrl = appFeatures.staticUrl,

            onProceed = { dialog, identLevel ->
                dialog.dismiss()

                when (verificationProcessStatus) {
                    // Only the Qiwi external process has a waiting dialog; other external processes do nothing
                    is VerificationProcessStatus.HasExternalProcess -> {
                        // Example: for a QiwiPending process, tapping proceed closes this dialog
                        // and opens the Qiwi waiting dialog instead of the ident web process.
                        if (verificationProcessStatus is VerificationProcessStatus.HasExternalProcess.QiwiPending) {
                            showQiwiVerificationWaiting(router)
                        }
                    }
                    else -> {
                        // This checks the identLevel handed back by the dialog, not userStatus, so
                        // a BasicFull level closes the dialog without opening anything.
                        if (identLevel != VerificationStatus.BasicFull) {
                            // As in performNavigation, a null process URL leaves the user with
                            // only the dialog dismissed.
                            identProcessUrlUC.identProcessUrl?.let {
                                router.openScreen(ProcessWebPayload(it, ProcessWebPayload.Process.Ident))
                            }
                        }
                    }
                }
            },

            onDeposit = { dialog ->
                dialog.dismiss()
                router.openScreen(
                    PaymentPayload.deposit(
                        fromScreen = PaymentPayload.DepositFromScreen.profil
                    )
                )
            }
        )

        // The dialog is obtained from the router passed to this method, so it belongs to the same
        // router that performNavigation received.
        router
            .obtainDialog(dialogCreator)
            .show()
    }

    /**
     * Given to the Qiwi waiting dialog as its link callback; it opens an external web page on the
     * injected router, not on the router that showed the dialog.
     */
    internal fun onUrlClicked(url: String) {
        router.openScreen(WebPayload.external(url))
    }

    /**
     * Called both for the QiwiVerificationWaitingScreen event and from the limitations dialog's
     * proceed action when a QiwiPending process exists.
     */
    internal fun showQiwiVerificationWaiting(router: IRouter) {
        router
            .obtainDialog(
                QiwiWaitingCreator(
                    contentConfig = DialogContentConfig.Builder().apply {
                        // The content is a fixed title and a single button that only dismisses the
                        // dialog.
                        setTitle(IStringVO.Resource(R.string.remote_ident_complete_title))
                        addSimpleDismissButton()
                    }.build(),
                    appFeatures = appFeatures,
                    onUrlClickListener = ::onUrlClicked
                )
            )
            .show()
    }

    /**
     * Uses the creator's defaults with no extra configuration; the Gosuslugi variant below follows
     * the same pattern.
     */
    private fun showSimpleVerificationWaiting(router: IRouter) {
        router
            .obtainDialog(
                SimpleIdentPendingIdentCreator()
            )
            .show()
    }

    private fun showGosuslugiVerificationWaiting(router: IRouter) {
        router
            .obtainDialog(GosuslugiIdentPendingIdentCreator())
            .show()
    }

}
