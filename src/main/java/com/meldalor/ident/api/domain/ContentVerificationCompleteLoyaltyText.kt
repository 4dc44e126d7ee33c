/*
 * Parcelable wrapper holding one text string for passing between Android components.
 */
package com.meldalor.ident.api.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentVerificationCompleteLoyaltyText(val text: String) : Parcelable
