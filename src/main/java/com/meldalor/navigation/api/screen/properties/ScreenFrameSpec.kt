/*
 * Parcelable pair of flags for whether a screen may affect the status and navigation bars.
 */
package com.meldalor.navigation.api.screen.properties

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScreenFrameSpec(
	val canAffectStatusBar: Boolean,
	val canAffectNavBar: Boolean
) : Parcelable
