/*
 * Contract for turning a static host and a relative path into image UrlData, or null.
 */
package com.solrerix.ui.core.common.formatter

import com.solrerix.core.common.data.UrlData

interface IImageUrlFormatter {
    fun format(staticUrl: String, relativeUrl: String): UrlData?
}
