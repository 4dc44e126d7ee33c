/*
 * Stores payloads as files in a subdirectory of the app's cache directory, named after the request
 * URL, and returns them on later fetches. Before each write it adds up the sizes of the stored
 * files. When that total is above cacheMaxSize, it deletes the file with the oldest modification
 * time; each read resets that time, so recently read entries are kept longest. All file access
 * runs on the IO dispatcher, and every error except cancellation is only logged, so a failed write
 * is silent and a failed read returns null.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import android.net.Uri
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

@Suppress("TooGenericExceptionCaught")
internal class DiskCache(
    directoryName: String,
    private val cacheMaxSize: Int,
    private val dispatchersProvider: DispatcherProvider,
    context: Context,
    loggerFactory: LoggerFactory,
) : HttpTransport {

    private val logger = loggerFactory.createLogger("Cache")

    private val cacheDir: File = File(context.cacheDir, directoryName).apply { mkdirs() }

    override suspend fun postPayload(url: String, payload: ByteArray) {
        try {
            logger.logDebug { "put: url: $url, payloadSize: ${payload.size}" }
            // The size is checked before the new payload is written, and removeOldest deletes at
            // most one file per write.
            val cacheSize = calculateSize()
            if (cacheSize > cacheMaxSize) {
                logger.logDebug { "put: cacheSize($cacheSize) > cacheMaxSize($cacheMaxSize). Deleting old record" }
                removeOldest()
            }
            withContext(dispatchersProvider.io()) {
            	File(cacheDir, fileNameFor(url)).writeBytes(payload)
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown so the caller's coroutine still stops rather than being
            // logged as a save failure.
            if (t is CancellationException) throw t
            logger.logDebug(t) { "put: couldn't save content $url of size ${payload.size} " }
        }
    }

    override suspend fun fetchBytes(url: String): ByteArray? = withContext(dispatchersProvider.io()) {
        try {
            val file = File(cacheDir, fileNameFor(url))
            if (file.exists()) {
                logger.logInfo(null, CacheHitLog)
                // The new timestamp makes this entry the newest one when removeOldest looks for a
                // file to delete.
                file.setLastModified(System.currentTimeMillis())
                return@withContext file.readBytes()
            } else {
                logger.logInfo(null, CacheMissLog)
                return@withContext null
            }
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            logger.logDebug(t, CacheReadFailLog)
            return@withContext null
        }
    }

    private object CacheReadFailLog : (() -> String) {
        override fun invoke(): String {
            return "getOrNull: failed to read cache"
        }
    }

    private object CacheMissLog : (() -> String) {
        override fun invoke(): String {
            return "getOrNull: couldn't find cache"
        }
    }

    private object CacheHitLog : (() -> String) {
        override fun invoke(): String {
            return "getOrNull: cached file exists, using cache"
        }
    }

    private fun fileNameFor(url: String): String {
        val name = Uri.parse(url).lastPathSegment ?: "default"
        val max = minOf(3, name.length)
        return name.substring(0, max) + url.hashCode()
    }

    private suspend fun calculateSize(): Long = withContext(dispatchersProvider.io()) {
        // listFiles returns null for a missing or unreadable directory, which counts as size 0.
        cacheDir.listFiles().orEmpty().filter { it.isFile }.sumOf { it.length() }
    }

    private suspend fun removeOldest() = withContext(dispatchersProvider.io()) {
        cacheDir.listFiles().orEmpty().minByOrNull { it.lastModified() }?.delete()
    }
}
