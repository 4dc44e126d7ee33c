/*
 * Abstracts suspending HTTP calls that post a byte payload or fetch bytes, which may come back
 * null.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal interface HttpTransport {

    suspend fun postPayload(url: String, payload: ByteArray)

    suspend fun fetchBytes(url: String): ByteArray?
}
