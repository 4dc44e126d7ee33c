/*
 * Parcelable holder of one-time deposit and withdrawal limits and a monthly operations limit, all
 * as nullable strings.
 */
package com.meldalor.data.dto

import android.os.Parcelable

@kotlinx.parcelize.Parcelize
data class RestrictionLimitsVO(
    val depositOneTimeLimit: String?,
    val withdrawalOneTimeLimit: String?,
    val operationsPerMonthLimit: String?
) : Parcelable
