package com.welmedor.markuprenderer.commons.ui.util

import android.net.Uri

class UrlResolver (private val domainBaseUrl: String, private val originBaseUrl: String) {

    fun resolve(url: String, fallback: BaseUrlFallback): String {
        // Blank input yields an empty string rather than a bare base URL.
        if (url.isBlank()) return ""

        // The prefix check is case-sensitive, so "MAILTO:" goes through normal resolution.
        val resolvedMailtoTel = if (url.startsWith("mailto:") || url.startsWith("tel:")) {
            url
        } else {
            var resolvedUrl = fixBrokenBasePlaceholders(
                url, "%domain%", "%origin%"
            )
                .replace("%domain%", domainBaseUrl, ignoreCase = true)
                .replace("%origin%", originBaseUrl, ignoreCase = true)
            try {
                val resolvedUri = Uri.parse(resolvedUrl)

                // Для url с пустым хостом необходимо добавить базовый адрес для правильного формирования ссылки.
                if (resolvedUri.authority != null
                    && (resolvedUrl.startsWith("http") || resolvedUrl.startsWith("www"))) {
                    // Для ссылок с указанием нужной схемы оставляем их как есть.
                } else {
                    // Рандомный тип ссылки. Нужно добавить базовый адрес в зависимости от нужд вёрстки.
                    when (fallback) {
                        BaseUrlFallback.DOMAIN -> resolvedUrl = concat(domainBaseUrl, resolvedUrl)
                        BaseUrlFallback.ORIGIN -> resolvedUrl = concat(originBaseUrl, resolvedUrl)
                    }
                }
            } catch (throwable: Exception) {
                // If parsing throws, anything not starting with "http" still gets the fallback
                // base.
                if (!resolvedUrl.startsWith("http")) {
                    when (fallback) {
                        BaseUrlFallback.DOMAIN -> resolvedUrl = concat(domainBaseUrl, resolvedUrl)
                        BaseUrlFallback.ORIGIN -> resolvedUrl = concat(originBaseUrl, resolvedUrl)
                    }
                }
            }
            resolvedUrl
        }

        return resolvedMailtoTel
    }

    /**
     * For each placeholder, if text follows its first exact-case occurrence and does not begin
     * with "/", every occurrence gets a "/" appended. A placeholder at the very end is left
     * untouched.
     */
    private fun fixBrokenBasePlaceholders(url: String, vararg basePlaceholder: String): String {
        var resultUrl = url
        basePlaceholder.forEach {
            val afterPart = resultUrl.substringAfter(it, "").ifEmpty { null }
            if (afterPart != null && !afterPart.startsWith("/")) {
                resultUrl = resultUrl.replace(it, "$it/", ignoreCase = false)
            }
        }
        return resultUrl
    }

    private fun concat(baseUrl: String, path: String): String {
        return when {
            baseUrl.endsWith("/") -> baseUrl + path.removePrefix("/")
            path.startsWith("/") -> baseUrl + path
            else -> "$baseUrl/$path"
        }
    }

    /**
     * Selects which base URL is prepended to links that lack their own host.
     */
    enum class BaseUrlFallback {
        DOMAIN,
        ORIGIN
    }
}
