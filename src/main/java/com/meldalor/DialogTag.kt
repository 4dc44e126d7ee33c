/*
 * Single dialog tag constant, whose string value equals its own name.
 */
package com.meldalor

object DialogTag {
    const val PROGRESS = "PROGRESS"
}
