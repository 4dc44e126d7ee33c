/*
 * Hosts screen navigation and reacts to session changes. onCreate lays the window out fullscreen,
 * binds the navigator, ties the controller coordinator to the lifecycle and subscribes to two
 * session streams. The navigator is attached again on each onResumeFragments and removed in
 * onPause, unless a flagged user-leave hint came first. It is unbound in onDestroy. Sign-out
 * closes the modal roles and opens the top screen. A required password change opens a root screen
 * in its own modal container.
 */
package com.meldalor.ui.view.activity

import android.os.Bundle
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import androidx.annotation.LayoutRes
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.IControllersCoordinator
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.navigation.INavigable
import com.meldalor.navigation.Router
import com.meldalor.navigation.android.screen.properties.OpenScreenBehavior
import com.meldalor.navigation.android.screen.properties.ScreenRole
import com.meldalor.navigation.ui.view.INavigationHost
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangePayload
import com.meldalor.sdk.SessionInfo
import com.meldalor.top.ui.data.TopPayload
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.utils.filterTrue
import com.meldalor.utils.subscribeInScope
import com.gojuno.koptional.rxjava2.filterNone
import com.gojuno.koptional.rxjava2.filterSome
import javax.inject.Inject

abstract class BaseMainActivity<VM : IViewModel> : BaseActivity<VM>(), INavigationHost {

    companion object {
        /**
         * Shared by onSignOut and the password-change subscription, so both build the same
         * container role.
         */
        private const val MANDATORY_PASSWORD_CHANGE_LEVEL = Short.MAX_VALUE
    }

    /**
     * Set by onUserLeaveHint; when true, the next onPause keeps the navigator attached and then
     * clears this flag.
     */
    protected var suppressOnPauseActions = false

    /**
     * One-shot flag: it only has an effect on the next onUserLeaveHint, which always resets it to
     * false.
     */
    var suppressUserLeaveActions = false

    @Inject
    protected lateinit var controllerCoordinator: IControllersCoordinator

    @Inject
    protected lateinit var router: Router

    @Inject
    protected lateinit var schedulerProvider: ISchedulerProvider

    @Inject
    protected lateinit var sessionWatcher: ISessionController.Watcher

    override val navigable: INavigable get() = router

    override fun setNavigator() {
        // Chooses the INavigationHost implementation over the one inherited from the base
        // activity.
        super<INavigationHost>.setNavigator()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.decorView.apply {
            // Adds to the existing flags with or, so content lays out behind the system bars
            // without dropping earlier flags.
            systemUiVisibility = systemUiVisibility or SYSTEM_UI_FLAG_LAYOUT_STABLE or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // Bound before the session subscriptions below, whose handlers call the router.
        bindNavigator()
        controllerCoordinator.bindCoordinatorToLifecycle(lifecycle)
        subscribeToSignOutEvent()
        subscribeToMandatoryPasswordChangeEvent()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        setNavigator()
    }

    override fun onUserLeaveHint() {
        if (suppressUserLeaveActions) {
            // For example, with suppressUserLeaveActions true, the following onPause skips
            // removeNavigator, and afterwards both flags end up false.
            suppressOnPauseActions = true
        }

        super.onUserLeaveHint()

        suppressUserLeaveActions = false
    }

    override fun onPause() {
        if (!suppressOnPauseActions) {
            removeNavigator()
        }

        super.onPause()

        suppressOnPauseActions = false
    }

    override fun onDestroy() {
        // Unbinds before super tears down the activity.
        unbindNavigator()
        super.onDestroy()
    }

    protected fun tryToExit() {
        // With true, the whole task moves back even when this activity is not its root.
        moveTaskToBack(true)
    }

    @LayoutRes
    abstract fun getLayoutResId(): Int

    protected fun onSignOut() {
        listOf(
            ScreenRole.Modal(),
            ScreenRole.Modal(ScreenRole.Modal.Spec.InContainer(MANDATORY_PASSWORD_CHANGE_LEVEL))
        ).forEach { role ->
            if (router.isBoundToNavigator(role)) {
                router.exit(role)
            }
        }

        // Opened after the modals are closed.
        router.openScreen(TopPayload())
    }

    private fun subscribeToSignOutEvent() {
        // The first emission is the current state; only later transitions to "no session" count as sign-out
        sessionWatcher.rxSignInSessionInfo
            .skip(1L)
            .filterNone()
            .observeOn(schedulerProvider.uiScheduler)
            .subscribeInScope(scopeProvider) {
                onSignOut()
            }
    }

    private fun subscribeToMandatoryPasswordChangeEvent() {
        // With mustChangePassword values true, true, false, true, the screen opens on the first
        // true and again on the last one.
        sessionWatcher.rxSessionInfo
            .filterSome()
            .map(SessionInfo::mustChangePassword)
            .distinctUntilChanged()
            .filterTrue()
            .subscribeInScope(scopeProvider) {
                val role = ScreenRole.Modal(ScreenRole.Modal.Spec.InContainer(MANDATORY_PASSWORD_CHANGE_LEVEL))
                // Does not open a second password screen while one already holds the role.
                if (!router.isBoundToNavigator(role)) {
                    router.openScreen(PasswordChangePayload(true)) { config ->
                        config.copy(role = role, openBehavior = OpenScreenBehavior.Root)
                    }
                }
            }
    }
}
