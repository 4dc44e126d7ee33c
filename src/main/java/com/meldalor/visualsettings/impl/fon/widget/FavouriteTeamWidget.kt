/*
 * An Epoxy row view for a favourite team, from which Epoxy generates a model class. Binding a
 * FavouriteTeamVO sets the name text and shows or hides the flag image. A missing flag makes the
 * image INVISIBLE rather than GONE, so the row keeps the flag's space.
 */
package com.meldalor.visualsettings.impl.fon.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.visualsettings.impl.api.R
import com.google.android.material.textview.MaterialTextView

@ModelView(
        autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
internal class FavouriteTeamWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val nameTv: MaterialTextView
    private val flagIv: ImageView

    init {
        inflate(context, R.layout.v_settings_favourite_team, this)

        nameTv = findViewById(R.id.name_tv)
        flagIv = findViewById(R.id.flag_iv)
    }

    @ModelProp
    fun setViewObject(viewObject: FavouriteTeamVO) {
        nameTv.setText(viewObject.name)
        // Visibility is written only when it differs, which skips needless updates when a row is
        // rebound.
        if (viewObject.flag != null) {
            if (!flagIv.isVisible) flagIv.visibility = View.VISIBLE
        } else {
            if (!flagIv.isInvisible) flagIv.visibility = View.INVISIBLE
        }
        // With a null flag nothing is loaded, and flagIv stays hidden.
        viewObject.flag?.into(flagIv)
    }
}
