/*
 * Single entry point that only delegates to the given span type's getSpannedText.
 */
package com.solrerix.ui.core.common.spanmanager

import android.text.SpannableString

object SpanManager {

    fun getSpannedText(spanType: ISpanType): SpannableString = spanType.getSpannedText()
}
