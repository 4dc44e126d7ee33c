/*
 * Contract for an app variant to register its screens with an IScreensManager and their configs
 * with an IScreenConfigManager.
 */
package com.meldalor.navigation.commons

import com.meldalor.navigation.commons.screen.manager.IScreenConfigManager
import com.meldalor.navigation.commons.screen.manager.IScreensManager

interface IAppVariantScreenRegister {

    fun registerScreen(screenManager: IScreensManager)

    fun registerScreenConfig(screenConfigManager: IScreenConfigManager)
}
