/*
 * Immutable value that wraps an Int-to-Int map and compares equal by its map.
 */
package com.meldalor.superexpress.tablet.transferevent

data class SuperexpressSelectedOutcomesFromAutobetEvent(
        val data: Map<Int, Int>
)
