package com.meldalor.pinsettings.commons.utils

import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.solrerix.ui.core.common.ext.supportsBiometricPrompt
import com.meldalor.pinsettings.commons.utils.data.BiometricPromptResult
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.util.concurrent.Executors
import javax.crypto.Cipher

private const val ANDROID_KEY_STORE = "AndroidKeyStore"

private const val KEY_ALIAS = "biometrics_key"

private val biometricExecutor = Executors.newSingleThreadExecutor()

/**
 * Owns the single Android Keystore RSA key under KEY_ALIAS that backs every biometric prompt. The
 * key is created on first authentication and reused after that.
 */
class BiometricHelper {

    private val keyStore: KeyStore = getKeyStore()

    private val cipher: Cipher = createCipher()

    /**
     * Null when the Keystore provider rejects the key spec. canAuthenticate then returns false,
     * and authenticateWithBiometric throws if called anyway.
     */
    private val keyPairGenerator: KeyPairGenerator? = provideKeyPairGenerator()

    /**
     * True only on API 23+, with a working generator and strong biometrics available.
     */
    fun canAuthenticate(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && keyPairGenerator != null
            && BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS

    fun createBiometricPrompt(
        activity: FragmentActivity,
        resultCallback: (BiometricPromptResult) -> Unit
    ): BiometricPrompt? =
        if (activity.supportsBiometricPrompt()) {
            // The callback needs the prompt in order to cancel it, so the prompt is attached after
            // construction. Results are delivered on a shared background thread, not the main thread.
            AuthenticationCallback(resultCallback).let { callback ->
                BiometricPrompt(activity, biometricExecutor, callback)
                    .also { callback.biometricPrompt = it }
            }
        } else {
            null
        }

    fun authenticateWithBiometric(
        activity: FragmentActivity,
        biometricPrompt: BiometricPrompt?,
        title: String,
        negativeButtonText: String
    ) {
        if (activity.supportsBiometricPrompt()) {
            requireNotNull(biometricPrompt) {
                "Biometric prompt is supported but passed instance was null"
            }

            if (keyPairGenerator == null) {
                throw IllegalStateException("Key pair generator is null")
            }
            // Generate only when no key exists. On API 24+, enrolling new biometrics invalidates
            // the stored key.
            if (!hasStoredKeys()) {
                keyPairGenerator.genKeyPair()
            }

            val secretKey = getSecretKey()

            // Authentication is requested through a CryptoObject, so the prompt's success is tied
            // to this authentication-bound key.
            cipher.init(Cipher.DECRYPT_MODE, secretKey)

            BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setNegativeButtonText(negativeButtonText)
                .build()
                .also { promptInfo ->
                    biometricPrompt.authenticate(
                        promptInfo,
                        BiometricPrompt.CryptoObject(cipher)
                    )
                }
        }
    }

    /**
     * Напрямую проверяет, актуальны ли биометрики. Помогает определить, изменился ли набор
     * зарегистрированных отпечатков пальцев. Начиная с Android 7.0, при инициализации шифров можно
     * связать операции с актуальным набором отпечатков пальцев и задать параметр
     * setInvalidatedByBiometricEnrollment(true) для KeyPairGenerator.
     *
     * Проверка работает следующим образом: если хотя бы одна операция требует аутентификации И в
     * системе зарегистрирован хотя бы один отпечаток, но при этом текущий ключ для шифра заблокирован,
     * поскольку соответствующий ему отпечаток был удален, то можно сделать вывод о несоответствии актуального
     * набора отпечатков пальцев и о том, что регистрировались новые биометрики. Если какого-либо из
     * обязательных для использования в шифре ключей недостаточно, операция завершается ошибкой
     * KeyPermanentlyInvalidatedException.
     *
     * Зона ответственности в данном случае не весь BiometricManager, а только ответ на то, актуальны ли
     * биометрики.
     */
    fun isBiometricsActual(): Boolean {
        // With no stored key there is nothing to verify, so this reports false.
        val secretKey = getSecretKey() ?: return false
        return try {
            // Uses a fresh cipher, leaving the shared one untouched. Any init failure, including a
            // key invalidated by new enrollment, counts as not actual.
            createCipher().apply { init(Cipher.DECRYPT_MODE, secretKey) }
            true
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * The next authenticateWithBiometric call generates a replacement key.
     */
    fun deleteBiometricKey() {
        keyStore.deleteEntry(KEY_ALIAS)
    }

    private fun getKeyStore(): KeyStore =
        KeyStore.getInstance(ANDROID_KEY_STORE).also { it.load(null) }

    private fun getSecretKey(): PrivateKey? =
        keyStore.getKey(KEY_ALIAS, null) as PrivateKey?

    private fun createCipher(): Cipher =
            Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")

    private fun provideKeyPairGenerator(): KeyPairGenerator? {
        return try {
            KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEY_STORE).also {
                it.initialize(provideParameterSpecs())
            }
        } catch (e: Throwable) {
            // Any provider or spec failure disables biometrics instead of failing construction.
            null
        }
    }

    private fun provideParameterSpecs(): KeyGenParameterSpec =
        KeyGenParameterSpec.Builder(
            KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).apply {
            setDigests(KeyProperties.DIGEST_SHA256)
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
            // Each use of the key requires a fresh user authentication.
            setUserAuthenticationRequired(true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setInvalidatedByBiometricEnrollment(true)
            }
        }.build()

    private fun hasStoredKeys(): Boolean = keyStore.getKey(KEY_ALIAS, null) != null

    private class AuthenticationCallback(
        private val resultCallback: (BiometricPromptResult) -> Unit
    ) : BiometricPrompt.AuthenticationCallback() {

        var biometricPrompt: BiometricPrompt? = null

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            resultCallback(BiometricPromptResult.AuthenticationSucceeded)
        }

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            // Codes 7 and 9 are reported as lockouts. Cancellation (5) sends no result at all.
            when (errorCode) {
                7 -> resultCallback(BiometricPromptResult.Lockout)
                9 -> resultCallback(BiometricPromptResult.PermanentLockout)
                5 -> {
                    // ERROR_CANCELED - ignored
                }
                13 -> biometricPrompt?.cancelAuthentication() // ERROR_NEGATIVE_BUTTON - Negative button
                else -> resultCallback(BiometricPromptResult.UnknownError(errorCode, errString))
            }
        }

        override fun onAuthenticationFailed() {
            resultCallback(BiometricPromptResult.AuthenticationFailed)
        }
    }

}
