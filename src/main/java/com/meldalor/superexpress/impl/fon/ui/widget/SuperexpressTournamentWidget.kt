/*
 * Renders a tournament name, optionally preceded by a logo that loads asynchronously.
 * setViewObject stores the view object, and afterPropsSet then binds it. A null logo sets the name
 * at once; otherwise the loaded drawable becomes an inline image span in front of the name.
 */
package com.meldalor.superexpress.impl.fon.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.ImageManager
import com.meldalor.superexpress.impl.R

class SuperexpressTournamentWidget
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    // This block is declared before tournamentNameTv, so the layout is inflated before that
    // property's findViewById runs.
    init {
        inflate(context, R.layout.v_superexpress_tournament, this)
    }

    // setViewObject must assign this before afterPropsSet runs, because afterPropsSet reads it and
    // would otherwise throw.
    private lateinit var viewObject: SuperexpressTournamentVO
    private val tournamentNameTv: TextView = findViewById(R.id.tournament_name_tv)

    fun setViewObject(viewObject: SuperexpressTournamentVO) {
        this.viewObject = viewObject
    }

    fun afterPropsSet() {
        val logo = viewObject.logo

        if (logo == null) {
            tournamentNameTv.setText(viewObject.tournamentName)
        } else {
            // The name text stays unchanged until the image loads. The callback is ignored if a
            // later setViewObject replaced the view object before the image arrived.
            val boundViewObject = viewObject
            ImageManager.into(logo, dip(12), dip(9)) { logoDrawable ->
                if (viewObject !== boundViewObject) return@into
                tournamentNameTv.setText(composeName(viewObject.tournamentName.get(context), logoDrawable))
            }
        }
    }

    // The leading placeholder character is replaced by the logo image span.
    private fun composeName(
        name: String,
        logo: Drawable? = null
    ): CharSequence {
        // A null drawable falls back to the bare name, with no span.
        if (logo == null) return name

        // Index 0 holds the placeholder that the span covers, and the two spaces separate the logo
        // from the name.
        return SpannableString("1  $name").also {
            // ImageSpan draws the drawable within its bounds, so the bounds are set to the
            // drawable's intrinsic size.
            logo.setBounds(0, 0, logo.intrinsicWidth, logo.intrinsicHeight)

            it.setSpan(
                ImageSpan(logo, ImageSpan.ALIGN_BASELINE),
                0,
                1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }
}
