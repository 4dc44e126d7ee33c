/*
 * Shares for the win1, draw and win2 outcomes of one game.
 */
package com.meldalor.superexpress.api.domain.usecase.models

data class SuperexpressPercent(val win1: Double, val draw: Double, val win2: Double)
