/*
 * Collects a form field's helper texts and error texts in two insertion-ordered sets and shows
 * each set in an optional TextView, joined by newlines. init supplies the views. Texts added
 * before init, or while a view is null, are still kept and returned by the getters. Clearing
 * empties a set and hides its view without resetting the view's text.
 */
package com.meldalor.form.impl.fon.ui.widget.internal.glue

import android.view.View
import android.widget.TextView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.form.impl.fon.sdklegacy.FormManager

class SimpleViewGlueHelper : FormManager.ViewGlue {
    private var helperTextsTv: TextView? = null
    private var errorsTv: TextView? = null

    /**
     * Sets drop duplicates, so adding "Required" twice shows it only once.
     */
    private val helperTextSet: MutableSet<CharSequence> = mutableSetOf()
    private val errorTextSet: MutableSet<CharSequence> = mutableSetOf()

    fun init(helperTextsTv: TextView?, errorsTv: TextView?) {
        this.helperTextsTv = helperTextsTv
        this.errorsTv = errorsTv
    }

    override fun getHelperTexts(): Collection<CharSequence> = helperTextSet

    override fun addHelperTexts(helperText: CharSequence?) {
        helperText ?: return
        helperTextSet.add(helperText)
        helperTextsTv?.apply {
            if (!isVisible) visibility = View.VISIBLE
        }
        // The whole set is joined again on every add, so the view shows every text added since the
        // last clear.
        helperTextsTv?.text = helperTextSet.joinToString("\n")
    }

    override fun clearHelperTexts() {
        helperTextSet.clear()
        helperTextsTv?.apply {
            if (!isGone) visibility = View.GONE
        }
    }

    override fun getErrors(): Collection<CharSequence> = errorTextSet

    override fun addError(errorText: CharSequence?) {
        errorText ?: return
        errorTextSet.add(errorText)
        errorsTv?.apply {
            if (!isVisible) visibility = View.VISIBLE
        }
        errorsTv?.text = errorTextSet.joinToString("\n")
    }

    override fun clearErrors() {
        errorTextSet.clear()
        errorsTv?.apply {
            if (!isGone) visibility = View.GONE
        }
    }
}
