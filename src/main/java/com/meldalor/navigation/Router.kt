/*
 * Turns payload-based navigation requests into calls on role-keyed routers held by
 * CiceroneRoutersManager. openScreen takes the payload's default ScreenConfig from
 * IScreenConfigManager and passes it through the caller's transform; the resulting role selects
 * the router, and modal specs also go through the Primary router's dialog layer. Back, exit, chain
 * and navigator-binding calls are forwarded to the manager by role, and obtainDialog uses a
 * creator chosen by DialogType. The class holds no state beyond its three collaborators.
 */
package com.meldalor.navigation

import com.meldalor.core.ui.data.BaseScreenPayload
import com.meldalor.core.ui.dialog.content.DialogContentHolder
import com.meldalor.core.ui.dialog.creator.IDialogCreatorFactory
import com.meldalor.core.ui.dialog.data.DialogType
import com.meldalor.core.ui.view.data.BlockingProgressPayload
import com.meldalor.core.ui.view.data.ModalContainerPayload
import com.meldalor.navigation.ui.cicerone.base.RoleBoundNavigator
import com.meldalor.navigation.ui.cicerone.internal.CiceroneRoutersManager
import com.meldalor.navigation.ui.screen.config.BackConfig
import com.meldalor.navigation.ui.screen.config.ScreenChainConfig
import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.navigation.ui.screen.manager.IScreenConfigManager
import com.meldalor.navigation.android.screen.properties.OpenScreenBehavior
import com.meldalor.navigation.android.screen.properties.OverrideSameScreenPolicy
import com.meldalor.navigation.android.screen.properties.ScreenFrameSpec
import com.meldalor.navigation.android.screen.properties.ScreenRole
import com.meldalor.ui.view.dialog.contract.IDialog

class Router(
    private val screenConfigManager: IScreenConfigManager,
    private val routersManager: CiceroneRoutersManager,
    private val dialogCreatorFactory: IDialogCreatorFactory,
) : IRouter, INavigable {

    /**
     * Example: a Modal role with InContainer spec and Forward behavior first shows a
     * ModalContainerPayload for that level on the Primary router, then calls navigateTo on the
     * Modal router. A Modal Dialog spec instead shows the payload itself as a dialog on Primary
     * and ignores behavior.
     */
    override fun openScreen(payload: BaseScreenPayload, config: (ScreenConfig) -> ScreenConfig) {
        // config runs once on the default config, so the role and behavior it returns decide all
        // routing below.
        val screenConfig = screenConfig(payload, config)
        val router = routersManager.getRouter(screenConfig.role)
        val role = screenConfig.role

        // The container is requested before the screen is routed, because InContainer is not the
        // Dialog spec and so also takes the behavior branch below.
        if (role is ScreenRole.Modal && role.spec is ScreenRole.Modal.Spec.InContainer) {
            routersManager.getRouter(ScreenRole.Primary()).apply {
                showDialog(
                    ModalContainerPayload((role.spec as ScreenRole.Modal.Spec.InContainer).level)
                )
            }
        }

        if (role is ScreenRole.Modal && role.spec is ScreenRole.Modal.Spec.Dialog) {
            routersManager.getRouter(ScreenRole.Primary()).apply {
                showDialog(payload)
            }
        } else {
            // Replace ignores overrideSameScreenPolicy; Forward and Root pass it on.
            when (screenConfig.behavior) {
                is OpenScreenBehavior.Forward -> {
                    router.navigateTo(payload, screenConfig.overrideSameScreenPolicy)
                }

                is OpenScreenBehavior.Root -> {
                    router.newRootScreen(payload, screenConfig.overrideSameScreenPolicy)
                }

                is OpenScreenBehavior.Replace -> {
                    router.replaceScreen(payload)
                }
            }
        }
    }

    override fun backTo(payload: BaseScreenPayload, role: ScreenRole?, config: BackConfig) {
        backTo(arrayOf(payload), role, config)
    }

    /**
     * A null role is passed unchanged to the manager, as in back, exit and the navigator queries.
     */
    override fun backTo(payloads: Array<BaseScreenPayload>, role: ScreenRole?, config: BackConfig) {
        routersManager.getRouter(role).backTo(payloads, config = config)
    }

    override fun back(role: ScreenRole?) {
        routersManager.getRouter(role).back()
    }

    override fun exit(role: ScreenRole?) {
        routersManager.getRouter(role).exit()
    }

    /**
     * Show and hide both go to the Primary router, and each passes a newly created
     * BlockingProgressPayload.
     */
    override fun showBlockingProgressDialog() {
        routersManager.getRouter(ScreenRole.Primary()).showDialog(BlockingProgressPayload())
    }

    override fun hideBlockingProgressDialog() {
        routersManager.getRouter(ScreenRole.Primary()).hideDialog(BlockingProgressPayload())
    }

    override fun executeChain(payloads: Array<BaseScreenPayload>, config: ScreenChainConfig, screenPolicy: OverrideSameScreenPolicy?) {
        // The router comes from the chain config's role, not from any payload's own config.
        val router = routersManager.getRouter(config.role)

        when (config) {
            is ScreenChainConfig.Root -> {
                // Root chains ignore screenPolicy and the payloads' default policies.
                router.newRootChain(*payloads)
            }
            is ScreenChainConfig.ForwardModal,
            is ScreenChainConfig.Forward -> {
                // With screenPolicy null, only the first payload's default config is consulted,
                // and the identity lambda leaves it unchanged, so later payloads never affect
                // rootPolicy.
                router.newChain(
                    payloads,
                    // if not null, use passed policy
                    rootPolicy = screenPolicy ?:
                    // else, if there is a first payload, use its default config policy
                    payloads.firstOrNull()?.let { targetPayload ->
                        screenConfig(targetPayload) {
                            it
                        }.overrideSameScreenPolicy
                    } ?:
                    // otherwise use default
                    OverrideSameScreenPolicy.OpenOnTop
                )
            }
        }
    }

    override fun obtainDialog(
        dialogCreator: DialogContentHolder.ContentCreator<*>,
        dialogType: DialogType,
        replaceShowingDialog: Boolean,
    ): IDialog {
        // replaceShowingDialog is forwarded unchanged to whichever creator the factory returns for
        // dialogType.
        return dialogCreatorFactory.getDialogCreator(dialogType).obtainDialog(dialogCreator, replaceShowingDialog)
    }

    override fun isBackNavigationAvailable(role: ScreenRole?): Boolean {
        // A role for which the manager has no navigator reports false.
        return routersManager.getNavigator(role)?.isBackNavigationAvailable() ?: false
    }

    override fun isBoundToNavigator(role: ScreenRole?): Boolean {
        return routersManager.getNavigator(role) != null
    }

    /**
     * The caller's transform is always applied to the manager's default, never to an earlier
     * result, so each call starts fresh.
     */
    private fun screenConfig(payload: BaseScreenPayload, config: (ScreenConfig) -> ScreenConfig): ScreenConfig {
        return config(screenConfigManager.getDefaultScreenConfig(payload))
    }

    override fun addTransactionListener(listener: NavigatorTransactionListener) {
        routersManager.addTransactionListener(listener)
    }

    /**
     * This and the lifecycle calls below forward to the manager without checks here, so any
     * ordering rules between bind, set, unbind and remove belong to the manager.
     */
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
