/*
 * Wraps an AppBlockingUpdatePayload as a navigation screen whose fragment is created by
 * AppBlockingUpdateFragment.instantiate with that payload.
 */
package com.meldalor.appupdate.impl.ui.screen

import com.meldalor.appupdate.api.ui.data.AppBlockingUpdatePayload
import com.meldalor.appupdate.impl.ui.view.AppBlockingUpdateFragment
import com.meldalor.navigation.api.screen.AppScreen

internal class AppBlockingUpdateScreen(payload: AppBlockingUpdatePayload) : AppScreen.FragmentScreen<AppBlockingUpdateFragment, AppBlockingUpdatePayload>(payload) {
    override fun getFragment(payload: AppBlockingUpdatePayload): AppBlockingUpdateFragment = AppBlockingUpdateFragment.instantiate(payload)
}
