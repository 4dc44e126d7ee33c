/*
 * Shows an identification status row with a fixed title, an optional status line and an optional
 * proceed button, on a ripple background. Callers must call setViewObject before afterPropsSet,
 * which wires the clicks and binds the texts in one pass. Calling afterPropsSet first fails,
 * because viewObject is lateinit.
 */
package com.meldalor.drawer.impl.ui.holder

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setTextColor
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.drawer.impl.R

class DrawerIdentStatusWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.v_drawer_ident_status, this)
        setBackgroundResource(R.drawable.ripple_bg_color_bg_content_100)
    }

    private val titleTv: TextView = findViewById(R.id.title_tv)
    private val statusTv: TextView = findViewById(R.id.status_tv)
    private val proceedBtn: TextView = findViewById(R.id.proceed_btn)

    private lateinit var viewObject: DrawerIdentStatusVO

    private var itemListener: (() -> Unit)? = null
    private var buttonListener: (() -> Unit)? = null

    fun setViewObject(viewObject: DrawerIdentStatusVO) {
        this.viewObject = viewObject
    }

    fun setOnItemClickListener(listener: (() -> Unit)?) {
        itemListener = listener
    }

    fun setOnButtonClickListener(listener: (() -> Unit)?) {
        buttonListener = listener
    }

    fun afterPropsSet() {
        // The handlers read the listener fields only when clicked, so listeners replaced after
        // this call still take effect.
        setOnClickListener { itemListener?.invoke() }
        proceedBtn.setOnClickListener { buttonListener?.invoke() }
        titleTv.setText(R.string.ident_status_title_2)
        statusTv.setTextOrMakeGone(viewObject.status)
        // Without a colour in the view object, the status text colour is left as it was.
        viewObject.statusColor?.let { statusTv.setTextColor(it) }
        proceedBtn.setTextOrMakeGone(viewObject.buttonText)
    }
}
