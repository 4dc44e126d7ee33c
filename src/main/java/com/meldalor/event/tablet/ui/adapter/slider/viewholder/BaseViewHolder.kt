/*
 * Base class for slider view holders. The item view comes from an IViewCreator at construction,
 * bind fills it for one translation variant, and onAttach and onDetach do nothing unless a
 * subclass overrides them.
 */
package com.meldalor.event.tablet.ui.adapter.slider.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.meldalor.event.tablet.ui.vo.FloatingEventTranslationVO
import com.meldalor.top.ui.adapter.IViewCreator

abstract class BaseViewHolder<VO : FloatingEventTranslationVO>(
    viewCreator: IViewCreator
) : RecyclerView.ViewHolder(viewCreator.createView()) {

    abstract fun bind(state: VO)

    open fun onAttach() = Unit

    open fun onDetach() = Unit
}
