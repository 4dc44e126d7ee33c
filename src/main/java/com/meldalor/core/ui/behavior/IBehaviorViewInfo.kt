/*
 * Exposes one read-only integer height for implementers to report.
 */
package com.meldalor.core.ui.behavior

interface IBehaviorViewInfo {
    val viewHeight: Int
}
