/*
 * Shows one team row with a name, an optional flag image and a check mark. setViewObject fills
 * these views from a FavoriteTeamVO and ties the row's click to that team's id. setClickListener
 * only stores the callback, which is read at click time, so the two methods may be called in
 * either order.
 */
package com.meldalor.feature.favoriteteam.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.feature.favoriteteam.impl.fon.R
import com.google.android.material.textview.MaterialTextView

class FavoriteTeamWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val nameTv: MaterialTextView
    private val flagIv: ImageView
    private val checkIv: ImageView
    private var onClickListener: ((Int) -> Unit)? = null

    init {
        inflate(context, R.layout.v_favorite_team, this)
        nameTv = findViewById(R.id.name_tv)
        flagIv = findViewById(R.id.flag_iv)
        checkIv = findViewById(R.id.check_iv)

    }

    fun setViewObject(viewObject: FavoriteTeamVO) {
        nameTv.setText(viewObject.name)
        if (viewObject.flag != null) {
            flagIv.isVisible = true
        } else {
            // Making the view invisible rather than gone keeps its layout space, so the row does
            // not shift when a flag is absent.
            flagIv.isInvisible = true
        }
        viewObject.flag?.into(flagIv)
        if (viewObject.isFavorite) {
            checkIv.isVisible = true
        } else {
            checkIv.isInvisible = true
        }

        // Each bind replaces the previous click listener, so a click reports the id of the latest
        // bound view object.
        setOnClickListener { onClickListener?.invoke(viewObject.id) }
    }

    fun setClickListener(listener: ((Int) -> Unit)?) {
        onClickListener = listener
    }
}
