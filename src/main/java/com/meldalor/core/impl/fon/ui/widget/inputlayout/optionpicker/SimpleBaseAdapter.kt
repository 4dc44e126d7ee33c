/*
 * Adapts an IOptionPickerAdapter to Android's BaseAdapter so a popup list can show it; the options
 * adapter creates or rebinds every view and gives each one the shared selection callback.
 */
package com.meldalor.core.impl.fon.ui.widget.inputlayout.optionpicker

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

class SimpleBaseAdapter<I>(private val callback: IOptionPickerCallback<I>) : BaseAdapter() {

    private var optionsAdapter: IOptionPickerAdapter<I>? = null

    val itemCount: Int get() = optionsAdapter?.options?.size ?: 0

    fun update(optionsAdapter: IOptionPickerAdapter<I>) {
        this.optionsAdapter = optionsAdapter
        // Tells any attached list to redraw with the new options.
        this.notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return optionsAdapter?.options?.size ?: 0
    }

    override fun getItem(position: Int): I = optionsAdapter?.getOptionByPosition(position)!!

    fun getAllItems(): Collection<I>? {
        return optionsAdapter?.options
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, not the options adapter's getOptionId values.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return if (convertView == null) {
            // A null convertView means a new view is needed; otherwise the recycled one is
            // rebound.
            optionsAdapter?.createOptionView(getItem(position), parent!!, callback)!!
        } else {
            optionsAdapter?.updateOptionView(getItem(position), convertView, callback)!!
        }
    }
}
