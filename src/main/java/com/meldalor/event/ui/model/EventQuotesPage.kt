/*
 * Holds one page of quote view objects with its scroll target and display flags. The ids loading,
 * empty and error mark placeholder pages.
 */
package com.meldalor.event.ui.model

import com.meldalor.android.ui.vo.IViewObject

data class EventQuotesPage(
    val id: String,
    val items: List<IViewObject>,
    val scrollToPosition: Int? = null,
    val prefix: String = "",
    val showAnchors: Boolean = false,
    val areSubmarketsPresent: Boolean = false
) {
    fun isReservedPage(): Boolean {
        return id == "loading" ||
                id == "empty" ||
                id == "error"
    }
}
