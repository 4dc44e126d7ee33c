/*
 * Shared constants for the photo feature: a string key and a request code.
 */
package com.meldalor.photo.api

object PhotoConst {
    const val SOURCE_WIDGET_ID = "source_widget_id"

    const val REQUEST_CODE = 5
}
