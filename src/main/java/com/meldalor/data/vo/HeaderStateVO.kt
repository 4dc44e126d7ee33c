/*
 * Serializable header state carrying only iconResId, compared by value.
 */
package com.meldalor.data.vo

import java.io.Serializable

data class HeaderStateVO(val iconResId: Int) : Serializable
