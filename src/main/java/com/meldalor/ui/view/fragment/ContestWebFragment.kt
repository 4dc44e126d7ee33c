/*
 * Shows the contest web page and can sign the user in automatically. The start URL, title,
 * optional client id and password come from the arguments set in instantiate and are read lazily.
 * When a page on the start URL's host and scheme finishes loading and both credentials exist, a
 * script fills and submits the login form.
 */
package com.meldalor.ui.view.fragment

import android.net.Uri
import android.os.Bundle

import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.ui.view.contract.INavigatorView

import org.json.JSONObject

class ContestWebFragment : WebFragment() {
    private val clientId: Long? by lazy {
        arguments?.getSerializable(EXTRA_CLIENT_ID) as? Long
    }

    private val password: String? by lazy {
        arguments?.getSerializable(EXTRA_PASSWORD) as? String
    }

    private val startUri: Uri? by lazy {
        arguments?.getString(URL_EXTRA)?.let { Uri.parse(it) }
    }

    private var signedIn = false

    /**
     * A match needs a case-insensitive host match plus an equal scheme, with a missing scheme
     * counted as empty. For example, scheme https with host A matches HTTPS with host a, but not
     * http. A missing url or start host gives false.
     */
    private fun isStartOrigin(url: String?): Boolean {
        val start = startUri ?: return false
        val startHost = start.host ?: return false
        val page = url?.let { Uri.parse(it) } ?: return false
        return startHost.equals(page.host, ignoreCase = true) &&
                (start.scheme ?: "").equals(page.scheme ?: "", ignoreCase = true)
    }

    override fun onStart() {
        super.onStart()
        // This highlights the CONTEST entry each time the fragment starts.
        navigatorView.item = NavigatorItemVO(INavigatorView.Item.CONTEST)
    }

    override fun onPageFinished(url: String?) {
        if (clientId != null && password != null && !signedIn && isStartOrigin(url)) {
            // Fills in the page's login form with the passed credentials and submits it once
            val js = "javascript: (function() { " +
                    "var clientIdField = document.querySelector('[name=client_id]'); " +
                    "var passwordField = document.querySelectorAll('[name=password]')[1]; " +
                    "var actionButton = document.querySelectorAll('.js-login-button')[1]; " +
                    "clientIdField.value = $clientId; " +
                    "passwordField.value = ${JSONObject.quote(password)}; " +
                    "actionButton.click(); " +
                    "})()"
            // signedIn is set only inside the script's result callback, and the base page-finished
            // handling is deferred until then.
            webView.evaluateJavascript(js) {
                signedIn = true
                super.onPageFinished(url)
            }
        } else {
            super.onPageFinished(url)
        }
    }

    companion object {
        private const val EXTRA_CLIENT_ID = "clientId"
        private const val EXTRA_PASSWORD = "password"

        fun instantiate(
                url: String?,
                title: String,
                clientId: Long?,
                password: String?
        ) = ContestWebFragment().apply {
            arguments = Bundle().apply {
                putString(URL_EXTRA, url)
                putSerializable(TITLE_EXTRA, title)
                // A null id is left out.
                clientId?.let { putLong(EXTRA_CLIENT_ID, it) }
                // The password may be null and is read back with getSerializable and a safe String
                // cast.
                putString(EXTRA_PASSWORD, password)
            }
        }
    }
}
