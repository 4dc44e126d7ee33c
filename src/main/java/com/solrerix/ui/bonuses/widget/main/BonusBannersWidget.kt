package com.solrerix.ui.bonuses.widget.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solrerix.ui.bonuses.widget.databinding.VBonusBannersBinding
import com.solrerix.ui.core.common.ext.setText

/**
 * A titled carousel of bonus banners. A tap reports the banner's id and its link; banners without
 * a link (bonus templates) report null, so their details open instead.
 */
class BonusBannersWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = VBonusBannersBinding.inflate(LayoutInflater.from(context), this)

    private var onBonusBannerClickListener: ((String, String?) -> Unit)? = null

    init {
        binding.bannersWidget.init(
            onBannerClickedCallback = { entityId, url, _ ->
                onBonusBannerClickListener?.invoke(entityId, url.takeIf { it.isNotEmpty() })
            },
            onBannerCloseClickedCallback = { }
        )
    }

    fun setViewObject(viewObject: BonusBannersVO) {
        binding.titleTv.setText(viewObject.title)
        binding.bannersWidget.acceptBannersState(viewObject.bannersState)
    }

    fun setOnBonusBannerClickListener(onBonusBannerClickListener: ((String, String?) -> Unit)?) {
        this.onBonusBannerClickListener = onBonusBannerClickListener
    }
}
