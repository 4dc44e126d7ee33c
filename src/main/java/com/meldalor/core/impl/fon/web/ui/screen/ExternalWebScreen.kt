/*
 * Opens the payload URL outside the app through an ACTION_VIEW intent, so the system picks the
 * activity that handles it.
 */
package com.meldalor.core.impl.fon.web.ui.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.navigation.api.screen.AppScreen

class ExternalWebScreen(
    payload: WebPayload
) : AppScreen.ActivityScreen<WebPayload>(payload) {

    override fun getActivityIntent(context: Context): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(payload.url))
    }

    /**
     * No request code is set for this launch.
     */
    override val requestCode: Int? = null

}
