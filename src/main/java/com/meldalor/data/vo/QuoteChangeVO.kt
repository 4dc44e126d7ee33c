/*
 * Pairs a quote id with the change markers for its parameter and its value.
 */
package com.meldalor.data.vo

import com.meldalor.core.ui.vo.Change

import java.io.Serializable

data class QuoteChangeVO(
    val id: Int,
    val paramChange: Change,
    val valueChange: Change
) : Serializable
