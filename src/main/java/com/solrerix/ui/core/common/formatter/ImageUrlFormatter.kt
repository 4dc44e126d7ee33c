/*
 * Builds an image URL through the injected IUrlFormatter, then drops any result whose text ends in
 * ".svg", logging it and returning null.
 */
package com.solrerix.ui.core.common.formatter

import com.solrerix.core.common.data.UrlData

import javax.inject.Inject

import timber.log.Timber

class ImageUrlFormatter @Inject constructor(
    private val urlFormatter: IUrlFormatter
) : IImageUrlFormatter {

    override fun format(staticUrl: String, relativeUrl: String): UrlData? {
        var urlData = urlFormatter.format(staticUrl, relativeUrl)

        // A null result becomes the text "null", which passes the check and is returned as null.
        val url = urlData?.fullUrl.toString()
        if (url.endsWith(".svg")) {
            Timber.e("ImageUrlFormatter: Url \"${urlData?.fullUrl}\" isSVG")
            urlData = null
        }

        return urlData
    }
}
