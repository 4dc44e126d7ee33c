/*
 * Turns restriction navigation events into router actions: it closes the drawer, then opens the
 * ident or support screen, or shows a dialog. Info events build an ident-level limitations dialog
 * from the back-office description of the user's level and from the site and static URLs in
 * AppFeatures. That dialog's proceed action shows the Qiwi waiting dialog for a pending Qiwi
 * process. Otherwise it opens the ident screen, unless the level is BasicFull. The three waiting
 * dialogs each come from a new creator and are shown through the router.
 */
package com.meldalor.restriction.ui.view.util

import com.meldalor.R
import com.meldalor.chat.ui.data.SupportTicketsPayload
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.view.contract.IDrawerHostView
import com.meldalor.core.vo.StringVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.navigation.android.IRouter
import com.meldalor.navigation.android.screen.properties.ScreenRole
import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource
import com.meldalor.process.ident.identdialog.ui.data.IdentLevelLimitationsState
import com.meldalor.process.ident.identdialog.ui.dialogcreator.IdentLevelLimitationsCreator
import com.meldalor.process.ident.identprocess.gosuslugi.ui.dialog.GosuslugiIdentPendingIdentCreator
import com.meldalor.process.ident.identprocess.remote.ui.dialog.QiwiWaitingCreator
import com.meldalor.process.ident.identprocess.simple.ui.dialog.SimpleIdentPendingIdentCreator
import com.meldalor.process.ident.ui.data.IdentPayload
import com.meldalor.restriction.domain.model.VerificationProcessStatus
import com.meldalor.restriction.domain.model.VerificationStatus
import com.meldalor.restriction.ui.vo.RestrictionNavigationEvent

class RestrictionNavigationHandler(
    private val identBackOfficeDataSource: IIdentBackOfficeDataSource,
    private val drawerHostView: IDrawerHostView,
    private val appFeatures: AppFeatures
) : IRestrictionNavigationHandler {

    override fun performNavigation(role: ScreenRole, event: RestrictionNavigationEvent, router: IRouter) {
        // Runs for every event, including those that only show a dialog.
        drawerHostView.closeDrawer()
        when (event) {
            is RestrictionNavigationEvent.IdentScreen -> {
                // The safe cast keeps only a HasProcess status. Any other status reaches
                // IdentPayload.create as null.
                router.openScreen(IdentPayload.create(
                    verificationProcessStatus = event.verificationProcessStatus
                        as? VerificationProcessStatus.HasProcess
                ))
            }
            is RestrictionNavigationEvent.SupportScreen -> {
                router.openScreen(SupportTicketsPayload())
            }
            is RestrictionNavigationEvent.InfoScreen -> {
                showVerificationInfoAlert(
                    verificationProcessStatus = event.verificationProcessStatus,
                    router = router
                )
            }
            is RestrictionNavigationEvent.QiwiVerificationWaitingScreen -> {
                showQiwiVerificationWaiting(router)
            }
            is RestrictionNavigationEvent.SimpleVerificationWaitingScreen -> {
                showSimpleVerificationWaiting(router)
            }
            is RestrictionNavigationEvent.GosuslugiVerificationWaitingScreen -> {
                showGosuslugiVerificationWaiting(router)
            }
        }
    }

    private fun showVerificationInfoAlert(
        verificationProcessStatus: VerificationProcessStatus,
        router: IRouter
    ) {
        // The when has no else branch, so it must cover every VerificationStatus case, and a new
        // status needs a mapping here. PartialSimple carries its hasPassportData flag into the
        // ident level.
        val identLevel =
            when (val status = verificationProcessStatus.userStatus) {
                is VerificationStatus.PartialSimple -> IdentLevel.PartialSimple(status.hasPassportData)
                VerificationStatus.MediumRemote -> IdentLevel.MediumRemote
                VerificationStatus.BasicFull -> IdentLevel.BasicFull
                VerificationStatus.None -> IdentLevel.None
            }
        // The dialog starts on the user's current level, using the description the back-office
        // data source returns for that level.
        val dialogCreator = IdentLevelLimitationsCreator(
            initialState = IdentLevelLimitationsState.CurrentLevel(
                level = identBackOfficeDataSource.getIdentLevelDescription(identLevel)
            ),
            proceedText = when (identLevel) {
                // None and BasicFull are matched by equality. PartialSimple, which carries a flag,
                // and MediumRemote fall to else and get the full-ident label. For BasicFull the
                // label is close, and the proceed action is neither primary nor paired with a
                // tablet dismiss button.
                IdentLevel.None -> StringVO.Resource(
                    resId = R.string.action_go_to_ident
                )
                IdentLevel.BasicFull -> StringVO.Resource(
                    resId = R.string.general_close
                )
                else -> StringVO.Resource(
                    resId = R.string.action_go_to_full_ident
                )
            },
            isProceedPrimaryAction = identLevel != IdentLevel.BasicFull,
            withTabletDismissButton = identLevel != IdentLevel.BasicFull,
            domainBaseUrl = appFeatures.siteBaseUrl,
            originBaseUrl = appFeatures.staticUrl,
            onProceed = { dialog: IDialog, identLevel: IdentLevel ->
                dialog.dismiss()
                when (verificationProcessStatus) {
                    is VerificationProcessStatus.HasExternalProcess -> {
                        // The dialog is always dismissed first. Among external processes only
                        // QiwiPending shows the Qiwi waiting dialog; any other external process
                        // just closes. A non-external status opens the ident screen with the whole
                        // status, unless the level passed back by the dialog is BasicFull. That
                        // lambda parameter shadows the outer identLevel.
                        when (verificationProcessStatus) {
                            is VerificationProcessStatus.HasExternalProcess.QiwiPending -> {
                                showQiwiVerificationWaiting(router)
                            }
                            else -> Unit
                        }
                    }
                    else -> if (identLevel != IdentLevel.BasicFull) {
                        // Go to ident Screen with provided Verification Status
                        router.openScreen(
                            IdentPayload.create(
                                verificationProcessStatus = verificationProcessStatus
                            )
                        )
                    }
                }
            }
        )
        // The dialog is shown at once. Only the proceed callback's dialog argument refers to it
        // afterwards.
        router
            .obtainDialog(dialogCreator)
            .show()
    }

    /**
     * Also called from the info dialog's proceed action when the process is a pending Qiwi one.
     */
    private fun showQiwiVerificationWaiting(router: IRouter) {
        router
            .obtainDialog(QiwiWaitingCreator())
            .show()
    }

    /**
     * Each call builds a new creator with no arguments, as do the Qiwi and Gosuslugi variants.
     */
    private fun showSimpleVerificationWaiting(router: IRouter) {
        router
            .obtainDialog(SimpleIdentPendingIdentCreator())
            .show()
    }

    private fun showGosuslugiVerificationWaiting(router: IRouter) {
        router
            .obtainDialog(GosuslugiIdentPendingIdentCreator())
            .show()
    }

}
