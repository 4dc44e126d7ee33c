/*
 * Builds a one-line search bar in code, left to right: a text field that takes the spare width, a
 * small progress indicator and a clear button. Every text edit is passed as a string to the
 * listener set through setOnQueryChangeListener, including edits from setText and the clear
 * button. Callers switch the indicator with showLoading and can set the hint, text, cursor and
 * keyboard focus.
 */
package com.meldalor.feature.club.impl.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getToolbarHeight
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.ext.setSelectableActionBarItemBackground
import com.solrerix.ui.core.common.ext.setTextColor
import com.solrerix.ui.core.common.ext.showKeyboard
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.uikit.widgets.fancyprogressbar.FancyProgressBar
import com.meldalor.feature.club.impl.R
import com.google.android.material.textfield.TextInputEditText

class SearchWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Starts as a no-op, so text changes made before a listener is set are dropped.
     */
    private var onQueryChangeListener: (String) -> Unit = {}

    private var editText: TextInputEditText
    private var loadingWidget: FancyProgressBar
    private var cleanButton: View

    init {
        orientation = HORIZONTAL
        // Height follows the theme's toolbar height and falls back to 56 dp when getToolbarHeight
        // returns null.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            context.getToolbarHeight() ?: dip(56)
        )
        gravity = Gravity.CENTER_VERTICAL
        editText = buildEditText()
        loadingWidget = buildLoading()
        cleanButton = buildCleanButton()

        // The order of addView calls sets the on-screen order: field, progress indicator, clear
        // button.
        addView(editText)
        addView(loadingWidget)
        addView(cleanButton)
    }

    /**
     * Switches the indicator between visible and gone; when gone it frees its 16 dp plus margin,
     * so the weighted field widens. The checks skip setting a state that is already in place.
     */
    fun showLoading(show: Boolean) {
        val view: View = loadingWidget
        if (show) {
            if (!view.isVisible) {
                view.isVisible = true
            }
        } else {
            if (!view.isGone) {
                view.isGone = true
            }
        }
    }

    fun setOnQueryChangeListener(onQueryChangeListener: (String) -> Unit) {
        this.onQueryChangeListener = onQueryChangeListener
    }

    fun setHint(hint: String) {
        editText.hint = hint
    }

    fun setText(text: String) {
        editText.setText(text)
    }

    fun setSelection(index: Int) {
        editText.setSelection(index)
    }

    fun requestKeyboard() {
        // Deferred with post rather than run at once; the keyboard opens only if requestFocus
        // succeeds.
        post {
            if (editText.requestFocus()) {
                editText.showKeyboard()
            }
        }
    }

    private fun buildEditText(): TextInputEditText {
        return TextInputEditText(context).apply {
            setHintTextColor(IColorVO.Attribute(R.attr.color_grey_500_100).get(context))
            setTextColor(IColorVO.Attribute(R.attr.color_nav_primary_100))
            // Zero width with weight 1 makes the field fill whatever width the indicator and clear
            // button leave.
            layoutParams = LinearLayout.LayoutParams(
                0,
                dip(56)
            ).apply {
                weight = 1F
            }
            background = null
            textSize = 20F
            hint = context.getString(R.string.search_placeholder)
            isFocusableInTouchMode = true
            isFocusable = true
            setSingleLine(true)

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                // Runs after every edit and passes the whole current text, not just the changed
                // range.
                override fun afterTextChanged(s: Editable) {
                    onQueryChangeListener(s.toString())
                }
            })
        }
    }

    private fun buildLoading(): FancyProgressBar {
        return FancyProgressBar(context).apply {
            // The 8 dp left margin separates it from the field; the other margins keep their
            // current values, which are zero on fresh params.
            layoutParams = LayoutParams(
                dip(16),
                dip(16)
            ).apply { setMargins(dip(8), topMargin, rightMargin, bottomMargin) }
            setColor(IColorVO.Attribute(R.attr.color_grey_500_100).get(context))
            isGone = true
        }
    }

    private fun buildCleanButton(): View =
        AppCompatImageView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                dip(16),
                dip(16)
            ).apply {
                // A 16 dp left margin sets the gap to the indicator, or to the field while the
                // indicator is gone.
                setMargins(dip(16), topMargin, rightMargin, bottomMargin)
            }
            setImageResource(R.drawable.ic_remove_rounded)
            ImageViewCompat.setImageTintList(
                this,
                ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_grey_500_100)
                    .get(context))
            )
            setSelectableActionBarItemBackground()
            // Clearing the editable triggers afterTextChanged, so the listener receives an empty
            // string.
            setOnClickListener { editText.editableText.clear() }
        }
}
