package com.solrerix.ui.core.common.ext

import android.text.TextWatcher
import android.widget.TextView

/**
 * If you want to set the text without triggering TextWatcher methods
 * use this function
 */
fun TextWatcher.executeWithoutTriggering(tv: TextView, block: (CharSequence) -> Unit) {
    // The watcher is taken off while block runs and put back afterwards; if block throws, it stays
    // removed.
    tv.removeTextChangedListener(this)
    block(tv.text)
    tv.addTextChangedListener(this)
}
