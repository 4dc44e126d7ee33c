/*
 * Switches the drawer header between its signed-in and signed-out widget pairs according to a
 * DrawerHeaderState. For an authorized state, the authorized widgets receive the state and are
 * then shown, while the unauthorized pair is hidden. An unauthorized state does the reverse
 * without passing any data to the widgets. Each visibility is assigned only when it differs from
 * the target value.
 */
package com.meldalor.drawer.ui.internal

import android.view.View
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.drawer.ui.data.DrawerHeaderState
import com.meldalor.drawer.ui.widget.AuthorizedHeaderBottomWidget
import com.meldalor.drawer.ui.widget.AuthorizedHeaderTopWidget
import com.meldalor.drawer.ui.widget.UnauthorizedHeaderBottomWidget
import com.meldalor.drawer.ui.widget.UnauthorizedHeaderTopWidget

internal object DrawerFragmentUtil {
    fun updateHeaderState(
        headerState: DrawerHeaderState,
        unauthorizedHeaderTopWidget: UnauthorizedHeaderTopWidget,
        unauthorizedHeaderBottomWidget: UnauthorizedHeaderBottomWidget,
        authorizedHeaderTopWidget: AuthorizedHeaderTopWidget,
        authorizedHeaderBottomWidget: AuthorizedHeaderBottomWidget
    ) {
        // A state that is neither Authorized nor Unauthorized falls through both branches and
        // leaves all four widgets unchanged.
        if (headerState is DrawerHeaderState.Authorized) {
            // State is pushed before the widgets are made visible, so they appear already filled
            // with the new data.
            authorizedHeaderTopWidget.acceptState(headerState)
            authorizedHeaderBottomWidget.acceptState(headerState)
            if (!unauthorizedHeaderTopWidget.isGone) {
                unauthorizedHeaderTopWidget.visibility = View.GONE
            }
            if (!unauthorizedHeaderBottomWidget.isGone) {
                unauthorizedHeaderBottomWidget.visibility = View.GONE
            }
            if (!authorizedHeaderTopWidget.isVisible) {
                authorizedHeaderTopWidget.visibility = View.VISIBLE
            }
            if (!authorizedHeaderBottomWidget.isVisible) {
                authorizedHeaderBottomWidget.visibility = View.VISIBLE
            }
        } else if (headerState is DrawerHeaderState.Unauthorized) {
            // The unauthorized widgets receive no state here; only their visibility changes.
            if (!unauthorizedHeaderTopWidget.isVisible) {
                unauthorizedHeaderTopWidget.visibility = View.VISIBLE
            }
            if (!unauthorizedHeaderBottomWidget.isVisible) {
                unauthorizedHeaderBottomWidget.visibility = View.VISIBLE
            }
            if (!authorizedHeaderTopWidget.isGone) {
                authorizedHeaderTopWidget.visibility = View.GONE
            }
            if (!authorizedHeaderBottomWidget.isGone) {
                authorizedHeaderBottomWidget.visibility = View.GONE
            }
        }
    }
}
