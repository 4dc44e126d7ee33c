package com.meldalor.core.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.solrerix.ui.core.common.ext.setSelectableBackground
import com.meldalor.R
import com.google.android.material.textview.MaterialTextView

/**
 * Option adapter whose every option is shown as one text line; subclasses only fill the text in.
 */
abstract class SimpleOptionPickerAdapter<I>(options: List<I>) : BaseOptionPickerAdapter<I>(options) {

    protected abstract fun bind(view: SimpleOptionView, option: I)

    override fun createOptionView(option: I, parent: ViewGroup, callback: IOptionPickerCallback<I>): View =
        SimpleOptionView(parent.context).apply {
            bind(this, option)
            setOnClickListener { callback.selectOption(option, isSelectedManually = true) }
        }

    override fun updateOptionView(option: I, convertView: View?, callback: IOptionPickerCallback<I>): View {
        val view = convertView as? SimpleOptionView ?: SimpleOptionView(convertView!!.context)
        bind(view, option)
        view.setOnClickListener { callback.selectOption(option, isSelectedManually = true) }
        return view
    }

    class SimpleOptionView(context: Context) : FrameLayout(context) {

        val contentTv: MaterialTextView

        init {
            LayoutInflater.from(context).inflate(R.layout.v_simple_option_view, this)
            setSelectableBackground()
            contentTv = findViewById(R.id.content_tv)
        }
    }
}
