/*
 * Abstract activity that ties a worker view model to session-restriction dialogs, app update
 * prompts, in-app message popups, load balancer updates and a background stream driven by sign-in
 * state. onCreate registers the session observer and builds the app update delegate. onPostCreate
 * then starts observing that delegate and the popup events, so onCreate must run first. onStart
 * subscribes to sign-in state and runs the subclass's signed-in or signed-out Completable. It also
 * starts the balancer, which onStop stops again.
 */
package com.meldalor.core.ui.view.activity

import android.os.Bundle
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.R
import com.meldalor.appupdate.api.ui.delegate.IAppUpdateMainVMDelegate
import com.meldalor.appupdate.api.ui.delegate.IAppUpdateMainViewDelegate
import com.meldalor.appupdate.impl.ui.delegate.AppUpdateMainViewDelegate
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.commons.ui.contract.HasOverlayContainer
import com.meldalor.core.commons.utils.applyIoSchedulers
import com.meldalor.core.commons.utils.subscribeInScope
import com.meldalor.core.impl.fon.ext.handleUriWithDefaultHandler
import com.meldalor.core.impl.fon.inappnotifications.InAppNotificationsAnchorHost
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.ui.viewmodel.contract.IWorkerViewModel
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.feature.inappmessaging.impl.ui.factory.InAppMessagePopupAgent
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.config.ScreenChainConfig
import com.meldalor.responsiblegaming.api.domain.usecase.ISessionRestrictionUC
import com.meldalor.responsiblegaming.api.ui.contract.ISessionRestrictionView
import io.reactivex.Completable
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

abstract class BaseWorkerActivity<I : IWorkerViewModel> : BaseMainActivity<I>(),
    ISessionRestrictionView,
    InAppNotificationsAnchorHost,
    HasOverlayContainer
{
    @Inject
    protected lateinit var appInfo: IAppMetaInfo
    @Inject
    protected lateinit var balancerHolder: LoadBalancerHolder
    @Inject
    protected lateinit var currencyFormatter: ICurrencyFormatter
    @Inject
    protected lateinit var intentHandler: IIntentHandler

    // Assigned in onCreate and first used in onPostCreate; reading it before onCreate throws
    // because it is lateinit.
    private lateinit var appUpdateMainViewDelegate: IAppUpdateMainViewDelegate
    // Holds the session-restricted dialog so onDestroy can dismiss it; null until that dialog is
    // first shown.
    private var dialog: IDialog? = null

    // Casts on each access, so the view model must implement ISessionRestrictionUC or this throws.
    override val sessionRestrictionUC: ISessionRestrictionUC
        get() = viewModel as ISessionRestrictionUC

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerSessionRestrictionsObserver(this)
        appUpdateMainViewDelegate = AppUpdateMainViewDelegate(
            vmDelegate = viewModel as IAppUpdateMainVMDelegate,
            fragmentActivity = this,
            router = router,
            appInfo = appInfo
        )
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Routes popup actions back into the view model and sends URL clicks through handleUrl.
        val messagePopupAgent = InAppMessagePopupAgent(
            anchorView = getInAppNotificationsAnchor(),
            router = router,
            markAsShown = viewModel::markInAppMessagesAsShown,
            markAsRead = viewModel::markInAppMessagesAsRead,
            onUrlClicked = ::handleUrl,
            showNext = viewModel::showNextInAppMessage
        )

        appUpdateMainViewDelegate.observe(lifecycleOwner = this)
        viewModel
            .inAppPopupMessagesEvent
            .observe(this, messagePopupAgent::handleInAppMessagePopupEvent)
    }

    override fun onStart() {
        super.onStart()

        subscribeToSessionRestrictionsChanges(scopeProvider)

        // switchMapCompletable disposes the running Completable whenever sign-in state emits
        // again. For example, signing out cancels the signed-in work and starts the signed-out
        // one.
        viewModel.isSignedIn()
            .switchMapCompletable {
                if (it) {
                    createSignedInCompletable()
                } else {
                    createSignedOutCompletable()
                }
            }
            // Log each failure and retry after a fixed delay, without an attempt limit
            .retryWhen { attempts ->
                attempts.flatMap {
                    Timber.e(it)
                    // The timer's emission after 3 seconds resubscribes the whole chain, including
                    // isSignedIn, so a failing Completable restarts from the current sign-in
                    // state.
                    Flowable.timer(3, TimeUnit.SECONDS)
                }
            }
            .applyIoSchedulers()
            .subscribeInScope(scopeProvider)

        // Started on every onStart and stopped in onStop, so updating runs only while the activity
        // is started.
        balancerHolder.startUpdating()
    }

    override fun onStop() {
        balancerHolder.stopUpdating()
        super.onStop()
    }

    abstract fun createSignedInCompletable(): Completable
    abstract fun createSignedOutCompletable(): Completable

    override fun onDestroy() {
        // Dismisses the session dialog if one was shown, so it is not left attached to a destroyed
        // activity.
        dialog?.dismiss()
        super.onDestroy()
    }

    // The primary button extends the session through the view model, and the secondary button
    // hands off to the subclass's terminateSession.
    override fun showSessionRestrictedDialog() {
        val message = IStringVO.Resource(R.string.self_exclusion_session_expired)

        val dialogContentConfig = DialogContentConfig.Builder()
            .apply {
                setTitle(IStringVO.Resource(R.string.self_exclusion_session_duration))
                addPrimaryButton(IStringVO.Resource(R.string.self_exclusion_action_extend_session)) {
                    viewModel.extendSession()
                }
                addSecondaryButton(IStringVO.Resource(R.string.action_sign_out_from_account)) {
                    terminateSession()
                }
            }
            .build()
        val content = SimpleMessageContentCreator(message, config = dialogContentConfig)

        // Overwrites any earlier reference, so onDestroy only dismisses the most recently shown
        // dialog.
        dialog = router.obtainDialog(content)
            .apply {
                // Not cancelable, so the user has to pick one of the two buttons.
                setCancelable(false)
                show()
            }
    }

    abstract fun terminateSession()

    // anchorId is passed on to the handler so it can navigate to the requested anchor.
    protected fun handleUrl(url: String, anchorId: String? = null, chainConfig: ScreenChainConfig? = null) {
        // subscribe() starts the handling; nothing here waits on or reacts to its result.
        intentHandler.handleUriWithDefaultHandler(
            this,
            router,
            url,
            anchorId,
            chainConfig
        ).subscribe()
    }
}
