/*
 * Backs the picker with a fixed list: an option's id is its index (the first match, or -1 if
 * absent), and a position indexes the list directly.
 */
package com.meldalor.core.impl.fon.ui.widget.inputlayout.optionpicker

abstract class BaseOptionPickerAdapter<I>(options: List<I>) :
        IOptionPickerAdapter<I> {

    private val optionList = options

    override val options: Collection<I> get() = optionList

    override fun getOptionId(option: I): Long {
        return optionList.indexOf(option).toLong()
    }

    override fun getOptionByPosition(position: Int): I {
        return optionList[position]
    }
}
