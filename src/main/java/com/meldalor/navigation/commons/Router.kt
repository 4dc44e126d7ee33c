/*
 * Routes navigation requests to per-role routers held by a CiceroneRoutersManager and hands dialog
 * building to a dialog creator factory. openScreen merges a payload's default config from the
 * config manager with the caller's override. Depending on role and open behavior, it then shows
 * the payload as a dialog on the primary router or issues a root, forward or replace command on
 * the role's router. Back, exit and chain calls go to the router for the given role. The
 * INavigable methods pass navigator binding and transaction listeners through to the same manager,
 * whose navigator lookup also answers isBoundToNavigator and isBackNavigationAvailable.
 */
package com.meldalor.navigation.commons

import com.meldalor.dialog.android.api.DialogType
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.dialog.android.api.IDialogContentCreator
import com.meldalor.dialog.android.api.IDialogCreatorFactory
import com.meldalor.navigation.api.INavigable
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.NavigatorTransactionListener
import com.meldalor.navigation.api.RoleBoundNavigator
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.navigation.api.screen.config.BackConfig
import com.meldalor.navigation.api.screen.config.ScreenChainConfig
import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.navigation.api.screen.properties.OpenScreenBehavior
import com.meldalor.navigation.api.screen.properties.OverrideSameScreenPolicy
import com.meldalor.navigation.api.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.navigation.commons.cicerone.internal.CiceroneRoutersManager
import com.meldalor.navigation.commons.payload.BlockingProgressPayload
import com.meldalor.navigation.commons.payload.ModalContainerPayload
import com.meldalor.navigation.commons.screen.manager.IScreenConfigManager

class Router(
    private val screenConfigManager: IScreenConfigManager,
    private val routersManager: CiceroneRoutersManager,
    private val dialogCreatorFactory: IDialogCreatorFactory,
) : IRouter, INavigable {

    override fun openScreen(payload: BaseScreenPayload, config: (ScreenConfig) -> ScreenConfig) {
        // The caller's lambda receives the default config and its return value wins, so passing an
        // identity lambda keeps the defaults.
        val screenConfig = getScreenConfig(payload, config)
        val targetScreenRouter = routersManager.getRouter(screenConfig.role)

        // An in-container modal first asks the primary router to show a ModalContainerPayload at
        // the spec's level. It then still reaches the else branch below, so the screen itself goes
        // to the modal role's router.
        if (screenConfig.role is ScreenRole.Modal &&
            screenConfig.role.spec is ScreenRole.Modal.Spec.InContainer

        ) {
            routersManager
                .getRouter(ScreenRole.Primary())
                .showDialog(ModalContainerPayload(screenConfig.role.spec.level))
        }

        if (screenConfig.role is ScreenRole.Modal &&
            screenConfig.role.spec is ScreenRole.Modal.Spec.Dialog

        ) {
            // Dialog-spec modals are shown as a dialog by the primary router, and their
            // openScreenBehavior and overrideSameScreenPolicy are not used.
            routersManager
                .getRouter(ScreenRole.Primary())
                .showDialog(payload)
        } else {
            // Only Primary roles and non-dialog modals reach this point.
            when (screenConfig.openScreenBehavior) {
                OpenScreenBehavior.Root -> {
                    targetScreenRouter.newRootScreen(
                        payload,
                        screenConfig.overrideSameScreenPolicy
                    )
                }
                OpenScreenBehavior.Forward -> {
                    targetScreenRouter.navigateTo(
                        payload,
                        screenConfig.overrideSameScreenPolicy,
                        screenConfig.role
                    )
                }
                OpenScreenBehavior.Replace -> {
                    // Replace uses neither overrideSameScreenPolicy nor the role.
                    targetScreenRouter.replaceScreen(payload)
                }
            }
        }
    }

    override fun backTo(payload: BaseScreenPayload, role: ScreenRole?, config: BackConfig) {
        // Wraps the payload in a one-element array and delegates to the array overload.
        backTo(arrayOf(payload), role, config)
    }

    override fun backTo(
        payloads: Array<BaseScreenPayload>,
        role: ScreenRole?,
        config: BackConfig
    ) {
        routersManager.getRouter(role).backTo(payloads, config = config)
    }

    override fun back(role: ScreenRole?) {
        routersManager.getRouter(role).back()
    }

    override fun exit(role: ScreenRole?) {
        routersManager.getRouter(role).exit()
    }

    override fun showBlockingProgressDialog() {
        // Blocking progress is always shown on and hidden from the primary router. Hiding passes a
        // new BlockingProgressPayload instance, not the one that was shown.
        routersManager
            .getRouter(ScreenRole.Primary())
            .showDialog(BlockingProgressPayload())
    }

    override fun hideBlockingProgressDialog() {
        routersManager
            .getRouter(ScreenRole.Primary())
            .hideDialog(BlockingProgressPayload())
    }

    override fun executeChain(
        payloads: Array<BaseScreenPayload>,
        config: ScreenChainConfig,
        screenPolicy: OverrideSameScreenPolicy?
    ) {
        val router = routersManager.getRouter(config.role)
        // A config that is none of Root, Forward or ForwardModal does nothing.
        if (config is ScreenChainConfig.Root) {
            router.newRootChain(payloads, role = config.role)
        } else if (config is ScreenChainConfig.Forward || config is ScreenChainConfig.ForwardModal) {
            // The root policy is picked in order: the caller's screenPolicy, then the first
            // payload's default config policy, then OpenOnTop. For example, an empty array with a
            // null screenPolicy gets OpenOnTop.
            router.newChain(
                payloads,
                rootPolicy = screenPolicy ?: payloads.firstOrNull()?.let { payload ->
                    getScreenConfig(payload) { it }.overrideSameScreenPolicy
                } ?: OverrideSameScreenPolicy.OpenOnTop,
                role = config.role
            )
        }
    }

    /**
     * Picks the creator for dialogType and passes the content creator, tag and replace condition
     * to it unchanged.
     */
    override fun obtainDialog(
        dialogCreator: IDialogContentCreator<*>,
        dialogType: DialogType,
        dialogTag: Any?,
        replaceShowingDialogCondition: (IDialog) -> Boolean
    ): IDialog = dialogCreatorFactory
        .getDialogCreator(dialogType)
        .obtainDialog(dialogCreator, dialogTag, replaceShowingDialogCondition)

    /**
     * Returns false when no navigator is bound for the role.
     */
    override fun isBackNavigationAvailable(role: ScreenRole?): Boolean =
        routersManager.getNavigator(role)?.isBackNavigationAvailable() ?: false

    override fun isBoundToNavigator(role: ScreenRole?): Boolean =
        routersManager.getNavigator(role) != null

    // Navigable implementation
    override fun addTransactionListener(listener: NavigatorTransactionListener) {
        routersManager.addTransactionListener(listener)
    }

    override fun bindNavigator(
        role: ScreenRole,
        frameSpec: ScreenFrameSpec,
        navigator: RoleBoundNavigator
    ) {
        routersManager.bindNavigator(role = role, frameSpec = frameSpec, navigator = navigator)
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

    // Private
    private fun getScreenConfig(
        payload: BaseScreenPayload,
        config: (ScreenConfig) -> ScreenConfig
    ) = config(screenConfigManager.getDefaultScreenConfig(payload))
}
