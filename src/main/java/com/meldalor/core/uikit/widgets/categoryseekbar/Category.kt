/*
 * Immutable pairing of a label's text with an arbitrary caller-supplied payload.
 */
package com.meldalor.core.uikit.widgets.categoryseekbar

data class Category(val name: String, val payload: Any)
