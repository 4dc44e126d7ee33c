package com.meldalor.core.commons.network.okhttp

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.internal.http.CallServerInterceptor
import okio.Buffer
import okio.BufferedSink
import okio.Okio
import okio.source
import java.io.File
import java.io.IOException

/**
 * A RequestBody whose progress can be tracked when it is sent to a server.
 */
class TrackableRequestBody private constructor(
    private val contentType: MediaType?,
    private val file: File,
) : RequestBody() {

    private val progressListeners = hashSetOf<OnProgressChangedListener>()

    override fun contentType(): MediaType? {
        return contentType
    }

    override fun contentLength(): Long {
        return file.length()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val totalLength = contentLength()
        val buffer = Buffer()
        // OkHttp may call writeTo more than once, e.g. a logging interceptor reading the body;
        // only the pass whose stack contains CallServerInterceptor is the real network write.
        val isCalledFromInterceptor = Thread.currentThread().stackTrace.any {
            it.className == CallServerInterceptor::class.java.canonicalName
        }

        file.source().use {
            var bytesWritten = 0L
            while (true) {
                // Reads at most 8 KiB per pass, so listeners get one update per chunk: a 20 KiB
                // file reports 8, 16 and 20 KiB.
                val bytesRead = it.read(buffer, 8 * 1024L)
                if (bytesRead == -1L) {
                    break
                }
                // readByteArray drains the buffer, keeping it empty for the next read.
                sink.write(buffer.readByteArray(), 0, bytesRead.toInt())
                // Running total per call; each writeTo starts again from zero.
                bytesWritten += bytesRead
                // We should update progress only when the request body is written by OkHttp interceptor
                // otherwise we will wallow in meaningless progressCallbacks
                if (isCalledFromInterceptor) {
                    progressListeners.forEach { listener ->
                        listener.doOnProgressChanged(
                            bytesWritten = bytesWritten,
                            bytesTotal = totalLength
                        )
                    }
                }
            }
        }
    }

    fun registerOnProgressChangedListener(listener: OnProgressChangedListener) {
        // Held in a set, so registering the same listener twice still yields one callback per
        // chunk.
        progressListeners += listener
    }

    fun unregisterOnProgressChangedListener(listener: OnProgressChangedListener) {
        progressListeners -= listener
    }

    fun interface OnProgressChangedListener {
        /**
         * Invoked on dispatchers thread, no operations on UI elements is allowed (no `UI` or `Main` scopes)
         */
        fun doOnProgressChanged(bytesWritten: Long, bytesTotal: Long)
    }

    companion object {
        fun create(contentType: MediaType?, file: File): TrackableRequestBody {
            return TrackableRequestBody(contentType, file)
        }
    }
}
