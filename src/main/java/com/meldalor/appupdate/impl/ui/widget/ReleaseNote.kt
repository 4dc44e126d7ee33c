/*
 * Release notes come in two kinds, a plain paragraph or a bullet item, and each carries an id and
 * its text value.
 */
package com.meldalor.appupdate.impl.ui.widget

import com.meldalor.core.api.ui.vo.IViewObject

sealed class ReleaseNote : IViewObject {

    abstract val id: String
    abstract val text: ReleaseNoteCharSequenceVO

    /**
     * These abstract overrides make every subclass define its own equality. The data classes below
     * derive it from id and text.
     */
    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    data class SimpleText(
        override val id: String,
        override val text: ReleaseNoteCharSequenceVO,
    ) : ReleaseNote()

    data class BulletText(
        override val id: String,
        override val text: ReleaseNoteCharSequenceVO,
    ) : ReleaseNote()
}
