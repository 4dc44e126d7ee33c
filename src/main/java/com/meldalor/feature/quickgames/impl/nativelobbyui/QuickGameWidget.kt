/*
 * Renders one quick game tile inflated from quick_game_item, binding a QuickGameVO's caption, new
 * badge, game image and provider logo. Epoxy sets the view object and click callback as props,
 * then calls afterPropsSet, which installs the click handler. The handler reads the stored
 * viewObject and callback only when tapped, so it uses whatever was bound last.
 */
package com.meldalor.feature.quickgames.impl.nativelobbyui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.AfterPropsSet
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ImageManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.meldalor.feature.quickgames.impl.R

class QuickGameWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Receives caption then alias; while null, taps do nothing.
     */
    private var onQuickGameClickListener: ((caption: String, alias: String) -> Unit)? = null

    private val quickGameImage: ImageView
    private val providerLogo: ImageView
    private val isNewLabel: TextView
    private val caption: TextView
    /**
     * Assigned only in setViewObject; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewObject: QuickGameVO

    init {
        LayoutInflater.from(context).inflate(R.layout.quick_game_item, this)
        quickGameImage = findViewById(R.id.quick_game_image)
        providerLogo = findViewById(R.id.provider_logo)
        isNewLabel = findViewById(R.id.is_new_label)
        caption = findViewById(R.id.quick_game_caption)
    }

    fun setViewObject(viewObject: QuickGameVO) {
        this.viewObject = viewObject

        caption.text = viewObject.caption
        // Visibility is written only when it differs; GONE, not INVISIBLE, also frees the badge's
        // space.
        if(viewObject.isNew) {
            if (!isNewLabel.isVisible()) {
                isNewLabel.visibility = View.VISIBLE
            }
        } else {
            if (!isNewLabel.isGone()) {
                isNewLabel.visibility = View.GONE
            }
        }

        // Null URLs are mapped to "" so ImageManager is still called for both views; only the game
        // image is centre-cropped.
        ImageManager.into(
            quickGameImage,
            IImageVO.Url(viewObject.quickGameImageUrl?.fullUrl ?: "", transformation = CenterCrop())
        )
        ImageManager.into(
            providerLogo,
            IImageVO.Url(viewObject.providerLogoUrl?.fullUrl ?: "")
        )
    }

    /**
     * Only stores the callback; the listener set in afterPropsSet looks it up at click time, so
     * replacing it needs no new listener.
     */
    fun onQuickGameClickListener(onQuickGameClickListener: ((caption: String, alias: String) -> Unit)?) {
        this.onQuickGameClickListener = onQuickGameClickListener
    }

    /**
     * Epoxy calls this after props are applied, so the click lambda can rely on setViewObject
     * having run.
     */
    @AfterPropsSet
    fun afterPropsSet() {
        setOnClickListener { onQuickGameClickListener?.invoke(viewObject.caption, viewObject.alias) }
    }
}
