/*
 * Declares a single read-only Boolean, shouldShowOnStart, that implementing view objects must
 * provide.
 */
package com.meldalor.event.ui.holder.eventheader

interface AbstractTranslationVO {
    val shouldShowOnStart: Boolean
}
