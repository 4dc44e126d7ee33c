/*
 * Launch target for PictureInPictureActivity: the payload goes into the intent as a parcelable
 * extra under "payload", the only flag set is no-animation, and requestCode reports the fixed
 * REQUEST_CODE of 2.
 */
package com.meldalor.event.ui.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solrerix.event.ui.view.PictureInPictureActivity
import com.meldalor.event.api.ui.data.PictureInPicturePayload
import com.meldalor.navigation.api.screen.AppScreen

class PictureInPictureScreen(payload: PictureInPicturePayload) :
    AppScreen.ActivityScreen<PictureInPicturePayload>(payload) {

    override fun getActivityIntent(context: Context): Intent {
        return Intent(context, PictureInPictureActivity::class.java).apply {
            // The qualified this is needed because inside Bundle.apply plain this is the Bundle.
            putExtras(Bundle().apply { putParcelable("payload", this@PictureInPictureScreen.payload) })
            flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        }
    }

    companion object {
        const val REQUEST_CODE = 2
    }

    override val requestCode: Int? get() = REQUEST_CODE
}
