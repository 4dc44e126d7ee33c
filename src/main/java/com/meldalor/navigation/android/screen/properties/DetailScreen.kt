/*
 * Either keeps the current detail screen or names a fragment screen to show, and here the
 * same-screen policy is required.
 */
package com.meldalor.navigation.android.screen.properties

import com.meldalor.navigation.android.screen.AppScreen

sealed class DetailScreen {
    object Retain : DetailScreen()
    data class Screen(
        val screen: AppScreen.FragmentScreen<*, *>,
        val policy: OverrideSameScreenPolicy,
    ) : DetailScreen()
}
