/*
 * Holds a title and layout resource beside a Parcelable payload, covariant in T.
 */
package com.meldalor.core.data

import android.os.Parcelable

data class FilterItem<out T : Parcelable>(
    val title: String,
    val layoutRes: Int,
    val payload: T
)
