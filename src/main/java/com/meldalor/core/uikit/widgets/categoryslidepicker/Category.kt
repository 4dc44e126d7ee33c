/*
 * Holds a category's shown title and an untyped payload; equality compares both.
 */
package com.meldalor.core.uikit.widgets.categoryslidepicker

data class Category(
    val name: String,
    val payload: Any
)
