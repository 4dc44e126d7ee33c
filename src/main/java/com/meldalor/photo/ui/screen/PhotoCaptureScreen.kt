/*
 * A navigation screen that launches PhotoCaptureActivity. It puts the payload in the intent extras
 * under the key "payload" and reports the fixed request code 3 instead of null.
 */
package com.meldalor.photo.ui.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.photo.ui.data.PhotoCapturePayload
import com.meldalor.photo.ui.view.PhotoCaptureActivity

class PhotoCaptureScreen(
        payload: PhotoCapturePayload
) : AppScreen.ActivityScreen<PhotoCapturePayload>(payload) {

    override fun getActivityIntent(context: Context): Intent =
            Intent(context, PhotoCaptureActivity::class.java).apply {
                putExtras(Bundle().apply { putParcelable("payload", payload) })
            }

    override fun getRequestCode(): Int? = REQUEST_CODE

    companion object {

        const val REQUEST_CODE = 3

    }

}
