/*
 * Epoxy model view for a simple info banner. It shows an optional image over a background clipped
 * by BannerOutlineProvider, and makes the whole banner clickable when the entity has a click URL.
 * The generated InfoBannerSimpleWidget_ model calls the prop setters when binding. The click
 * handler reads the callback only when tapped, so the order in which the props are set does not
 * matter.
 */
package com.meldalor.loyalty.ui.widget.internal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.meldalor.R
import com.meldalor.core.ui.image.ImageManager
import com.meldalor.loyalty.ui.vo.InfoEntityVO
import com.meldalor.loyalty.impl.fon.ui.widget.outline.BannerOutlineProvider

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class InfoBannerSimpleWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseBannerWidget(context, attrs, defStyleAttr) {

    private lateinit var onBannerClickedCallback: (url: String) -> Unit

    private val backgroundView: View
    private val bannerIv: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.v_info_banner_simple, this, true)

        backgroundView = findViewById(R.id.background_view)
        bannerIv = findViewById(R.id.banner_iv)

        backgroundView.outlineProvider = BannerOutlineProvider()
        backgroundView.clipToOutline = true
    }

    /**
     * DoNotHash leaves the lambda out of model diffing, so a new callback instance alone does not
     * mark the model as changed.
     */
    @ModelProp(options = [ModelProp.Option.DoNotHash])
    fun setOnBannerClickedCallback(onBannerClickedCallback: (url: String) -> Unit) {
        this.onBannerClickedCallback = onBannerClickedCallback
    }

    @ModelProp
    fun acceptState(entity: InfoEntityVO.Simple) {
        // Setting a transparent image clears any picture left in a recycled view by an earlier
        // banner.
        if (entity.image == null) bannerIv.setImageResource(android.R.color.transparent)
        else ImageManager.into(bannerIv, entity.image)

        // Clearing the listener stops a recycled view from keeping the previous entity's click
        // handler.
        if (entity.clickUrl == null) setOnClickListener(null)
        else setOnClickListener { onBannerClickedCallback(entity.clickUrl) }
    }
}
