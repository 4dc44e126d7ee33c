/*
 * Downloads the captcha image through the registration API and writes its bytes into the app
 * cache, returning the absolute file path. The disk work runs on the IO dispatcher. Each call
 * wipes the previous captcha folder first.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import java.io.File
import java.util.UUID
import kotlinx.coroutines.withContext

internal class CaptchaLoader(
    private val appContext: Context,
    private val registrationApiService: AuthRegistrationApi,
    private val dispatchersProvider: DispatcherProvider,
) {

    internal suspend fun loadCaptcha(): String = saveCaptchaToFile(
        registrationApiService.fetchByUrl(SIMPLE_CAPTCHA_URL).bytes()
    )

    private suspend fun saveCaptchaToFile(byteArray: ByteArray): String = withContext(dispatchersProvider.io()) {
        val captchaFolder = File(appContext.cacheDir, CAPTCHA_IMAGE_FOLDER)
        // Only the latest captcha is kept on disk
        if (captchaFolder.exists()) {
            captchaFolder.deleteRecursively()
        }
        captchaFolder.mkdirs()
        // The random UUID suffix gives every load a distinct file name, for example
        // captcha_<uuid>, so a stale path is never reused for a new image.
        val captchaFile = File(captchaFolder, "${captchaFolder.name}_${UUID.randomUUID()}")
        captchaFile.writeBytes(byteArray)

        captchaFile.absolutePath
    }

    private companion object {
        const val SIMPLE_CAPTCHA_URL = "simpleCaptcha"
        const val CAPTCHA_IMAGE_FOLDER = "captcha"
    }
}
