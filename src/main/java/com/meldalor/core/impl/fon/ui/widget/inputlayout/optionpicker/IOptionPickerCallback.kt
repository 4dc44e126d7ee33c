/*
 * Notified with each chosen option and whether it counts as manual.
 */
package com.meldalor.core.impl.fon.ui.widget.inputlayout.optionpicker

interface IOptionPickerCallback<I> {
    fun selectOption(option: I, isSelectedManually: Boolean)
}
