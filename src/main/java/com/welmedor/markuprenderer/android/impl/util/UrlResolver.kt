/*
 * Turns markup URLs into absolute ones by swapping the %domain% and %origin% placeholders for the
 * configured bases. If the result still lacks an authority, the base picked by the caller's
 * fallback is prefixed. Blank input yields an empty string, and mailto and tel links pass through
 * unchanged.
 */
package com.welmedor.markuprenderer.android.impl.util

import android.net.Uri

internal class UrlResolver(
  private val domainBaseUrl: String,
  private val originBaseUrl: String,
) {

  fun resolve(
    url: String,
    fallback: BaseUrlFallback
  ): String {

    if (url.isBlank()) return ""
    if (url.startsWith("mailto:") || url.startsWith("tel:")) return url

    // The slash fix runs before replacement, so %domain%img.png becomes the domain base joined to
    // /img.png.
    var resolvedUrl = url.fixBrokenBasePlaceholders("%domain%", "%origin%")
      .replace("%domain%", domainBaseUrl, ignoreCase = true)
      .replace("%origin%", originBaseUrl, ignoreCase = true)

    try {
      // A relative path such as /a/b parses with a null authority and gets the fallback base
      // prepended.
      if (Uri.parse(resolvedUrl).authority == null) {
        resolvedUrl = when (fallback) {
          BaseUrlFallback.DOMAIN -> domainBaseUrl concat resolvedUrl
          BaseUrlFallback.ORIGIN -> originBaseUrl concat resolvedUrl
        }
      }
    } catch (e: Exception) {
      // If parsing throws, any string starting with http is kept as it is.
      if (!resolvedUrl.startsWith("http")) {
        resolvedUrl = when (fallback) {
          BaseUrlFallback.DOMAIN -> domainBaseUrl concat resolvedUrl
          BaseUrlFallback.ORIGIN -> originBaseUrl concat resolvedUrl
        }
      }
    }

    return resolvedUrl
  }

  private infix fun String.concat(path: String) = when {
    endsWith("/")       -> this + path.removePrefix("/")
    path.startsWith("/") -> this + path
    else                -> "$this/$path"
  }

  private fun String.fixBrokenBasePlaceholders(vararg basePlaceholders: String): String {
    var url = this
    basePlaceholders.forEach { basePlaceholder ->
      url.substringAfter(basePlaceholder, "")
        .takeIf { it.isNotEmpty() && !it.startsWith("/") }
        ?.also { url = url.replace(basePlaceholder, "$basePlaceholder/") }
    }
    return url
  }

  enum class BaseUrlFallback {

    DOMAIN,
    ORIGIN
  }
}
