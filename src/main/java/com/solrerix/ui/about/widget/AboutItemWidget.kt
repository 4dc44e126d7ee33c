/*
 * Custom view for one About row. It inflates its layout into itself, shows the item's title and
 * forwards clicks on the container to an optional listener, passing the bound item.
 */
package com.solrerix.ui.about.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solrerix.ui.about.widget.databinding.VAboutItemBinding
import com.solrerix.ui.core.common.ext.setText

class AboutItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var onItemClickListener: ((item: AboutItemVO) -> Unit)? = null

    private val binding = VAboutItemBinding.inflate(LayoutInflater.from(context), this)

    fun setViewObject(viewObject: AboutItemVO) {
        binding.titleTv.setText(viewObject.title)
        // The listener is looked up when the click happens, so setting it after binding still
        // works; with no listener set, clicks do nothing.
        binding.itemContainerLl.setOnClickListener { onItemClickListener?.invoke(viewObject) }
    }

    fun setOnItemClickListener(onItemClickListener: ((item: AboutItemVO) -> Unit)? = null) {
        this.onItemClickListener = onItemClickListener
    }
}
