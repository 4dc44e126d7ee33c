/*
 * Contract for a picker's option source: it exposes the options, maps them to ids and positions,
 * and builds or rebinds each option's view, wiring its clicks to the given callback.
 */
package com.meldalor.core.impl.fon.ui.widget.inputlayout.optionpicker

import android.view.View
import android.view.ViewGroup

interface IOptionPickerAdapter<I> {

    val options: Collection<I>

    fun getOptionId(option: I): Long

    fun getOptionByPosition(position: Int): I?

    fun createOptionView(option: I, parent: ViewGroup, callback: IOptionPickerCallback<I>): View

    fun updateOptionView(
            option: I,
            convertView: View,
            callback: IOptionPickerCallback<I>
    ): View
}
