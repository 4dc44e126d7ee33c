/*
 * Two singleton choices, one for the map screen and one for the list screen.
 */
package com.meldalor.club.ui.domain

sealed class Screen {

    object Map : Screen()

    object List : Screen()
}
