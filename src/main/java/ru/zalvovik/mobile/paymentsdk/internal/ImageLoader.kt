/*
 * Shows a placeholder drawable in an ImageView, then replaces it with a bitmap loaded from a URL
 * in a coroutine. showImage cancels any earlier job for the same view before starting a new one.
 * Loading checks the byte cache before going to the network, writes successful downloads back to
 * that cache, and decodes on the default dispatcher.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.util.WeakHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal class ImageLoader(
    private val dispatchersProvider: DispatcherProvider,
    private val zalvovikLifecycleScope: PaymentCoroutineScope,
    private val okHttpClient: OkHttpClient,
    private val cache: HttpTransport,
) {
    /**
     * Holds at most one running load per view; weak keys let an entry vanish once its view is
     * collected.
     */
    private val imageJobs = WeakHashMap<ImageView, Job>()

    fun showImage(url: String?, @DrawableRes defaultIconResId: Int, imageView: ImageView) {
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, defaultIconResId))
        // Cancelling before the new launch stops an older, slower download from overwriting the
        // newer image in a reused view.
        cancelLoading(imageView)
        if (url != null) {
            imageJobs[imageView] = startLoading(url, imageView)
        }
    }

    fun cancelLoading(imageView: ImageView) {
        imageJobs.remove(imageView)?.cancel()
    }

    private fun startLoading(url: String, imageView: ImageView): Job {
        return zalvovikLifecycleScope.launch {
            // If bytes can't be fetched or decoded, the coroutine just ends and the placeholder
            // stays.
            val imgBytes = loadBytes(logoUrl = url)
                ?: return@launch
            val bitmap = decodeBitmap(imgBytes)
                ?: return@launch
            imageView.setImageBitmap(bitmap)
        }
    }

    private suspend fun loadBytes(logoUrl: String): ByteArray? {
        val cached = cache.fetchBytes(logoUrl)
        if (cached != null) return cached

        return withContext(dispatchersProvider.io) {
            val call = okHttpClient.newCall(
                Request.Builder()
                    .get()
                    .url(logoUrl)
                    .build()
            )
            // Bridges OkHttp's asynchronous enqueue into a suspension; the same callback object is
            // also registered as the continuation's cancellation handler.
            val response = suspendCancellableCoroutine<Response> { cont ->
                val callback = CallContinuationCallback(call, cont)
                call.enqueue(callback)
                cont.invokeOnCancellation(callback)
            }

            val body = response.body
            // Only a successful response with a body is read and cached; any other response is
            // closed and yields null.
            if (body != null && response.isSuccessful) {
                val imgBytes = body.bytes()
                cache.postPayload(logoUrl, imgBytes)
                imgBytes
            } else {
                response.close()
                null
            }
        }
    }

    private suspend fun decodeBitmap(image: ByteArray): Bitmap? = withContext(dispatchersProvider.default) {
        BitmapFactory.decodeByteArray(image, 0, image.size)
    }

}
