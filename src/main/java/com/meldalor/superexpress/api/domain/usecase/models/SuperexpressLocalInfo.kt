/*
 * Locally stored state of a draw: its id and a map of selected outcomes.
 */
package com.meldalor.superexpress.api.domain.usecase.models

data class SuperexpressLocalInfo(val id: Int, val selectedOutcomes: Map<Int, Int>)
