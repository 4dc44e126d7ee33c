/*
 * Lets an adapter mark view types as sticky headers; by default none are.
 */
package com.meldalor.core.ui.view.adapter.decor

interface StickyAdapter {

  fun isStickyHeader(viewType: Int): Boolean = false

}
