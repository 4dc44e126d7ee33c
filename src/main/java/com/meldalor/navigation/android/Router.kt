/*
 * Routes navigation requests to per-role Cicerone routers held by routersManager, and builds
 * dialogs through dialogCreatorFactory. To open a screen, it first resolves a ScreenConfig from
 * the payload's defaults plus a caller transform. The config's role then picks the router and its
 * behavior picks the transition. Modal screens may also put a container or dialog on the primary
 * router. Back, exit and chain calls go straight to the router for the given role, while binding
 * and listener calls forward to routersManager.
 */
package com.meldalor.navigation.android

import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.DialogType
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.dialog.IDialogCreatorFactory
import com.meldalor.navigation.android.cicerone.base.RoleBoundNavigator
import com.meldalor.navigation.android.cicerone.internal.CiceroneRoutersManager
import com.meldalor.navigation.android.payload.BlockingProgressPayload
import com.meldalor.navigation.android.payload.ModalContainerPayload
import com.meldalor.navigation.android.screen.BaseScreenPayload
import com.meldalor.navigation.android.screen.config.BackConfig
import com.meldalor.navigation.android.screen.config.ScreenChainConfig
import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.navigation.android.screen.manager.IScreenConfigManager
import com.meldalor.navigation.android.screen.properties.OpenScreenBehavior
import com.meldalor.navigation.android.screen.properties.OverrideSameScreenPolicy
import com.meldalor.navigation.android.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.android.screen.properties.ScreenRole

