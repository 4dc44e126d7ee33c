/*
 * Keeps one return URL in a private SharedPreferences file under a fixed key. saveUrl writes it,
 * getUrl reads it back or returns null when absent, and deleteSavedUrl clears it.
 */
package com.meldalor.core.impl.fon.web.domain.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

internal class WebRedirectRepository @Inject constructor(
    @ApplicationContext context: Context
) : IWebRedirectRepository {

    private companion object {
        const val REDIRECT_URI_SHARED_PREF_KEY = "redirect_uri_shared_pref"
        const val RETURN_URL_KEY = "return_url"
    }

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        REDIRECT_URI_SHARED_PREF_KEY,
        Context.MODE_PRIVATE
    )

    /**
     * The core-ktx edit block applies the change asynchronously rather than committing it.
     */
    override fun saveUrl(url: String?) {
        sharedPreferences.edit {
            putString(RETURN_URL_KEY, url)
        }
    }

    override fun getUrl() = sharedPreferences.getString(RETURN_URL_KEY, null)

    /**
     * Writing null removes the key, so later getUrl calls return null.
     */
    override fun deleteSavedUrl() {
        sharedPreferences.edit {
            putString(RETURN_URL_KEY, null)
        }
    }

}
