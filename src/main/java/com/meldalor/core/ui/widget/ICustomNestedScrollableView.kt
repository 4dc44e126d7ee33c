package com.meldalor.core.ui.widget

/**
 * Allows views to halt the propagation of nested scroll up or down
 */
interface ICustomNestedScrollableView {
  /**
   * Returns whether this view lets nested scroll move its parent upward.
   */
  fun canPushParentScrollViewUp(): Boolean
  fun canPushParentScrollViewDown(): Boolean
  fun isScrolledToTop(): Boolean
  fun isScrolledToBottom(): Boolean
}
