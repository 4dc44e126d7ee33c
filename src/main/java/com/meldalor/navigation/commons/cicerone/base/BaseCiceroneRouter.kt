/*
 * Declares the navigation operations a Cicerone router in this module must offer, and gives
 * subclasses a way to turn payloads into screens. The screen manager passed to the constructor is
 * the only means of resolving payloads. Both toScreen and toDialogScreen ask it for the matching
 * screen, and subclasses call them before building commands.
 */
package com.meldalor.navigation.commons.cicerone.base

import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.navigation.api.screen.BaseDialogScreen
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.navigation.api.screen.config.BackConfig
import com.meldalor.navigation.api.screen.properties.OverrideSameScreenPolicy
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.navigation.commons.screen.manager.IScreensManager
import ru.terrakok.cicerone.BaseRouter

abstract class BaseCiceroneRouter(private val screenManager: IScreensManager) : BaseRouter() {

    /**
     * Resolution is left entirely to screenManager, and this helper adds no caching or checks of
     * its own.
     */
    protected fun BaseScreenPayload.toScreen(): AppScreen<*> {
        return screenManager.getScreen(this)
    }

    protected fun BaseScreenPayload.toDialogScreen(): BaseDialogScreen<*, *> {
        return screenManager.getDialogScreen(this)
    }

    abstract fun newRootScreen(payload: BaseScreenPayload, policy: OverrideSameScreenPolicy)

    abstract fun navigateTo(
        payload: BaseScreenPayload,
        policy: OverrideSameScreenPolicy,
        role: ScreenRole,
    )

    abstract fun replaceScreen(payload: BaseScreenPayload)

    abstract fun backTo(payloads: Array<BaseScreenPayload>, config: BackConfig)

    abstract fun back()

    abstract fun exit()

    abstract fun newChain(
        payloads: Array<BaseScreenPayload>,
        rootPolicy: OverrideSameScreenPolicy,
        role: ScreenRole,
    )

    /**
     * Unlike newChain, this operation takes no root policy.
     */
    abstract fun newRootChain(payloads: Array<BaseScreenPayload>, role: ScreenRole)

    abstract fun showDialog(payload: BaseScreenPayload)

    abstract fun hideDialog(payload: BaseScreenPayload)
}
