/*
 * Contract for reading the saved custom splash id, setting a splash type, and clearing it.
 */
package com.meldalor.core.api.ui.customsplash

interface ICustomSplashManager {

    fun retrieveCurrentSavedCustomSplashId(): String?

    fun updateCurrentCustomSplashType(customSplashType: ICustomSplashType?)

    fun removeCurrentCustomSplashType()
}
