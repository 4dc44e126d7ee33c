/*
 * A base activity that ties navigation to the activity lifecycle and watches session streams to
 * force screens on the user. onCreate binds the navigator and the controller coordinator, then
 * starts four subscriptions in a fixed order. Three of them open a mandatory modal at one shared
 * container level, each only if nothing is already bound there. The fourth reacts to sign-out by
 * closing modals and opening a sign-in or top screen. A one-shot flag pair lets a caller keep the
 * navigator attached through the next user-leave and pause.
 */
package com.meldalor.core.ui.view.activity

import android.os.Bundle
import android.view.View
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.data.controller.coordinator.IControllersCoordinator
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ext.filterSuccess
import com.meldalor.core.commons.ui.view.activity.BaseActivity2
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.core.commons.utils.filterTrue
import com.meldalor.core.commons.utils.subscribeInScope
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.session.api.domain.data.SessionInfo
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess
import com.meldalor.core.session.api.usecase.IRxAuthProcessStateUC
import com.meldalor.navigation.api.INavigable
import com.meldalor.navigation.api.INavigationHost
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.IUserLeaveActionsSuppressor
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.navigation.api.screen.properties.OpenScreenBehavior
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.passwordchange.api.ui.data.PasswordChangePayload
import com.meldalor.pinsettings.api.domain.agent.IPinWasEnteredAgent
import com.meldalor.process.web.ui.data.ProcessWebPayload
import com.meldalor.responsiblegaming.api.ui.data.DepositLimitsPayload
import com.meldalor.signin.api.ui.data.SignInPayload
import com.meldalor.top.api.ui.data.TopPayload
import com.gojuno.koptional.None
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava2.filterNone
import com.gojuno.koptional.rxjava2.filterSome
import javax.inject.Inject

/**
 * Базовая Activity-контейнер: хранит общие инфраструктурные зависимости и подписывается на
 * глобальные навигационные и доменные события.
 */
