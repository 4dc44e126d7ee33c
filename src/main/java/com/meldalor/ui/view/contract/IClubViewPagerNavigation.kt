/*
 * Declares a move to the map and a read-only isFindMe flag.
 */
package com.meldalor.ui.view.contract

interface IClubViewPagerNavigation {

    fun moveToMap()
    val isFindMe: Boolean
}
