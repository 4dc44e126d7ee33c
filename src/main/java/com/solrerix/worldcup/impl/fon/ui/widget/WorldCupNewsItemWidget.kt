/*
 * Shows one news card. It binds the image and title from a WorldCupNewsItemVO and passes clicks on
 * the whole card to a callback that can be set separately.
 */
package com.solrerix.worldcup.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.worldcup.impl.fon.R

class WorldCupNewsItemWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val image: ImageView
    private val title: TextView

    /**
     * Read when a click happens rather than at bind time, so it may be set before or after
     * setViewObject.
     */
    private var onItemClickListener: ((WorldCupNewsItemVO) -> Unit)? = null

    init {
        inflate(context, R.layout.v_world_cup_news_item, this)

        image = findViewById(R.id.image)
        title = findViewById(R.id.title)
    }

    fun setViewObject(viewObject: WorldCupNewsItemVO) {

        viewObject.image.into(image)
        title.setText(viewObject.title)

        // Each bind replaces the card's click listener, so a click reports the item bound last.
        setOnClickListener {
            onItemClickListener?.invoke(viewObject)
        }
    }

    /**
     * Passing null makes card clicks do nothing.
     */
    fun setOnItemClickListener(onItemClickListener: ((WorldCupNewsItemVO) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }
}