abstract class BaseMainActivity<VM : IViewModel> : BaseActivity2<VM>(),
    INavigationHost,
    IUserLeaveActionsSuppressor {

    /**
     * Constants shared by the session-driven subscriptions below.
     */
    companion object {

        /**
         * Container level used by the password change, deposit limits and video ident screens, and
         * closed by onSignOut. Because each subscriber checks this role before opening, at most
         * one of those screens is bound at a time.
         */
        private val MANDATORY_PASSWORD_CHANGE_LEVEL: Short = Short.MAX_VALUE

        /**
         * Alias looked up in the content repository together with CONTENT_SETTING_MARKER; its
         * string value becomes the video ident web link.
         */
        private const val CONTENT_VIDEO_IDENT_LINK_KEY = "videoIdentFrameLink"

        private const val CONTENT_SETTING_MARKER = "Content.Setting"
    }

    @Inject
    lateinit var router: IRouter

    @Inject
    protected lateinit var injectedNavigable: INavigable

    @Inject
    protected lateinit var appMetaInfo: IAppMetaInfo

    @Inject
    protected lateinit var contentRepository: IContentRepositoryRx

    @Inject
    protected lateinit var pinWasEnteredAgent: IPinWasEnteredAgent

    @Inject
    protected lateinit var controllerCoordinator: IControllersCoordinator

    @Inject
    protected lateinit var rxAuthProcessStateUC: IRxAuthProcessStateUC

    @Inject
    protected lateinit var sessionWatcher: ISessionController.Watcher

    @Inject
    protected lateinit var schedulerProvider: ISchedulerProvider

    /**
     * Set only by onUserLeaveHint, read and then cleared by onPause, so it affects a single pause.
     */
    protected var suppressOnPauseActions = false

    override val navigable: INavigable
        get() = injectedNavigable

    abstract fun getLayoutResId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Adds layout flags to the flags already set, keeping any earlier system UI flags.
        with(window.decorView) {
            systemUiVisibility = systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // The navigator is bound before the subscriptions start, so screens they open can reach
        // it.
        bindNavigator()

        with(controllerCoordinator) {
            bindCoordinatorToLifecycle(lifecycle, true)
        }

        subscribeToSignOutEvent()
        subscribeToMandatoryPasswordChangeEvent()
        subscribeToDepositLimitsEvent()
        subscribeToMandatoryVideoIdentEvent()
    }

    /**
     * The navigator is attached here and removed in onPause, so navigation happens only while
     * fragments are resumed.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()

        setNavigator()
    }

    /**
     * Armed by suppressUserLeaveActions and cleared after every onUserLeaveHint, so one call
     * covers only the next user-leave.
     */
    private var suppressUserLeaveActions = false

    override fun suppressUserLeaveActions() {
        suppressUserLeaveActions = true
    }

    /**
     * A user-leave hint arrives before onPause, so it turns the armed flag into
     * suppressOnPauseActions. Example: suppressUserLeaveActions(), then Home is pressed, then
     * onPause runs without removeNavigator.
     */
    override fun onUserLeaveHint() {
        if (suppressUserLeaveActions) {
            suppressOnPauseActions = true
        }

        super.onUserLeaveHint()

        suppressUserLeaveActions = false
    }

    /**
     * removeNavigator is skipped only when the preceding user-leave was suppressed; the flag is
     * reset after super so the next pause detaches normally.
     */
    override fun onPause() {
        if (!suppressOnPauseActions) {
            removeNavigator()
        }

        super.onPause()

        suppressOnPauseActions = false
    }

    override fun onDestroy() {
        unbindNavigator()
        super.onDestroy()
    }

    /**
     * Clears the entered-PIN mark before sending the task to the background.
     */
    fun tryToExit() {
        pinWasEnteredAgent.setPinWasEntered(false)
        moveTaskToBack(true)
    }

    /**
     * Закрывает открытые модальные экраны и открывает экран по переданному payload.
     *
     * @param payload payload открываемого экрана
     */
    protected fun onSignOut(payload: BaseScreenPayload): Unit = with(router) {
        // Both the plain modal role and the mandatory-level modal role are cleared, so no forced
        // screen stays open after sign-out.
        val roleList = listOf(
            ScreenRole.Modal(),
            ScreenRole.Modal(ScreenRole.Modal.Spec.InContainer(MANDATORY_PASSWORD_CHANGE_LEVEL)) // Смена пароля
        )
        // exit is called only for roles that currently have a bound navigator.
        roleList.forEach {
            if (isBoundToNavigator(it)) exit(it)
        }
        openScreen(payload)
    }

    /**
     * Skips the first emission, then reacts only to emissions without a sign-in session. For each
     * one it takes the first auth process state; an error becomes None, which leads to TopPayload.
     */
    private fun subscribeToSignOutEvent() {
        sessionWatcher
            .rxSignInSessionInfo
            .skip(1)
            .filterNone()
            .flatMapSingle {
                rxAuthProcessStateUC()
                    .onErrorReturn { None }
                    .firstOrError()
            }
            .observeOn(schedulerProvider.uiScheduler)
            .subscribeInScope(scopeProvider, { authProcess ->
                onSignOut(
                    payload = when (authProcess) {
                        is Some -> when (authProcess.value) {
                            is AuthProcess.WaitingCaptcha,
                            is AuthProcess.WaitingAcceptRules,
                            is AuthProcess.Waiting2FACode,
                            is AuthProcess.Waiting2FAMethod -> SignInPayload()
                            // States that wait for user input (captcha, rules, 2FA code or method)
                            // reopen sign-in; every other state, and a missing state, opens the
                            // top screen.
                            AuthProcess.Unknown,
                            is AuthProcess.Rejected,
                            is AuthProcess.Processing,
                            is AuthProcess.Completed,
                            is AuthProcess.Cancelled -> TopPayload()
                        }
                        is None -> TopPayload()
                    }
                )
            })
    }

    /**
     * Reacts to each session whose mustChangePassword is true and opens password change as the
     * root of the mandatory container.
     */
    private fun subscribeToMandatoryPasswordChangeEvent() {
        sessionWatcher
            .rxSessionInfo
            .filterSome()
            .map { it.mustChangePassword }
            .filterTrue()
            .subscribeInScope(scopeProvider, {
                val role = ScreenRole.Modal(
                    spec = ScreenRole.Modal.Spec.InContainer(MANDATORY_PASSWORD_CHANGE_LEVEL)
                )
                // Skips opening when the mandatory level is already occupied, so repeated session
                // emissions do not stack screens.
                if (!router.isBoundToNavigator(role)) {
                    router.openScreen(
                        PasswordChangePayload(true),
                        { it.copy(role = role, openScreenBehavior = OpenScreenBehavior.Root) }
                    )
                }
            })
    }

    /**
     * Fires only for the FON_CY app variant and only when the session restriction tags request
     * deposit limits. It then opens the limits screen at the mandatory level.
     */
    private fun subscribeToDepositLimitsEvent() {
        sessionWatcher
            .rxSessionInfo
            .filterSome()
            .map { appMetaInfo.appVariant == AppVariant.FON_CY && it.restrictionTags.isDepositLimitsRequested }
            .filterTrue()
            .subscribeInScope(scopeProvider, {
                val role = ScreenRole.Modal(
                    spec = ScreenRole.Modal.Spec.InContainer(MANDATORY_PASSWORD_CHANGE_LEVEL)
                )
                if (!router.isBoundToNavigator(role)) {
                    router.openScreen(
                        payload = DepositLimitsPayload(true),
                        config = { it.copy(role = role, openScreenBehavior = OpenScreenBehavior.Root) }
                    )
                }
            })
    }

    /**
     * Reacts when video ident is REQUIRED and fetches the link from content. Failed or empty
     * lookups are dropped by filterSuccess and filterSome, so no screen opens in that case.
     */
    private fun subscribeToMandatoryVideoIdentEvent() {
        sessionWatcher
            .rxSessionInfo
            .filterSome()
            .map { it.videoIdentState == SessionInfo.VideoIdentState.REQUIRED }
            .filterTrue()
            .flatMapSingle {
                contentRepository.getEntryByAlias(
                    CONTENT_VIDEO_IDENT_LINK_KEY,
                    CONTENT_SETTING_MARKER
                )
            }
            .filterSuccess()
            .filterSome()
            .subscribeInScope(scopeProvider, { entry ->
                val link = entry.getString()
                val role = ScreenRole.Modal(
                    spec = ScreenRole.Modal.Spec.InContainer(MANDATORY_PASSWORD_CHANGE_LEVEL)
                )
                // Same guard as the other mandatory screens: an already bound mandatory modal
                // blocks this one.
                if (!router.isBoundToNavigator(role)) {
                    router.openScreen(
                        payload = ProcessWebPayload(link, ProcessWebPayload.Process.VideoIdent),
                        config = { it.copy(role = role, openScreenBehavior = OpenScreenBehavior.Root) }
                    )
                }
            })
    }
}
