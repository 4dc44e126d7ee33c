// Stand-in for androidx.security:security-crypto's MasterKey (served only by Google's registry, not
// Maven Central): the builder the app calls; no key store is used.
package androidx.security.crypto

import android.content.Context

class MasterKey private constructor(private val keyAlias: String, private val keyScheme: KeyScheme?) {

    enum class KeyScheme { AES256_GCM }

    class Builder(context: Context, private val keyAlias: String = DEFAULT_MASTER_KEY_ALIAS) {
        private var keyScheme: KeyScheme? = null

        fun setKeyScheme(keyScheme: KeyScheme): Builder = apply { this.keyScheme = keyScheme }

        fun build(): MasterKey = MasterKey(keyAlias, keyScheme)
    }

    companion object {
        const val DEFAULT_MASTER_KEY_ALIAS = "_androidx_security_master_key_"
    }
}
