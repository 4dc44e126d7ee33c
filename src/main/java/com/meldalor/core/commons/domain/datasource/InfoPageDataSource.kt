/*
 * Builds a web-view info-page URL by appending a normalised page path and fixed query parameters
 * to a configured base URL.
 */
package com.meldalor.core.commons.domain.datasource

class InfoPageDataSource(private val pageBaseUrl: String,
                         private val locale_ISO2: String?,
                         private val sysId: Int): IInfoPageDataSource {

    override fun getInfoPageUrl(page: String, themeId: String): String? {

        var _page = page
        // A blank base URL means no page can be built, so the caller gets null instead of a
        // relative link.
        if (pageBaseUrl.isBlank()) {
            return null
        }

        // Trims one leading and one trailing slash; e.g. page "/faq/" becomes "faq", giving base +
        // "faq/?webview=true&...", so the base must end with its own slash.
        if (_page.startsWith("/")) _page = _page.removePrefix("/")
        if (_page.endsWith("/")) _page = _page.substring(0, _page.length - 1)

        // A null locale is interpolated as the text "null", not omitted.
        return "$pageBaseUrl$_page/?webview=true&lang=$locale_ISO2&sysId=$sysId&theme=$themeId"

    }

}
