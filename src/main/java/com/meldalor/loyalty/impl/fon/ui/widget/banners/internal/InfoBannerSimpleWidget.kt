/*
 * Banner card that shows one image from an InfoEntityVO.Simple, opens its click URL when tapped,
 * and can be dismissed through the close control inherited from BaseBannerWidget. Epoxy sets the
 * two callbacks and the entity through the ModelProp setters and then calls afterPropsSet, which
 * binds everything in one pass. The setters only store values, so nothing on screen changes until
 * that call.
 */
package com.meldalor.loyalty.impl.fon.ui.widget.banners.internal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.solrerix.ui.core.common.vo.ImageManager
import com.meldalor.loyalty.commons.ui.vo.InfoEntityVO
import com.meldalor.loyalty.impl.fon.R
import com.meldalor.loyalty.impl.fon.ui.widget.outline.BannerOutlineProvider

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_MATCH_HEIGHT)
internal class InfoBannerSimpleWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBannerWidget(context, attrs, defStyleAttr) {
    private val backgroundView: View
    private val bannerIv: ImageView
    /**
     * These lateinit fields must all be set before afterPropsSet runs; reading one that is unset
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var onBannerClickedCallback: (url: String) -> Unit
    private lateinit var onBannerCloseClickedCallback: (bannerId: String) -> Unit
    private lateinit var entity: InfoEntityVO.Simple

    @ModelProp
    fun setOnBannerClickedCallback(onBannerClickedCallback: (url: String) -> Unit) {
        this.onBannerClickedCallback = onBannerClickedCallback
    }

    @ModelProp
    fun setOnBannerCloseClickedCallback(onBannerCloseClickedCallback: (bannerId: String) -> Unit) {
        this.onBannerCloseClickedCallback = onBannerCloseClickedCallback
    }

    @ModelProp
    fun acceptState(entity: InfoEntityVO.Simple) {
        this.entity = entity
    }

    @AfterPropsSet
    fun afterPropsSet() {
        // Both fallbacks clear state left over on a recycled view. A null image resets the picture
        // to transparent, and a null or blank URL removes the previous click listener. Example: a
        // clickUrl of "  " fails isNotBlank, so the banner becomes non-clickable.
        entity.image?.also { ImageManager.into(bannerIv, it) } ?: bannerIv.setImageResource(android.R.color.transparent)

        entity.clickUrl?.takeIf { it.isNotBlank() }?.also { clickUrl ->
            setOnClickListener {
                onBannerClickedCallback.invoke(clickUrl)
            }
        } ?: setOnClickListener(null)

        // The close lambda reads entity when it is clicked, so it reports the id of whichever
        // entity was bound most recently.
        setIsClosable(entity.isClosable) {
            onBannerCloseClickedCallback.invoke(entity.entityId)
        }
    }

    init {
        // The base init has already added the close container, so this content lands above it in
        // child order until setIsClosable brings the container forward.
        LayoutInflater
            .from(context)
            .inflate(
                R.layout.v_info_banner_simple,
                this,
                true
            )

        backgroundView = findViewById(R.id.background_view)
        bannerIv = findViewById(R.id.banner_iv)

        // Clipping to the outline makes the background follow the shape that the outline provider
        // defines.
        backgroundView.outlineProvider = BannerOutlineProvider()
        backgroundView.clipToOutline = true
    }
}
