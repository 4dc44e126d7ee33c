/*
 * Renders each option as a framed text view that subclasses fill in through bind. A tap on any
 * option view reports that option to the callback as a manual selection. Recycled views are
 * rebound instead of rebuilt.
 */
package com.meldalor.core.impl.fon.ui.widget.inputlayout.optionpicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.solrerix.ui.core.common.ext.setSelectableBackground
import com.meldalor.core.impl.fon.R
import com.google.android.material.textview.MaterialTextView

abstract class SimpleOptionPickerAdapter<I>(options: List<I>) : BaseOptionPickerAdapter<I>(options) {

    protected abstract fun bind(view: SimpleOptionView, option: I)

    override fun createOptionView(option: I, parent: ViewGroup, callback: IOptionPickerCallback<I>): View {
        val view = SimpleOptionView(parent.context).apply {
            bind(this, option)
            setOnClickListener { callback.selectOption(option, isSelectedManually = true) }
        }
        return view
    }

    override fun updateOptionView(option: I, convertView: View, callback: IOptionPickerCallback<I>): View {
        (convertView as SimpleOptionView).run {
            bind(this, option)
            setOnClickListener { callback.selectOption(option, isSelectedManually = true) }
        }
        return convertView
    }

    class SimpleOptionView(context: Context) : FrameLayout(context) {

        val contentTv: MaterialTextView

        init {
            LayoutInflater.from(context).inflate(R.layout.v_simple_option_view, this)
            setSelectableBackground()
            // requireViewById throws if the inflated layout lacks content_tv.
            contentTv = requireViewById(R.id.content_tv)
        }
    }
}
