/*
 * Base activity for signed-in screens that wires one view model into several screen contracts:
 * session restrictions, bet-settings migration notices, app updates and in-app popups. onCreate
 * registers those contracts and onPostCreate links in-app popup events to a popup queue. Each
 * onStart/onStop pair switches a session flag on and off and, while the screen is started, runs
 * the signed-in or signed-out work that subclasses supply. The session-expired dialog is kept in a
 * field so onDestroy can dismiss it.
 */
package com.meldalor.ui.view.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.meldalor.R
import com.meldalor.appupdate.domain.usecase.IAppUpdateUC
import com.meldalor.appupdate.ui.view.contract.IAppUpdateView
import com.meldalor.betting.ui.view.contract.betsettings.IBetSettingsMigrationNotification
import com.meldalor.core.config.Config
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleMessageContentCreator
import com.meldalor.core.ui.vo.StringVO
import com.meldalor.core.util.extensions.retryWithDelay
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.inappmessaging.ui.factory.InAppMessagePopupFactory
import com.meldalor.navigation.domain.IIntentHandler
import com.meldalor.navigation.domain.utils.handleUriWithDefaultHandler
import com.meldalor.navigation.ui.screen.config.ScreenChainConfig
import com.meldalor.responsiblegaming.domain.usecase.ISessionRestrictionUC
import com.meldalor.responsiblegaming.ui.contract.ISessionRestrictionView
import com.meldalor.sdk.FonProvider
import com.meldalor.ui.view.contract.IWorkerView
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.ui.view.dialog.contract.IDialog
import com.meldalor.ui.view.dialog.contract.IDialogFactory
import com.meldalor.ui.viewmodel.contract.IWorkerViewModel
import com.meldalor.utils.applyIoSchedulers
import com.meldalor.utils.subscribeInScope

import io.reactivex.Completable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Subclasses supply the anchor view for popups, the Completables for each sign-in state, and the
 * session termination action.
 */
abstract class BaseWorkerActivity<I : IWorkerViewModel> : BaseFragmentActivity<I>(),
    IWorkerView, ISessionRestrictionView,
    IBetSettingsMigrationNotification,
    IAppUpdateView {

    /**
     * The same viewModel instance is also exposed below as the session restriction and app update
     * contracts, so IWorkerViewModel must implement all of them.
     */
    override val workerViewModel: IWorkerViewModel
        get() = viewModel

    @Inject
    protected lateinit var currencyFormatter: CurrencyFormatter

    abstract val inAppNotificationsAnchor: View

    @Inject
    protected lateinit var intentHandler: IIntentHandler

    @Inject
    internal lateinit var fonProvider: FonProvider

    @Inject
    internal lateinit var dialogFactory: IDialogFactory<DialogAttributes>

    override val sessionRestrictionUC: ISessionRestrictionUC
        get() = viewModel
    override val appUpdatePresentation: IAppUpdateUC.Presentation
        get() = viewModel
    override val appUpdateInteraction: IAppUpdateUC.Interaction
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerSessionRestrictionsObserver(this)
        val local = fonProvider.local()
        registerBetSettingsMigrationNotification(this, local)
        // The safe cast yields null when the intent is missing, has no "config" extra, or holds
        // another type, so bindToAppUpdate gets a nullable Config.
        bindToAppUpdate(this, this, router, intent?.getSerializableExtra("config") as? Config)
    }

    /**
     * The popup factory is built here because onPostCreate runs after onCreate has fully returned,
     * including any subclass onCreate that sets up the abstract anchor view.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val inAppMessagePopupFactory = InAppMessagePopupFactory(
            anchor = inAppNotificationsAnchor,
            router = router,
            markPopupAsSeen = workerViewModel::markInAppMessagesAsRead,
            onPopupTap = { url -> handleUrl(url) }
        )
        // Observing with this activity as owner ties popup delivery to its lifecycle; each event
        // is passed to the factory's enqueue.
        workerViewModel.inAppPopupMessagesEvent.observe(this, Observer(inAppMessagePopupFactory::enqueue))
    }

    override fun onStart() {
        super.onStart()

        subscribeToSessionRestrictionsChanges(scopeProvider)

        // Paired with the false call in onStop, so the flag is true only while the activity is
        // started.
        workerViewModel.setGliSessionActive(true)

        // On failure the signed-in/out work is restarted after a 3 second delay
        workerViewModel.isSignedIn()
            .switchMapCompletable { isSingedIn ->
                when (isSingedIn) {
                    true -> createSignedInCompletable()
                    false -> createSignedOutCompletable()
                }
            }
            .retryWithDelay(delay = 3, delayUnit = TimeUnit.SECONDS)
            .applyIoSchedulers()
            .subscribeInScope(scopeProvider)
    }

    override fun onStop() {
        // The flag is cleared before super.onStop, so it is already false while the rest of the
        // stop work runs.
        workerViewModel.setGliSessionActive(false)
        super.onStop()
    }

    abstract fun createSignedInCompletable(): Completable
    abstract fun createSignedOutCompletable(): Completable
    abstract fun terminateSession()

    /**
     * Holds only the session-expired dialog; showing it again replaces the reference.
     */
    private var dialog: IDialog? = null

    override fun showBetSettingsMigrationDialog() {
        val title = getString(R.string.general_attention)
        val description = getString(R.string.bet_settings_migration_message)
        val okCaption = getString(R.string.general_ok)

        // The single OK button has an empty listener. Unlike the session dialog, this one is not
        // stored, so onDestroy does not dismiss it.
        dialogFactory.create(
            DialogAttributes.withMessage(
                title = title,
                description = description,
                buttons = listOf(
                    DialogAttributes.Button(
                        caption = okCaption,
                        style = DialogAttributes.Button.Style(Color.BLACK),
                        clickListener = {}
                    )
                ),
                isCancelable = true
            )
        ).show()
    }

    /**
     * Extend calls the view model; sign out calls the subclass's terminateSession.
     */
    override fun showSessionRestrictedDialog() {
        val options = DialogContentConfig.Builder().apply {
            setTitle(StringVO.Resource(R.string.self_exclusion_session_duration))
            addPrimaryButton(
                caption = StringVO.Resource(R.string.self_exclusion_action_extend_session),
                onClick = { workerViewModel.extendSession() }
            )
            addSecondaryButton(
                caption = StringVO.Resource(R.string.action_sign_out_from_account),
                onClick = { terminateSession() }
            )
        }.build()

        val config = router.obtainDialog(
            SimpleMessageContentCreator(
                message = StringVO.Resource(R.string.self_exclusion_session_expired),
                options = options
            )
        )

        // Marked non-cancelable so it can only be closed through one of its two buttons.
        config.isCancelable = false
        config.show()

        dialog = config
    }

    override fun onDestroy() {
        dialog?.dismiss()
        super.onDestroy()
    }

    /**
     * anchorId is passed on to the handler so it can navigate to the requested anchor.
     */
    protected fun handleUrl(url: String, anchorId: String? = null, chainConfig: ScreenChainConfig? = null) {
        // subscribe starts the returned Rx source; no scope or error handler is attached here.
        intentHandler.handleUriWithDefaultHandler(
            this,
            router,
            url,
            anchorId,
            chainConfig
        ).subscribe()
    }
}
