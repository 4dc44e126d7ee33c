/*
 * Shows a horizontal Epoxy list of favorite sums with a settings button at its end, and rebuilds
 * the list each time a non-null view object is assigned. Building adds, for each sum, an item
 * model and then a 4 dip vertical divider, and finally one set-up button. Clicks go to the two
 * nullable listener properties, which are read only at click time, so they can be assigned before
 * or after viewObject. The init block inflates the layout and sets the horizontal layout manager.
 */
package com.meldalor.payments.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.vo.ISizeVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.form.impl.fon.sdklegacy.model.FavoriteSumsItemVO
import com.meldalor.form.impl.fon.sdklegacy.model.FavoriteSumsVO
import com.meldalor.payments.impl.fon.R

class FavoriteSumsWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var viewObject: FavoriteSumsVO? = null
        set(newValue) {
            field = newValue
            // Assigning null stores null but does not rebuild, so the last built models stay on
            // screen.
            newValue?.run {
                itemsRcv.withModels {
                    sums.forEachIndexed { index, item ->
                        FavoriteSumsItemWidgetModel_()
                            .id(item.id)
                            .viewObject(item)
                            .onItemClickListener {
                                // The listener property is looked up when the click happens, so
                                // replacing it later takes effect without a rebuild.
                                onFavoriteSumsItemClickListener?.invoke(it)
                            }
                            .addTo(this)
                        // Divider ids come from the list index ("divider_0", "divider_1", …), so
                        // each divider gets a distinct id. A divider also follows the last sum,
                        // which spaces it from the set-up button.
                        val divider = DividerVO.Vertical("divider_$index", width = ISizeVO.Dip(4))
                        DividerWidget_()
                            .id(divider.id)
                            .acceptState(divider)
                            .addTo(this)
                    }
                    val setUpButton = FavoriteSumsSetUpButtonVO()
                    FavoriteSumsSetUpButtonWidgetModel_()
                        .id(setUpButton.id)
                        .viewObject(setUpButton)
                        .onItemClickListener { onFavoriteSumsSettingsClickListener?.invoke() }
                        .addTo(this)
                }
            }
        }


    var onFavoriteSumsItemClickListener: ((FavoriteSumsItemVO) -> Unit)? = null
    var onFavoriteSumsSettingsClickListener: (() -> Unit)? = null
    private val itemsRcv: EpoxyRecyclerView

    init {
        inflate(context, R.layout.v_favorite_sums, this)
        itemsRcv = findViewById(R.id.items)
        itemsRcv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }
}
