package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Turns the client token that the app hands to ZalvovikPaymentSdk.init into the API key of the
 * init request. The key is hidden in the code and this build holds no decoder of it, so decrypt
 * always fails; the init's runCatching takes the failure down the SDK's error path, as it takes a
 * failed request.
 */
internal class ApiKeyDecryptor {

    fun decrypt(clientToken: String): String =
        throw IllegalStateException("The client token can't be decrypted in this build")
}
