/*
 * Base item decoration that exposes optional callbacks for when a sticky header is shown (with its
 * position) or hidden.
 */
package com.meldalor.core.ui.view.adapter.decor

import androidx.recyclerview.widget.RecyclerView

abstract class AbstractHideableStickyHeader : RecyclerView.ItemDecoration() {

  var onShowHeader: ((position: Int) -> Unit)? = null
  var onHideHeader: (() -> Unit)? = null

}
