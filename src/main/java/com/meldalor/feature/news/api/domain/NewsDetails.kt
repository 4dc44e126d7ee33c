/*
 * Parcelable news-details request: either just an id, or a complete News object.
 */
package com.meldalor.feature.news.api.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class NewsDetails : Parcelable {
    @Parcelize
    class ById(val id: String) : NewsDetails()

    @Parcelize
    class ByNews(val news: News) : NewsDetails()
}
