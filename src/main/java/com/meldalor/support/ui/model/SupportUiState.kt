/*
 * Holds the support screen's page list, the optional selected page index, and a flag that forces a
 * redraw.
 */
package com.meldalor.support.ui.model

data class SupportUiState(
    val pages: List<Page>,
    val selectedIndex: Int?,
    val forceUiUpdate: Boolean = false,
) {

    sealed class Page {

        object Chat : Page()

        object Tickets2 : Page()

        object Contacts : Page()
    }
}
