/*
 * Exposes whether a quotes-count bubble is enabled as LiveData, with calls that compute, disable
 * or consume it by key.
 */
package com.meldalor.core.sportbook.api.bubble

import androidx.lifecycle.LiveData

interface IQuotesCountBubbleVMDelegate {

    val isQuotesCountBubbleEnabled: LiveData<Boolean>

    fun calculateQuotesCountBubbleState(key: String)

    fun setQuotesCountBubbleDisabled()

    fun consumeQuotesCountBubble(key: String)
}
