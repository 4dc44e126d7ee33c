/*
 * Names the two screens, map and list, as singleton objects.
 */
package com.meldalor.feature.club.commons.ui.domain

sealed class Screen {

    object Map : Screen()

    object List : Screen()
}