class Router(
    private val screenConfigManager: IScreenConfigManager,
    private val routersManager: CiceroneRoutersManager,
    private val dialogCreatorFactory: IDialogCreatorFactory,
) : IRouter, INavigable {

    /**
     * For example, a Modal role with InContainer level 1 and Forward behavior first shows
     * ModalContainerPayload(1) on the primary router, then calls navigateTo on the modal role's
     * router. A Modal role with a Dialog spec instead shows the payload itself as a dialog on the
     * primary router, and behavior is not consulted.
     */
    override fun openScreen(payload: BaseScreenPayload, config: (ScreenConfig) -> ScreenConfig) {
        val screenConfig = getScreenConfig(payload, config)
        val router = routersManager.getRouter(screenConfig.role)

        // The container is requested before the screen is navigated, and since InContainer is not
        // Dialog, the same call then falls through to the when below on the modal role's router.
        if (screenConfig.role is ScreenRole.Modal && screenConfig.role.spec is ScreenRole.Modal.Spec.InContainer) {
            routersManager.getRouter(ScreenRole.Primary()).showDialog(ModalContainerPayload(screenConfig.role.spec.level))
        }

        if (screenConfig.role is ScreenRole.Modal && screenConfig.role.spec is ScreenRole.Modal.Spec.Dialog) {
            routersManager.getRouter(ScreenRole.Primary()).showDialog(payload)
        } else {
            // Root and Forward pass the config's same-screen policy to the router; Replace takes
            // no policy.
            when (screenConfig.behavior) {
                OpenScreenBehavior.Root -> router.newRootScreen(payload, screenConfig.overrideSameScreenPolicy)
                OpenScreenBehavior.Forward -> router.navigateTo(payload, screenConfig.overrideSameScreenPolicy)
                OpenScreenBehavior.Replace -> router.replaceScreen(payload)
            }
        }
    }

    override fun backTo(payload: BaseScreenPayload, role: ScreenRole?, config: BackConfig) {
        // Wraps the single payload so both overloads share one path.
        backTo(arrayOf(payload), role, config)
    }

    override fun backTo(payloads: Array<out BaseScreenPayload>, role: ScreenRole?, config: BackConfig) {
        // The spread builds a new Array<BaseScreenPayload> from the out-projected argument.
        routersManager.getRouter(role).backTo(arrayOf(*payloads), config = config)
    }

    override fun back(role: ScreenRole?) {
        routersManager.getRouter(role).back()
    }

    override fun exit(role: ScreenRole?) {
        routersManager.getRouter(role).exit()
    }

    /**
     * The progress dialog always goes to the primary router, whatever role the current screen has.
     */
    override fun showBlockingProgressDialog() {
        routersManager.getRouter(ScreenRole.Primary()).showDialog(BlockingProgressPayload())
    }

    override fun hideBlockingProgressDialog() {
        // Hiding passes a fresh BlockingProgressPayload rather than the instance that was shown,
        // so matching is left to the router's hideDialog.
        routersManager.getRouter(ScreenRole.Primary()).hideDialog(BlockingProgressPayload())
    }

    override fun executeChain(payloads: Array<out BaseScreenPayload>, config: ScreenChainConfig, screenPolicy: OverrideSameScreenPolicy) {
        // The chain's role picks the router; the Root branch replaces the stack with the whole
        // chain and does not use screenPolicy.
        val router = routersManager.getRouter(config.role)
        when (config) {
            is ScreenChainConfig.Root -> {
                router.newRootChain(*payloads)
            }

            is ScreenChainConfig.Forward,
            is ScreenChainConfig.ForwardModal,
                -> {
                // The explicit screenPolicy comes first in this chain, then the first payload's
                // default policy, then OpenOnTop.
                val overrideSameScreenPolicy = (screenPolicy ?: payloads.firstOrNull()?.let {
                    getScreenConfig(it) { it }.overrideSameScreenPolicy
                }) ?: OverrideSameScreenPolicy.OpenOnTop

                router.newChain(arrayOf(*payloads), rootPolicy = overrideSameScreenPolicy)
            }
        }
    }

    override fun obtainDialog(
        dialogCreator: DialogContentHolder.ContentCreator<*>,
        dialogType: DialogType,
        dialogTag: Any?,
        replaceShowingDialogCondition: (IDialog) -> Boolean,
    ): IDialog {
        // Picks the creator registered for the dialog type, then hands it the content creator, tag
        // and replace condition unchanged.
        return dialogCreatorFactory
            .getDialogCreator(dialogType)
            .obtainDialog(dialogCreator, dialogTag, replaceShowingDialogCondition)
    }

    override fun isBackNavigationAvailable(role: ScreenRole?): Boolean {
        // Reports false when routersManager has no navigator bound for the role.
        return routersManager.getNavigator(role)?.isBackNavigationAvailable() ?: false
    }

    override fun isBoundToNavigator(role: ScreenRole?): Boolean {
        // Uses the same navigator lookup as isBackNavigationAvailable, so a role that is not bound
        // here also reports no back navigation.
        return routersManager.getNavigator(role) != null
    }

    private fun getScreenConfig(
        payload: BaseScreenPayload,
        config: (ScreenConfig) -> ScreenConfig,
    ): ScreenConfig {
        // Defaults come from screenConfigManager and the caller's lambda returns the final config;
        // executeChain passes an identity lambda to read the defaults unchanged.
        return config(screenConfigManager.getDefaultScreenConfig(payload))
    }

    /**
     * This and the remaining methods forward unchanged to routersManager, which owns the navigator
     * and listener state.
     */
    override fun addTransactionListener(listener: NavigatorTransactionListener) {
        routersManager.addTransactionListener(listener)
    }

    override fun bindNavigator(role: ScreenRole, frameSpec: ScreenFrameSpec, navigator: RoleBoundNavigator) {
        routersManager.bindNavigator(role, frameSpec, navigator)
    }

    override fun removeNavigator(role: ScreenRole) {
        routersManager.removeNavigator(role)
    }

    override fun removeTransactionListener(listener: NavigatorTransactionListener) {
        routersManager.removeTransactionListener(listener)
    }

    override fun setNavigator(role: ScreenRole) {
        routersManager.setNavigator(role)
    }

    override fun unbindNavigator(role: ScreenRole) {
        routersManager.unbindNavigator(role)
    }
}
