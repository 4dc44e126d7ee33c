/*
 * Encrypts strings with an RSA key pair kept in the Android keystore under one alias, and prepares
 * the decrypting Cipher that a BiometricPrompt must unlock before decode can use it. Each entry
 * point first runs prepare: it reloads the keystore, creates a new Cipher, and generates the key
 * pair if the alias is absent. initCipher then sets that shared cipher up to encrypt with the
 * public key or decrypt with the private key. Keystore, generator and cipher are shared lateinit
 * fields, and each call assigns a new Cipher, so a CryptoObject already returned keeps its own
 * instance. Failures are printed and become null or false.
 */
package com.meldalor.utils

import android.annotation.SuppressLint
import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.util.Base64

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt

import com.meldalor.data.model.SensorState

import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

private const val KEY_ALIAS = "myKeyAlias"

object FingerprintUtils {

    private lateinit var keyStore: KeyStore
    private lateinit var keyPairGenerator: KeyPairGenerator
    private lateinit var cipher: Cipher

    /**
     * Returns Base64 text without line breaks, or null if preparation or encryption fails; the
     * string is encoded as UTF-8 bytes, matching the UTF-8 String built in decode.
     */
    fun encode(inputString: String): String? {
        return try {
            if (prepare() && initCipher(Cipher.ENCRYPT_MODE)) {
                val encodedBytes = cipher.doFinal(inputString.toByteArray())
                Base64.encodeToString(encodedBytes, Base64.NO_WRAP)
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Expects cipherDecrypter to be the cipher from getCryptoObject after the user authenticated
     * through BiometricPrompt, and the input to be NO_WRAP Base64 text produced by encode.
     */
    fun decode(encodingString: String, cipherDecrypter: Cipher): String? =
            try {
                val decodedBytes = cipherDecrypter.doFinal(Base64.decode(encodingString, Base64.NO_WRAP))
                String(decodedBytes)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

    fun isSensorStateAt(state: SensorState, context: Context): Boolean {
        return checkSensorState(context) == state
    }

    fun getCryptoObject(): BiometricPrompt.CryptoObject? =
            if (prepare() && initCipher(Cipher.DECRYPT_MODE)) BiometricPrompt.CryptoObject(cipher)
            else null

    /**
     * Any canAuthenticate result other than the three listed, including success, maps to READY.
     */
    fun checkSensorState(context: Context): SensorState =
            when (BiometricManager.from(context).canAuthenticate()) {
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> SensorState.NOT_SUPPORTED
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> SensorState.NO_FINGERPRINTS
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> SensorState.BLOCKED
                else -> SensorState.READY
            }

    private fun getKeyStore(): Boolean {
        return try {
            keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun getKeyPairGenerator(): Boolean {
        return try {
            keyPairGenerator = KeyPairGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore"
            )
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun generateNewKey(): Boolean {
        return if (getKeyPairGenerator()) {
            // Because the key requires user authentication, private-key decryption must go through
            // a BiometricPrompt CryptoObject; OAEP with SHA-256 or SHA-512 digests is allowed.
            keyPairGenerator.initialize(
                KeyGenParameterSpec.Builder(
                        KEY_ALIAS,
                        KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT
                )
                        .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                        .setUserAuthenticationRequired(true)
                        .build()
            )
            keyPairGenerator.genKeyPair()
            true
        } else false
    }

    /**
     * An existing pair under the alias is reused; only when it is absent is a new one generated,
     * so the first call creates the key.
     */
    private fun isKeyReady(): Boolean {
        return try {
            keyStore.containsAlias(KEY_ALIAS) || generateNewKey()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @SuppressLint("GetInstance")
    private fun getCipher(): Boolean {
        return try {
            cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun initCipher(mode: Int): Boolean {
        return try {
            keyStore.load(null)
            when (mode) {
                Cipher.ENCRYPT_MODE -> {
                    initEncodeCipher(mode)
                    true
                }
                Cipher.DECRYPT_MODE -> {
                    initDecodeCipher(mode)
                    true
                }
                else -> false
            }
        } catch (e: KeyPermanentlyInvalidatedException) {
            e.printStackTrace()
            deleteInvalidKey()
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @SuppressLint("NewApi")
    private fun initDecodeCipher(mode: Int) {
        val key = keyStore.getKey(KEY_ALIAS, null)
        cipher.init(mode, key)
    }

    /**
     * The public key is copied through KeyFactory into a plain key object, so encryption runs
     * outside the keystore without the authentication requirement. The explicit OAEP spec sets
     * SHA-256 as the main digest and MGF1 with SHA-1.
     */
    @SuppressLint("NewApi")
    private fun initEncodeCipher(mode: Int) {
        val key = keyStore.getCertificate(KEY_ALIAS)
            .publicKey.let {
                KeyFactory.getInstance(it.algorithm)
                    .generatePublic(X509EncodedKeySpec(it.encoded))
            }
        val spec = OAEPParameterSpec(
                "SHA-256",
                "MGF1",
                MGF1ParameterSpec.SHA1,
                PSource.PSpecified.DEFAULT
        )
        cipher.init(mode, key, spec)
    }

    /**
     * Reloads the keystore through getKeyStore first; if that fails, nothing is deleted.
     */
    private fun deleteInvalidKey() {
        if (getKeyStore()) {
            keyStore.deleteEntry(KEY_ALIAS)
        }
    }

    /**
     * Uses the non-short-circuit and, so all three steps run even when an earlier one returns
     * false; isKeyReady depends on the keystore field set by getKeyStore.
     */
    private fun prepare(): Boolean {
        return getKeyStore() and getCipher() and isKeyReady()
    }
}
