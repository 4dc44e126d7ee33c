/*
 * Contract for a serializable view pager tab that exposes an Int name resource.
 */
package com.meldalor.data.controller.contract

import java.io.Serializable

interface IViewPagerTab : Serializable {
    val nameResId: Int
}
