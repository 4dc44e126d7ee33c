// Stand-in for BinaryPrefs (com.github.yandextaxitech:binaryprefs, served only from JitPack): the builder that the
// old FingerprintHelper calls. Its preferences are the app's SharedPreferences file of BinaryPrefs' default name.
package com.ironz.binaryprefs

import android.content.Context
import android.content.SharedPreferences

class BinaryPreferencesBuilder(private val context: Context) {

    fun build(): SharedPreferences = context.getSharedPreferences("default", Context.MODE_PRIVATE)
}
