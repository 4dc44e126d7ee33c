/*
 * Derives the menu item type from the app variant and the sign-in state, and keeps it current. An
 * initial value is computed synchronously from isSignedIn. Later values come from the rxIsSignedIn
 * stream.
 */
package com.meldalor.menu.item.type.impl.fon

import androidx.lifecycle.MutableLiveData
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.menu.item.type.api.IMenuStateVMDelegate
import com.meldalor.menu.item.type.api.MenuItemType
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class MenuStateVMDelegate @Inject constructor(
    sessionWatcher: ISessionController.Watcher,
    private val appMetaInfo: IAppMetaInfo,
    scopesProvider: IScopesProvider
) : IMenuStateVMDelegate {

    /**
     * Only PARIBET_RU depends on sign-in: signed in gives DEPOSIT_ITEM and signed out gives
     * NO_ITEM. Every other variant gives BET_SETTINGS_ITEM whatever isSigned is.
     */
    private fun calculateMenuState(isSigned: Boolean): MenuItemType {
        return if (appMetaInfo.appVariant == AppVariant.PARIBET_RU)
            if (isSigned) MenuItemType.DEPOSIT_ITEM else MenuItemType.NO_ITEM
        else MenuItemType.BET_SETTINGS_ITEM
    }

    /**
     * Declared above the init block, so it is already assigned if the stream emits during
     * subscribe.
     */
    override val menuState = MutableLiveData(calculateMenuState(sessionWatcher.isSignedIn))

    init {
        // The subscription is added to onClearDisposables, which ties its lifetime to that
        // container.
        sessionWatcher.rxIsSignedIn.subscribe {
            // postValue lets the stream emit on any thread and delivers the value on the main
            // thread.
            menuState.postValue(calculateMenuState(it))
        }.addTo(scopesProvider.onClearDisposables)
    }
}
