package com.meldalor.core.util.extensions

import android.view.View
import android.widget.TextView
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.vo.StringVO

fun TextView.setText(vo: StringVO) {
    text = vo.get(context)
}

fun TextView.setText(vo: com.meldalor.core.ui.vo.StringVO) {
    text = vo.get(context)
}

fun TextView.setTextColor(color: ColorVO) = setTextColor(color.get(context))

/**
 * A null text hides the view but keeps its place in the layout.
 */
fun TextView.setTextOrMakeInvisible(vo: StringVO?) {
    if (vo == null) {
        visibility = View.INVISIBLE
    } else {
        text = vo.get(context)
        visibility = View.VISIBLE
    }
}

fun TextView.setTextOrMakeGone(vo: StringVO?) {
    if (vo == null) {
        visibility = View.GONE
    } else {
        text = vo.get(context)
        visibility = View.VISIBLE
    }
}
