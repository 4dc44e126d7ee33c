/*
 * Decodes an HTTP response body stream into a Bitmap, and use closes the response whether decoding
 * returns or throws.
 */
package com.meldalor.service

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.reactivex.functions.Function
import okhttp3.Response

internal object FcmListenerRetrieveBitmapByUrlClosure2 : Function<Response, Bitmap> {
  override fun apply(response: Response) = response.use { BitmapFactory.decodeStream(it.body?.byteStream()) }
}
