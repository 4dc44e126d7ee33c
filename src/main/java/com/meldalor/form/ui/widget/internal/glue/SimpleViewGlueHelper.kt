/*
 * Implements FormManager.ViewGlue over two optional TextViews, one for helper texts and one for
 * errors. Each add stores the text and rewrites its view with every stored text, one per line, and
 * each clear empties the store and hides the view. Set the views with init first; until then, or
 * while a view is null, only the sets change.
 */
package com.meldalor.form.ui.widget.internal.glue

import android.view.View
import android.widget.TextView
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.sdk.form.FormManager

internal class SimpleViewGlueHelper : FormManager.ViewGlue {

    private var helperTextsTv: TextView? = null
    private var errorsTv: TextView? = null
    /**
     * Insertion-ordered sets, so a repeated text is stored once: adding "A", "B", "A" shows
     * "A\nB".
     */
    private val helperTexts: MutableSet<CharSequence> = mutableSetOf()
    private val errorTexts: MutableSet<CharSequence> = mutableSetOf()

    fun init(
        helperTextsTv: TextView?,
        errorsTv: TextView?,
    ) {
        this.helperTextsTv = helperTextsTv
        this.errorsTv = errorsTv
    }

    override fun getHelperTexts(): Collection<CharSequence> = helperTexts

    override fun addHelperTexts(helperText: CharSequence?) {
        if (helperText == null) return

        helperTexts += helperText

        helperTextsTv?.apply {
            if (!isVisible) visibility = View.VISIBLE
        }
        helperTextsTv?.text = helperTexts.joinToString("\n")
    }

    override fun clearHelperTexts() {
        helperTexts.clear()

        helperTextsTv?.apply {
            // Only hides the view; its old text stays until the next add replaces it.
            if (!isGone) visibility = View.GONE
        }
    }

    override fun getErrors(): Collection<CharSequence> = errorTexts

    override fun addError(errorText: CharSequence?) {
        if (errorText == null) return

        errorTexts += errorText

        errorsTv?.apply {
            if (!isVisible) visibility = View.VISIBLE
        }
        errorsTv?.text = errorTexts.joinToString("\n")
    }

    override fun clearErrors() {
        errorTexts.clear()

        errorsTv?.apply {
            if (!isGone) visibility = View.GONE
        }
    }
}
