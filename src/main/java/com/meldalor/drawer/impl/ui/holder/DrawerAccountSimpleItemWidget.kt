/*
 * Custom FrameLayout that shows a DrawerAccountSimpleItemVO through an inflated layout and reports
 * clicks on the whole row. Callers pass the data with setViewObject and may pass a listener, then
 * call afterPropsSet to bind the texts and the click handler.
 */
package com.meldalor.drawer.impl.ui.holder

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.drawer.impl.R

class DrawerAccountSimpleItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var listener: ((DrawerAccountSimpleItemVO) -> Unit)? = null
    /**
     * lateinit, so afterPropsSet called before setViewObject throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewObject: DrawerAccountSimpleItemVO

    private val titleTv: TextView
    private val subTitleTv: TextView
    private val descriptionTv: TextView

    init {
        inflate(context, R.layout.v_drawer_simple_account_item, this)
        setBackgroundResource(R.drawable.ripple_bg_color_bg_content_100)

        titleTv = findViewById(R.id.title_tv)
        subTitleTv = findViewById(R.id.subtitle_tv)
        descriptionTv = findViewById(R.id.description_tv)
    }

    fun setViewObject(viewObject: DrawerAccountSimpleItemVO) {
        this.viewObject = viewObject
    }

    fun setOnItemClickListener(listener: ((DrawerAccountSimpleItemVO) -> Unit)?) {
        this.listener = listener
    }

    /**
     * Binds the current view object's texts; call it again after each setViewObject.
     */
    fun afterPropsSet() {
        setOnClickListener {
            // Both the listener and the view object are read when the click happens, so later
            // setter calls take effect without rebinding.
            listener?.invoke(viewObject)
        }
        titleTv.setText(viewObject.title)
        subTitleTv.setTextOrMakeGone(viewObject.subTitle)
        descriptionTv.setTextOrMakeGone(viewObject.description)
    }
}
