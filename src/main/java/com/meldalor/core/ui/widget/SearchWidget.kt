/*
 * A horizontal search bar that builds its children in code: a single-line text input that fills
 * the remaining width, a small progress indicator hidden at start, and a clear button. Each text
 * change in the input goes as a string to the one stored query listener, which is a no-op until
 * setOnQueryChangeListener replaces it. The clear button and setText change the text through the
 * same input, so the listener hears about them too. showLoading only toggles the indicator; it
 * does not touch the query.
 */
package com.meldalor.core.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import com.welmedor.fancyprogressbar.FancyProgressBar
import com.meldalor.R
import com.meldalor.android.extension.getToolbarHeight
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.extension.ui.setSelectableActionBarItemBackground
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.util.extensions.setTextColor
import com.meldalor.utils.KeyboardHelper
import com.google.android.material.textfield.TextInputEditText

/**
 * An searching widget used in the fragments \ activities.
 */
class SearchWidget : LinearLayout {

    // Handler of listener, that provides information about search query change.
    private var onQueryChangeListener: (query: String) -> Unit = { }

    // View or Layout objects.
    private var editText: TextInputEditText
    private var loadingWidget: FancyProgressBar
    private var cleanButton: View

    constructor(
        context: Context
    ) : super(context)

    constructor(
        context: Context,
        attributeSet: AttributeSet?
    ) : super(context, attributeSet)

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defAttrsStyle: Int
    ) : super(context, attributeSet, defAttrsStyle)

    /**
     * This block runs after the superclass call in every constructor, so the three non-null view
     * fields are assigned before any public method can use them.
     */
    init {
        orientation = HORIZONTAL
        // The height is the toolbar height, or 56 dp when getToolbarHeight returns null.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            context.getToolbarHeight() ?: dip(56)
        )
        gravity = Gravity.CENTER_VERTICAL

        editText = buildEditText()
        loadingWidget = buildLoading()
        cleanButton = buildCleanButton()

        // The order of addView sets the left-to-right order: input, then loader, then clear
        // button.
        addView(editText)
        addView(loadingWidget)
        addView(cleanButton)
    }

    /**
     * Show or hide loading process.
     */
    fun showLoading(show: Boolean) {
        val view = loadingWidget
        // Visibility is written only when it differs from the requested state; hiding uses GONE,
        // so the loader then takes no space in the row.
        if (show) {
            if (!view.isVisible) {
                view.visibility = View.VISIBLE
            }
        } else {
            if (!view.isGone) {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Add listener to get the query change information.
     */
    fun setOnQueryChangeListener(onQueryChangeListener: (query: String) -> Unit) {
        this.onQueryChangeListener = onQueryChangeListener
    }

    /**
     * Set hint for the search input.
     */
    fun setHint(hint: String) {
        editText.hint = hint
    }

    /**
     * Set text for the search input.
     */
    fun setText(text: String) {
        editText.setText(text)
    }

    /**
     * Make cursor of the search's input move to the selected position.
     */
    fun setSelection(index: Int) {
        editText.setSelection(index)
    }

    /**
     * Request keyboard to be shown.
     */
    fun requestKeyboard() {
        // The focus request is posted to the view's message queue rather than made at once, and
        // the keyboard is shown only if requestFocus returns true.
        post {
            if (editText.requestFocus()) {
                KeyboardHelper.showKeyboard(editText)
            }
        }
    }

    private fun buildEditText() =
        TextInputEditText(ContextThemeWrapper(context, R.style.Widget_Meldalor_TextInputEditText_Outlined_Medium_Toolbar)).apply {
            setHintTextColor(ColorVO.Attribute(R.attr.color_500).get(context))
            setTextColor(ColorVO.Attribute(R.attr.color_toolbar_primary))
            // A width of 0 with weight 1 gives the input whatever width is left after the loader
            // and clear button take their fixed 16 dp sizes and margins.
            layoutParams = LinearLayout.LayoutParams(
                0,
                dip(56)
            ).apply {
                weight = 1f
            }
            background = null
            textSize = 20f
            hint = context.getString(R.string.search_placeholder)
            isFocusableInTouchMode = true
            isFocusable = true
            isSingleLine = true

            addTextChangedListener(object : TextWatcher {
                // The watcher fires for typing, for setText and for the clear button, so the
                // listener gets the full current text each time, including an empty string.
                override fun afterTextChanged(s: Editable) {
                    onQueryChangeListener.invoke(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

    private fun buildLoading() =
        FancyProgressBar(context).apply {
            // Only the left margin is set to 8 dp; the other three are passed back unchanged.
            layoutParams = LayoutParams(dip(16), dip(16)).apply {
                setMargins(dip(8), topMargin, rightMargin, bottomMargin)
            }
            setColor(ColorVO.Attribute(R.attr.color_500).get(context))
            // The loader starts as GONE and appears only after showLoading(true).
            if (!isGone) {
                visibility = View.GONE
            }
        }

    private fun buildCleanButton() =
        AppCompatImageView(context).apply {
            // The button is 16 dp square with a 16 dp left margin separating it from the loader or
            // the input.
            layoutParams = MarginLayoutParams(dip(16), dip(16)).apply {
                setMargins(dip(16), topMargin, rightMargin, bottomMargin)
            }
            setImageResource(R.drawable.ic_remove_rounded)
            val color = ColorVO.Attribute(R.attr.color_500).get(context)
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
            setSelectableActionBarItemBackground()
            setOnClickListener {
                // Clearing the editable empties the input, which triggers afterTextChanged and
                // sends an empty query to the listener.
                editText.editableText.clear()
            }
        }
}
