/*
 * Turns touch scrolling on or off by consuming every touch event while scrolling is disabled.
 */
package com.solrerix.ui.core.common.ext

import android.widget.HorizontalScrollView
import android.widget.ScrollView

fun ScrollView.setScrollEnabled(isEnabled: Boolean) {
    setOnTouchListener { _, _ -> !isEnabled }
}

fun HorizontalScrollView.setScrollEnabled(isEnabled: Boolean) {
    setOnTouchListener { _, _ -> !isEnabled }
}
