/*
 * Describes the photo capture destination as an activity screen that reports
 * PhotoConst.REQUEST_CODE and builds an explicit intent for PhotoCaptureActivity carrying the
 * payload in its extras.
 */
package com.meldalor.photo.android.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.solrerix.photo.android.view.PhotoCaptureActivity
import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.photo.api.PhotoConst
import com.meldalor.photo.api.data.PhotoCapturePayload

class PhotoCaptureScreen(
    payload: PhotoCapturePayload
) : AppScreen.ActivityScreen<PhotoCapturePayload>(payload) {

    override val requestCode: Int = PhotoConst.REQUEST_CODE

    override fun getActivityIntent(context: Context): Intent {
        val intent = Intent(context, PhotoCaptureActivity::class.java)
        val args = Bundle()
        // The receiving activity has to read the extra under this same "payload" key, where the
        // payload's CREATOR rebuilds it.
        args.putParcelable("payload", payload)
        intent.putExtras(args)
        return intent
    }

}
