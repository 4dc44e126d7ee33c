/*
 * Receives a chosen option plus a flag for manual selection.
 */
package com.meldalor.core.widget

interface IOptionPickerCallback<I> {
    fun selectOption(option: I, isSelectedManually: Boolean)
}
