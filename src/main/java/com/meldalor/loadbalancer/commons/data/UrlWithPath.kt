package com.meldalor.loadbalancer.commons.data

class UrlWithPath(
    val serverName:String,
    val baseUrl: String,
    val path: String
) {
    // склеивает переданный URL и путь. Желательно минимизировать количество вызовов этого метода
    // для создания URL'ов, которые будут использоваться множество раз
    val fullUrl: String
        @JvmName("fullUrlValue") get() = when {
        // An empty path or a lone "/" yields baseUrl unchanged, even when it lacks a trailing
        // slash.
        path == "" || path == "/" -> baseUrl
        // Exactly one slash joins the two parts. For example, "h/" + "/a" gives "h/a" and "h" +
        // "a" gives "h/a".
        baseUrl.endsWith("/") && path.startsWith("/") -> "${baseUrl}${path.substring(1)}"
        !baseUrl.endsWith("/") && !path.startsWith("/") -> "${baseUrl}/${path}"
        else -> "$baseUrl$path"
    }

    // Both spellings are in use by callers.
    fun getFullUrl(): String = fullUrl

    override fun toString(): String = fullUrl
}
