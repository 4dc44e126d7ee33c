package ru.zalvovik.mobile.paymentsdk.internal

import java.net.URLEncoder

/**
 * URL-encodes the first value of a query-parameter entry, producing `key=encodedValue`.
 */
internal class UrlEncodeParamMapper : (Map.Entry<String, List<String>>) -> String {

    /**
     * Only the first value is kept, and an empty list throws NoSuchElementException; the key is
     * not encoded, so "a b" stays as "a b".
     */
    override fun invoke(param: Map.Entry<String, List<String>>): String =
        param.key + "=" + param.value.first().let { URLEncoder.encode(it, Charsets.UTF_8.name()) }
}
