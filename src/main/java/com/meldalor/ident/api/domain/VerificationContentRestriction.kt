/*
 * Parcelable caption and description pair used in status description restrictions.
 */
package com.meldalor.ident.api.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerificationContentRestriction(
    val caption: String,
    val description: String
) : Parcelable
