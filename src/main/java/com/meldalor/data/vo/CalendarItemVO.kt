package com.meldalor.data.vo

import java.io.Serializable
import java.util.Calendar

/**
 * A serializable calendar date paired with whether it is selected.
 */
data class CalendarItemVO(val calendar: Calendar, val isSelected: Boolean) : Serializable
