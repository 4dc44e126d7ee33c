/*
 * Logs a Firebase SCREEN_VIEW event carrying the given screen name and class as the standard
 * parameters. The event is sent first; a Timber debug line follows only when the app config's
 * isDebug flag is set.
 */
package com.solrerix.domain.analytics.impl

import android.os.Bundle
import com.solrerix.domain.analytics.api.ISendScreenViewEventUC
import com.solrerix.domain.core.config.api.IGetAppConfigUC
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import timber.log.Timber

class SendScreenViewEventUC @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val getAppConfigUC: IGetAppConfigUC
) : ISendScreenViewEventUC {
    override suspend operator fun invoke(screenName: String, screenClass: String) {
        // Fetched before sending, although only the debug log uses it.
        val config = getAppConfigUC()
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        })
        if(config.isDebug) {
            Timber.d("ScreenView screenName=$screenName screenClass=$screenClass")
        }
    }
}
