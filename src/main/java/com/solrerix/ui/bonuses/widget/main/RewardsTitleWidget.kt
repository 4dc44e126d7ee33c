/*
 * Shows a rewards header: a title text and two filter widgets, active and archive, both filled
 * from one RewardsTitleVO. For each filter, setViewObject binds its view object, wires its click
 * to report that filter's type, then calls afterPropsSet. The outer listener may be set before or
 * after binding, because each click reads the field only when it fires.
 */
package com.solrerix.ui.bonuses.widget.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solrerix.ui.bonuses.widget.databinding.VRewardsTitleBinding
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.core.impl.fon.ui.widget.FilterType

class RewardsTitleWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = VRewardsTitleBinding.inflate(LayoutInflater.from(context), this)

    /**
     * While this is null, filter clicks are silently dropped.
     */
    private var onFilterClickListener: ((FilterType<*>) -> Unit)? = null

    fun setViewObject(viewObject: RewardsTitleVO) {
        binding.titleTv.setText(viewObject.title)
        binding.activeFw.setViewObject(viewObject.activeVO)
        binding.activeFw.setFilterClickListener {
            onFilterClickListener?.invoke(viewObject.activeVO.filterType)
        }
        // Called only after this filter's view object and click lambda are set.
        binding.activeFw.afterPropsSet()

        binding.archiveFw.setViewObject(viewObject.archiveVO)
        binding.archiveFw.setFilterClickListener {
            onFilterClickListener?.invoke(viewObject.archiveVO.filterType)
        }
        binding.archiveFw.afterPropsSet()
    }

    fun setOnFilterClickListener(onFilterClickListener: ((FilterType<*>) -> Unit)?) {
        this.onFilterClickListener = onFilterClickListener
    }
}
