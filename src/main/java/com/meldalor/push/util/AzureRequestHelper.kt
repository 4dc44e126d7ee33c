/*
 * Decides whether a push installation needs registering and, if so, builds the signed request for
 * it. The public createInstallationIdRequest pairs the last registered installation/token with the
 * current push token and emits a request only for a new or changed token. The internal overload
 * builds the URL, headers and body, and createAuthorizationToken signs that same URL with a
 * time-limited HMAC-SHA256 signature.
 */
package com.meldalor.push.util

import android.net.Uri
import android.util.Base64
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.push.domain.data.InstallationIdRequest
import com.meldalor.push.domain.data.InstallationIdRequestWithToken
import com.meldalor.push.domain.data.InstallationIdWithToken
import com.meldalor.utils.toOptionalSingle
import io.reactivex.Maybe
import io.reactivex.rxkotlin.Singles
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets

object AzureRequestHelper {

    private const val API_VERSION = "2015-01"

    fun createInstallationIdRequest(
            rxPreviouslyRegisteredConfig: Maybe<InstallationIdWithToken>,
            rxPushToken: Maybe<String>,
            installationId: String?,
            clock: IClock,
            azureInfo: AppFeatures.AzureInfo?
    ): Maybe<InstallationIdRequestWithToken> {
        // Without an installation id or hub settings there is nothing to register, so an empty
        // Maybe is returned and neither source is subscribed.
        return if (installationId != null && azureInfo != null) {
            Singles.zip(
                            rxPreviouslyRegisteredConfig.toOptionalSingle(),
                            rxPushToken.toOptionalSingle()
                    ).flatMapMaybe { (optionalPreviouslyRegisteredConfig, optionalPushToken) ->
                        val previouslyRegisteredConfig = optionalPreviouslyRegisteredConfig.toNullable()
                        val pushToken = optionalPushToken.toNullable()
                        // A request is emitted only if a token is present and the pair (token,
                        // installation id) differs by equals from the registered pair; for
                        // example, the same id with a refreshed token gives a request, while an
                        // identical pair gives an empty Maybe.
                        if (pushToken != null &&
                                InstallationIdWithToken(pushToken, installationId) != previouslyRegisteredConfig) {
                            Maybe.just(InstallationIdRequestWithToken(
                                    pushToken,
                                    createInstallationIdRequest(installationId, pushToken, azureInfo, clock)
                            ))

                        } else {
                            Maybe.empty()
                        }
                    }

        } else {
            Maybe.empty()
        }
    }

    internal fun createInstallationIdRequest(
            installationId: String,
            pushToken: String,
            azureInfo: AppFeatures.AzureInfo,
            clock: IClock
    ): InstallationIdRequest {
        // The URL is built once and serves both as the request URL and as the signed resource, so
        // the two always match.
        val url = createUrl(installationId, azureInfo.service, azureInfo.hubName)
        return InstallationIdRequest(
                url = url.toString(),
                headers = mapOf(
                        "Authorization" to createAuthorizationToken(url, azureInfo.key, clock),
                        "x-ms-version" to API_VERSION
                ),
                body = mapOf(
                        "installationId" to installationId,
                        "platform" to "GCM",
                        "pushChannel" to pushToken
                )
        )
    }

    /**
     * hubName and installationId enter through encodedPath, so they are not escaped here; only the
     * api-version query value is encoded.
     */
    private fun createUrl(installationId: String, service: String, hubName: String): Uri =
            Uri.Builder().scheme("https")
                    .authority("$service.servicebus.windows.net")
                    .encodedPath("$hubName/installations/$installationId")
                    .appendQueryParameter("api-version", API_VERSION)
                    .build()

    private fun createAuthorizationToken(url: Uri, key: String, clock: IClock): String {
        // The signed resource is the request URL with its scheme switched to http, then
        // URL-encoded; that same encoded string goes into sr and into the signed message.
        val resourceUriString = url.buildUpon().scheme("http").build().toString()
        val resourceUriEncoded = urlEncode(resourceUriString)
        // The signature expires 20 minutes from now (in epoch seconds)
        val expiresOnDate = TimeUnit.SECONDS.convert(clock.currentTimeMillis, TimeUnit.MILLISECONDS) +
                TimeUnit.SECONDS.convert(20, TimeUnit.MINUTES)
        // Milliseconds are truncated to whole seconds before 1200 is added, so 1000000500 ms gives
        // se=1001200; the Base64 signature has no line wraps and is then URL-encoded because it
        // may contain +, / and =.
        return "SharedAccessSignature sr=$resourceUriEncoded&" +
                "sig=${urlEncode(base64(sha256WithKey(
                        message = "$resourceUriEncoded\n$expiresOnDate", 
                        secretKey = key
                )).toString(Charsets.UTF_8))}&" +
                "se=$expiresOnDate&skn=DefaultListenSharedAccessSignature"
    }

    private fun urlEncode(value: String): String = URLEncoder.encode(value, Charsets.UTF_8.name())

    /**
     * The UTF-8 bytes of the key string are used directly as the HMAC key, and each call gets a
     * fresh Mac instance.
     */
    private fun sha256WithKey(message: String, secretKey: String): ByteArray = 
            Mac.getInstance("HmacSHA256").apply {
                init(SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), algorithm))
            }.doFinal(message.toByteArray(Charsets.UTF_8))

    private fun base64(data: ByteArray): ByteArray =
            Base64.encode(data, Base64.NO_WRAP)
}
