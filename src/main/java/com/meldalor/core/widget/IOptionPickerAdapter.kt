/*
 * Contract for picker adapters: list options, give each an id, fetch one by position, and create
 * or refresh its view with a selection callback.
 */
package com.meldalor.core.widget

import android.view.View
import android.view.ViewGroup

interface IOptionPickerAdapter<I> {
    fun getOptions(): Collection<I>
    fun getOptionId(option: I): Long
    fun getOptionByPosition(position: Int): I
    fun createOptionView(option: I, parent: ViewGroup, callback: IOptionPickerCallback<I>): View
    fun updateOptionView(option: I, convertView: View?, callback: IOptionPickerCallback<I>): View
}
