/*
 * Composite row of a switch with a title and a subtitle, inflated from a layout and configured
 * either from XML attributes or through setters. isChecked and the checked-change listener go
 * straight to the inner switch, and setEnabled passes on to all three children so they change
 * state together.
 */
package com.meldalor.core.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.R

class SwitchWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val switchBtn: SwitchCompat
    private val titleTv: TextView
    private val subtitleTv: TextView

    var isChecked: Boolean
        get() = switchBtn.isChecked
        set(value) { switchBtn.isChecked = value }

    init {
        LayoutInflater.from(context).inflate(R.layout.v_switch, this, true)
        switchBtn = requireViewById(R.id.switch_btn)
        titleTv = requireViewById(R.id.title_tv)
        subtitleTv = requireViewById(R.id.subtitle_tv)

        // Reads the SwitchWidget styleable. Title and subtitle are applied only when present, and
        // checked defaults to false. recycle sits in finally so the TypedArray is returned even if
        // a read throws.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SwitchWidget,
            0, 0
        ).apply {
            try {
                // The child views must be looked up above before these setters run, because they
                // write into them.
                getString(R.styleable.SwitchWidget_sw_title)?.let { setTitle(it) }
                getString(R.styleable.SwitchWidget_sw_subtitle)?.let { setSubtitle(it) }
                // Setting isChecked here happens before any listener can be attached, so XML state
                // does not fire a callback.
                isChecked = getBoolean(R.styleable.SwitchWidget_sw_checked, false)
            } finally {
                recycle()
            }
        }
    }

    fun setTitle(title: String?) {
        titleTv.text = title
    }

    /**
     * Resolves the string against this view's context; a null value clears the title text.
     */
    fun setTitle(title: IStringVO?) {
        titleTv.text = title?.get(context)
    }

    /**
     * Unlike setTitle, the subtitle goes through setTextOrMakeGone rather than plain text
     * assignment.
     */
    fun setSubtitle(subtitle: String?) {
        subtitleTv.setTextOrMakeGone(subtitle)
    }

    fun setSubtitle(subtitle: IStringVO?) {
        subtitleTv.setTextOrMakeGone(subtitle)
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        switchBtn.setOnCheckedChangeListener(listener)
    }

    /**
     * Overridden so the switch and text views follow the row's enabled state; without it the
     * children would keep their own state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        switchBtn.isEnabled = enabled
        titleTv.isEnabled = enabled
        subtitleTv.isEnabled = enabled
    }
}
