/*
 * Resolves a TypedArray attribute's string resource reference through a Context, or returns null
 * when none is set.
 */
package com.solrerix.ui.core.common.ext

import android.content.Context
import android.content.res.TypedArray

fun TypedArray.getLocalizedString(
    context: Context,
    index: Int,
): String? {
    val resourceId = getResourceId(index, -1).takeUnless { it == -1 }
    return resourceId?.let { context.getString(resourceId) }
}
