package com.meldalor.feature.club.commons.ui.domain

/**
 * The two views of clubs: the map and the list.
 */
internal sealed class Screen {

    object Map : Screen()

    object List : Screen()
}
