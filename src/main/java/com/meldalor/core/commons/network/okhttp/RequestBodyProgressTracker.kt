/*
 * Combines the upload progress of several request bodies into one fraction delivered on the main
 * thread. All bodies must be added before register(), which fixes the total length and subscribes
 * to each body.
 */
package com.meldalor.core.commons.network.okhttp

import android.os.Handler
import android.os.Looper

class RequestBodyProgressTracker(private val progressListener: OnProgressChangedListener) {

    private val bodies = mutableListOf<TrackableRequestBody>()
    private var isRegistered = false

    fun addBody(body: TrackableRequestBody) {
        require(isRegistered.not()) { "Cannot add request bodies after the progress tracker has been registered" }
        bodies += body
    }

    fun register() {
        isRegistered = true

        val handler = Handler(Looper.getMainLooper())
        val totalLength = bodies.sumOf { it.contentLength() }
        val bytesWrittenByBodyIndex = hashMapOf<Int, Long>()
        bodies.forEachIndexed { index, body ->
            bytesWrittenByBodyIndex[index] = 0L
            body.registerOnProgressChangedListener { bytesWritten, _ ->
                bytesWrittenByBodyIndex[index] = bytesWritten
                // Bodies of 100 and 300 bytes with 100 and 150 written give 250 / 400 = 0.625,
                // while a total of zero yields NaN.
                val progress = (bytesWrittenByBodyIndex.values.sum()).toFloat() / totalLength
                handler.post { progressListener.doOnProgressChanged(progress) }
            }
        }
    }

    interface OnProgressChangedListener {
        fun doOnProgressChanged(progress: Float)
    }
}
