/*
 * Renders one account info row with a title, optional info text and a copy icon, and passes the
 * info text to a listener on tap. setViewObject must come before afterPropsSet, which reads the
 * lateinit object and would otherwise throw. The listener may be set in any order because it is
 * read only at tap time. afterPropsSet applies visibility and click handling from isClickable, so
 * it must be run again after each new view object.
 */
package com.meldalor.drawer.impl.ui.holder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.drawer.impl.R

class DrawerAccountInfoItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var viewObject: DrawerAccountInfoItemVO
    private var listener: ((info: String) -> Unit)? = null

    private val titleTv: TextView
    private val infoTv: TextView
    private val copyIv: ImageView

    init {
        inflate(context, R.layout.v_drawer_account_info_item, this)
        setBackgroundResource(R.drawable.ripple_bg_color_bg_content_100)
        titleTv = findViewById(R.id.title_tv)
        infoTv = findViewById(R.id.info_tv)
        copyIv = findViewById(R.id.copy_iv)
    }

    fun setViewObject(viewObject: DrawerAccountInfoItemVO) {
        this.viewObject = viewObject
    }

    fun setOnItemClickListener(listener: ((info: String) -> Unit)?) {
        this.listener = listener
    }

    fun afterPropsSet() {
        titleTv.setText(viewObject.title)
        infoTv.setTextOrMakeGone(viewObject.info)
        // The copy icon is shown only for clickable items
        if (viewObject.isClickable) {
            // Visibility is written only when it would change.
            if (!copyIv.isVisible) {
                copyIv.visibility = View.VISIBLE
            }
        } else if (!copyIv.isGone) {
            copyIv.visibility = View.GONE
        }
        // A non-clickable item set after a clickable one clears the earlier click listener and
        // clickable state here.
        if (viewObject.isClickable) {
            // Resolves the info string with the view's context at tap time; registering a listener
            // also makes the view clickable.
            setOnClickListener { listener?.invoke(viewObject.info.get(context)) }
        } else {
            setOnClickListener(null)
            isClickable = false
        }
    }
}
