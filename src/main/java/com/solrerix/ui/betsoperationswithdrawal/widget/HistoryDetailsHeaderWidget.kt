/*
 * FrameLayout that shows a history details header. Its layout binding is inflated into the view
 * itself at construction, so both text views exist before setViewObject copies a
 * HistoryDetailsHeaderVO's name and optional date into them. JvmOverloads provides the
 * constructors needed when the view is inflated from XML.
 */
package com.solrerix.ui.betsoperationswithdrawal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solrerix.ui.betsoperationswithdrawal.widget.databinding.VHistoryDetailsHeaderBinding
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone

class HistoryDetailsHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = VHistoryDetailsHeaderBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Safe to call repeatedly: the name always replaces the text, while the nullable date is
     * handed to setTextOrMakeGone.
     */
    fun setViewObject(viewObject: HistoryDetailsHeaderVO) {
        binding.nameTv.setText(
            viewObject.name
        )
        binding.dateTv.setTextOrMakeGone(
            viewObject.date
        )
    }
}
