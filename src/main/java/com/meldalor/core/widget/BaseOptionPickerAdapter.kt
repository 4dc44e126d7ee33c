/*
 * Backs picker lookups with a fixed list, leaving view creation and updates to subclasses.
 */
package com.meldalor.core.widget

abstract class BaseOptionPickerAdapter<I>(
    private val options: List<I>
) : IOptionPickerAdapter<I> {

    override fun getOptions(): Collection<I> = options

    /**
     * Equal options share the first index; an absent option gives -1.
     */
    override fun getOptionId(option: I): Long = options.indexOf(option).toLong()

    override fun getOptionByPosition(position: Int): I = options[position]
}
