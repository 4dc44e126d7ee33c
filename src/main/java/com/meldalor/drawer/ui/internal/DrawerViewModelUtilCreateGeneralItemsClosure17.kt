/*
 * Singleton that constructs a new default NewsPayload on each invocation.
 */
package com.meldalor.drawer.ui.internal

import com.meldalor.news.ui.data.NewsPayload

internal object DrawerViewModelUtilCreateGeneralItemsClosure17 : () -> NewsPayload {
    override fun invoke() = NewsPayload()
}
