/*
 * Closed set of three stateless cases, Root, Forward and Replace, for how a screen is opened.
 */
package com.meldalor.navigation.android.screen.properties

sealed class OpenScreenBehavior {
    object Root : OpenScreenBehavior()
    object Forward : OpenScreenBehavior()
    object Replace : OpenScreenBehavior()
}
