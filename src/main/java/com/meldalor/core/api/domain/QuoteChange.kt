/*
 * Serializable record pairing a quote id with its parameter and value changes.
 */
package com.meldalor.core.api.domain

import com.meldalor.core.api.ui.Change
import java.io.Serializable

data class QuoteChange(
    val id: Int,
    val paramChange: Change,
    val valueChange: Change,
) : Serializable
