/*
 * Holds one shared constant: a pagination delay of 800, stored as a Long.
 */
package com.meldalor

object Delays {
    const val PAGINATION_DELAY = 800L
}
