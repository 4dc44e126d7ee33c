/*
 * Inflates a layout that holds one text view and shows a plain paragraph release note in it, with
 * links that respond to taps.
 */
package com.meldalor.appupdate.impl.ui.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.FrameLayout
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.appupdate.impl.R
import com.google.android.material.textview.MaterialTextView

class ReleaseNoteTextWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.v_release_note_text, this)
    }

    private val releaseNoteTv: MaterialTextView = findViewById(R.id.release_note_tv)

    fun setViewObject(viewObject: ReleaseNote.SimpleText) {
        with(releaseNoteTv) {
            // Without this movement method, clickable spans in the note would be drawn but would
            // ignore taps.
            movementMethod = LinkMovementMethod.getInstance()
            setText(viewObject.text)
        }
    }
}
