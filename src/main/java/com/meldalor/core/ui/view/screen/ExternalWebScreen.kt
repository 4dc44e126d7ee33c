package com.meldalor.core.ui.view.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.web.ui.data.WebPayload

/**
 * A web page that is not embedded (WebPayload.isEmbedded false): opened outside the app by the
 * activity that handles its url.
 */
class ExternalWebScreen(payload: WebPayload) : AppScreen.ActivityScreen<WebPayload>(payload) {

    override fun getActivityIntent(context: Context): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(payload.url))

    override fun getRequestCode(): Int? = null
}
