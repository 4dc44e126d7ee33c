package com.meldalor.ui.viewmodel.impl

/**
 * Fixed zoom level that ClubsMapViewModel reports through defaultZoom.
 */
internal const val DEFAULT_ZOOM = 10.0f
