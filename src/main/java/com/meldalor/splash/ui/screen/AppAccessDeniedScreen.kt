/*
 * Navigation screen that opens AppAccessDeniedActivity for an AppAccessDeniedPayload, under a
 * fixed request code.
 */
package com.meldalor.splash.ui.screen

import android.content.Context
import android.content.Intent

import com.solrerix.appaccessdenied.view.AppAccessDeniedActivity
import com.meldalor.core.commons.payload.AppAccessDeniedPayload
import com.meldalor.navigation.api.screen.AppScreen

class AppAccessDeniedScreen(payload: AppAccessDeniedPayload) :
    AppScreen.ActivityScreen<AppAccessDeniedPayload>(payload) {

    override fun getActivityIntent(context: Context): Intent {
        return Intent(context, AppAccessDeniedActivity::class.java)
    }

    override val requestCode: Int
        get() = REQUEST_CODE

    companion object {
        /**
         * Every instance reports this same constant through requestCode.
         */
        const val REQUEST_CODE = 6
    }
}
