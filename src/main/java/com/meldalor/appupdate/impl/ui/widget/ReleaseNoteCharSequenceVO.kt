/*
 * Wraps raw note text and returns it with the surrounding newlines removed.
 */
package com.meldalor.appupdate.impl.ui.widget

import android.content.Context
import com.solrerix.ui.core.common.vo.ICharSequenceVO

data class ReleaseNoteCharSequenceVO(
    private val releaseNote: CharSequence,
) : ICharSequenceVO {

    /**
     * "\nFix\n\nMore\n" becomes "Fix\n\nMore". Inner newlines stay, and the context is not used.
     */
    override fun get(context: Context): CharSequence =
        releaseNote.trimStart('\n').trimEnd('\n')
}
