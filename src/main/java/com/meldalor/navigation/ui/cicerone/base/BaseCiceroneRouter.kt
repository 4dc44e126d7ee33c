/*
 * Abstract Cicerone router whose navigation API takes screen payloads instead of screens. It keeps
 * the screen manager private and exposes only two protected lookups. Subclasses turn payloads into
 * screens through toScreen or toDialogScreen, then choose which commands to execute.
 */
package com.meldalor.navigation.ui.cicerone.base

import com.meldalor.core.ui.data.BaseScreenPayload
import com.meldalor.navigation.ui.screen.AppScreen
import com.meldalor.navigation.ui.screen.BaseDialogScreen
import com.meldalor.navigation.ui.screen.config.BackConfig
import com.meldalor.navigation.ui.screen.manager.IScreensManager
import com.meldalor.navigation.android.screen.properties.OverrideSameScreenPolicy
import ru.terrakok.cicerone.BaseRouter

abstract class BaseCiceroneRouter(
    private val screenManager: IScreensManager
) : BaseRouter() {

    /**
     * Resolution is left entirely to the screen manager; this class adds no caching or checks of
     * its own.
     */
    protected fun toScreen(payload: BaseScreenPayload): AppScreen<*> {
        return screenManager.getScreen(payload)
    }

    protected fun toDialogScreen(payload: BaseScreenPayload): BaseDialogScreen<*, *> {
        return screenManager.getDialogScreen(payload)
    }

    abstract fun newRootScreen(payload: BaseScreenPayload, policy: OverrideSameScreenPolicy)

    abstract fun navigateTo(payload: BaseScreenPayload, policy: OverrideSameScreenPolicy)

    abstract fun replaceScreen(payload: BaseScreenPayload)

    /**
     * Takes an array, so several target screens can be named for one back-to operation.
     */
    abstract fun backTo(payloads: Array<BaseScreenPayload>, config: BackConfig)

    abstract fun back()

    abstract fun exit()

    abstract fun newChain(payloads: Array<BaseScreenPayload>, rootPolicy: OverrideSameScreenPolicy)

    /**
     * Unlike newChain, this takes its payloads as vararg and has no policy parameter.
     */
    abstract fun newRootChain(vararg payloads: BaseScreenPayload)

    abstract fun showDialog(payload: BaseScreenPayload)

    abstract fun hideDialog(payload: BaseScreenPayload)
}
