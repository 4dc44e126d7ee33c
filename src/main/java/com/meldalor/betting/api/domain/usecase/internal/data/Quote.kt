/*
 * Holds from, an optional to and a Change direction; as a plain class it is compared by reference.
 */
package com.meldalor.betting.api.domain.usecase.internal.data

import com.meldalor.core.api.ui.Change

class Quote(
    val from: Double,
    val to: Double?,
    val direction: Change
)
