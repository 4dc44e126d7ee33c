/*
 * Holds one marker's start and end offsets; either may be null.
 */
package com.meldalor.feature.helpcenter.commons.network.dto

class HelpCenterMarkerDTO(
    val markerStart: Int?,
    val markerEnd: Int?,
)
