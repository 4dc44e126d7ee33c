/*
 * Shared contract by which each span builder here produces its styled text.
 */
package com.solrerix.ui.core.common.spanmanager

import android.text.SpannableString

interface ISpanType {
    fun getSpannedText(): SpannableString
}
