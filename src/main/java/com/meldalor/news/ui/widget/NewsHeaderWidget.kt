/*
 * Renders a news header with caption, public date and time, region, an optional win amount and an
 * optional large picture. acceptState binds one NewsHeaderVO, resolving texts against the view's
 * context and toggling visibility for the optional parts. The widget can be rebound with new
 * states, because every call sets each text and each visibility.
 */
package com.meldalor.news.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.image.ImageManager
import com.meldalor.core.ui.vo.ImageVO

class NewsHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val captionTv: TextView
    private val datetimeTv: TextView
    private val pictureIv: ImageView
    private val regionTv: TextView
    private val sumContainer: View
    private val winSumTv: TextView

    init {
        inflate(context, R.layout.v_news_header_widget, this)
        orientation = VERTICAL

        captionTv = findViewById(R.id.caption)
        datetimeTv = findViewById(R.id.datetime)
        pictureIv = findViewById(R.id.picture_iv)
        regionTv = findViewById(R.id.region)
        sumContainer = findViewById(R.id.sum_container)
        winSumTv = findViewById(R.id.win_sum)
    }

    fun acceptState(state: NewsHeaderVO) {
        // A missing caption, date or region shows as empty text instead of keeping the text from
        // an earlier state.
        captionTv.text = state.news.caption?.get(context).orEmpty()

        datetimeTv.text = state.news.datetimePublic?.get(context).orEmpty()

        regionTv.text = state.news.region?.get(context).orEmpty()

        // Visibility is written only when it differs from the current one. A null amount hides the
        // whole sum container.
        if (state.news.amount != null) {
            if (!sumContainer.isVisible) {
                sumContainer.visibility = View.VISIBLE
            }
        } else {
            if (!sumContainer.isGone) {
                sumContainer.visibility = View.GONE
            }
        }

        winSumTv.text = state.news.amount?.get(context)

        if (state.news.pictureLargeUrl == null) {
            if (!pictureIv.isGone) {
                pictureIv.visibility = View.GONE
            }
        } else {
            // Loads the large picture URL into the image view before making the view visible.
            ImageManager.into(
                pictureIv,
                ImageVO.Url(state.news.pictureLargeUrl)
            )

            if (!pictureIv.isVisible) {
                pictureIv.visibility = View.VISIBLE
            }
        }
    }
}
