/*
 * Renders a SendCodeHeaderVO into an inflated header layout, and each setViewObject call
 * overwrites the title and login views.
 */
package com.solrerix.ui.password_recovery.widget.sendcode

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.password_recovery.widget.databinding.VSendCodeHeaderBinding

/**
 * View to display send code header.
 * Shows title and login, if any.
 */
class SendCodeHeaderWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflating with this widget as the parent makes binding usable right after construction.
     */
    private val binding: VSendCodeHeaderBinding = VSendCodeHeaderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * @param viewObject which describe widget.
     */
    fun setViewObject(viewObject: SendCodeHeaderVO) {
        binding.titleTv.setText(viewObject.title)
        // login is nullable, so it goes through setTextOrMakeGone rather than setText.
        binding.loginTv.setTextOrMakeGone(viewObject.login)
    }
}
