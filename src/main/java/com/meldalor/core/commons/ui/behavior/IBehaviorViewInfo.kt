/*
 * Exposes a single value, a view's height as an Int.
 */
package com.meldalor.core.commons.ui.behavior

interface IBehaviorViewInfo {
    val viewHeight: Int
}
