package com.meldalor.betting2.ui.widget

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.meldalor.android.extension.ui.findSuitableParentForBottomBar
import com.google.android.material.snackbar.BaseTransientBottomBar

class FastBetIndicatorBottomBar
constructor(
  parent: ViewGroup,
  val content: FastBetIndicator
) : BaseTransientBottomBar<FastBetIndicatorBottomBar>(parent, content, content) {

  // The indicator paints its own background, so the bar's default background and padding are
  // cleared to leave only the indicator visible.
  init {
    // hides background of original view
    getView().setBackgroundColor(Color.TRANSPARENT)
    // remove outside padding
    getView().setPadding(0, 0, 0, 0)
  }

  companion object {
    /**
     * Creates a custom content Snackbar, but which isn't yet shown.
     * @param view Any view, Snackbar will use this to find a suitable parent to hold content view
     */
    fun make(view: View, state: FastBetIndicatorStateVO?): FastBetIndicatorBottomBar {
      // This throws IllegalArgumentException if no parent in the view hierarchy can host the bar.
      return requireNotNull(view.findSuitableParentForBottomBar()) { "No suitable parent found from the given view" }.let { parent ->
        FastBetIndicator(parent.context)
          .apply {
            // A null state leaves the text as the layout defines it.
            if (state != null) {
              acceptState(state)
            }
          }
          .let { view -> FastBetIndicatorBottomBar(parent, view) }
          .apply { duration = BaseTransientBottomBar.LENGTH_INDEFINITE }
      }
    }
  }
}
