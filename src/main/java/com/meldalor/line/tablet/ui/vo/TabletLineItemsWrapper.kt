/*
 * Holds a list of tablet line rows as one Serializable data object.
 */
package com.meldalor.line.tablet.ui.vo

import java.io.Serializable

data class TabletLineItemsWrapper(val items: List<TabletLineItemVO>) : Serializable
