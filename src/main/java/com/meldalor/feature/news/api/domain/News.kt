/*
 * Parcelable news item; only id is required, and every display field may be null.
 */
package com.meldalor.feature.news.api.domain

import android.os.Parcelable

import com.solrerix.ui.core.common.vo.IStringVO

import kotlinx.parcelize.Parcelize

@Parcelize
data class News(
    val id: String,
    val caption: IStringVO?,
    val datetimePublic: IStringVO?,
    val pictureLargeUrl: String?,
    val region: IStringVO?,
    val amount: IStringVO?,
    val body: String?,
    val button: Button?,
) : Parcelable {

    /**
     * Optional call-to-action; when present, both caption and url are required.
     */
    @Parcelize
    data class Button(
        val caption: IStringVO,
        val url: String
    ) : Parcelable
}
