/*
 * Shows a vertical layout holding a horizontal PagerCarousel and fills it with banner models built
 * from a list of view objects. Callers must call init with the click callback before passing a
 * non-empty list to updateLoyaltyEntities, because every model is given that lateinit callback
 * while the models are built. Each entity is matched by type to one of three generated banner
 * models. Ids are prefixed per type, so a promo and an info item with the same number still get
 * distinct ids.
 */
package com.meldalor.loyalty.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldalor.R
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.loyalty.ui.vo.InfoEntityVO
import com.meldalor.loyalty.ui.vo.LoyaltyEntityVO
import com.meldalor.loyalty.ui.widget.internal.InfoBannerSimpleWidget_
import com.meldalor.loyalty.ui.widget.internal.InfoBannerWithTemplateWidget_
import com.meldalor.loyalty.ui.widget.internal.LoyaltyBannerWidget_

class BannersWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseLinearLayout(context, attrs, defStyleAttr), IBannersWidget {

    /**
     * Read while building models, so building them before init throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var onBannerClickedCallback: (url: String) -> Unit

    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val carousel: PagerCarousel

    /**
     * Holds the list most recently passed to updateLoyaltyEntities, including an empty one.
     */
    private var lastKnownEntities: List<IViewObject> = listOf()

    init {
        LayoutInflater.from(context).inflate(R.layout.v_loyalty_progesses, this, true)

        orientation = LinearLayout.VERTICAL

        carousel = findViewById(R.id.entities_carousel)
        carousel.layoutManager = layoutManager
        // Puts 12 dp of spacing between neighbouring banners.
        carousel.setItemSpacingDp(12)
    }

    override fun init(onBannerClickedCallback: (url: String) -> Unit) {
        this.onBannerClickedCallback = onBannerClickedCallback
    }

    override fun updateLoyaltyEntities(entities: List<IViewObject>) {
        lastKnownEntities = entities

        // An empty list clears the carousel outright instead of building an empty model set.
        if (entities.isEmpty()) carousel.clear()
        else carousel.withModels {
            for (item in entities) {
                // This `when` has no else branch, so an entity of any other type adds no model and
                // is silently left out of the carousel. Example: promoId 5 gives "promo_5", and a
                // Simple entity with id 5 gives "info_s_5".
                when (item) {
                    is LoyaltyEntityVO.Banner -> LoyaltyBannerWidget_()
                            .id("promo_${item.promoId}")
                            .acceptState(item)
                            .onBannerClickedCallback(onBannerClickedCallback)
                            .addTo(this)

                    is InfoEntityVO.Simple -> InfoBannerSimpleWidget_()
                            .id("info_s_${item.id}")
                            .acceptState(item)
                            .onBannerClickedCallback(onBannerClickedCallback)
                            .addTo(this)

                    is InfoEntityVO.WithTemplate -> InfoBannerWithTemplateWidget_()
                            .id("info_t_${item.id}")
                            .acceptState(item)
                            .onBannerClickedCallback(onBannerClickedCallback)
                            .addTo(this)
                }
            }
        }
    }
}
