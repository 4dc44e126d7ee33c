/*
 * Resolves R.string.err_broadcast_fetching against whatever Context is supplied at call time.
 */
package com.meldalor.event.tablet.domain.usecase.internal

import android.content.Context

import com.meldalor.R

internal object FloatingEventUcUtilCombineTranslationDataPackVOClosure1x1 : (Context) -> String {
    override fun invoke(context: Context): String = context.getString(R.string.err_broadcast_fetching)
}
