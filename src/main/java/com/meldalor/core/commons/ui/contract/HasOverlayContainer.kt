/*
 * Implemented by components that can hand out a BaseFrameLayout to use as an overlay container.
 */
package com.meldalor.core.commons.ui.contract

import com.meldalor.core.commons.ui.viewgroup.BaseFrameLayout

interface HasOverlayContainer {
    fun getOverlayContainer(): BaseFrameLayout
}
