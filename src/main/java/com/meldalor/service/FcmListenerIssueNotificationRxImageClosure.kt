/*
 * Wraps a downloaded notification image in an Optional so it can move on through an Rx chain.
 */
package com.meldalor.service

import android.graphics.Bitmap
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.functions.Function

internal object FcmListenerIssueNotificationRxImageClosure : Function<Bitmap, Optional<Bitmap>> {

    override fun apply(bitmap: Bitmap) = bitmap.toOptional()
}
