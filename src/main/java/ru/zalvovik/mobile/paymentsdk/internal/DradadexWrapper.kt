package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Starts and stops the Dradadex anti-fraud SDK and reads its session token.
 */
internal interface DradadexWrapper {
    suspend fun clear()

    suspend fun updateProfile(
        appKey: String,
        bookmarkId: String?,
        payerBrowserEndpoint: String?,
    )

    suspend fun confirmCode(sessionKey: String)

    /**
     * Null while the SDK is not started.
     */
    suspend fun fetchToken(): String?
}
