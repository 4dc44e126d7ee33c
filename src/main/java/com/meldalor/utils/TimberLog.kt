package com.meldalor.utils

import timber.log.Timber

/**
 * Debug logging through Timber, with an optional tag.
 */
object TimberLog {

    fun d(message: String) {
        Timber.d(message)
    }

    fun d(tag: String, message: String) {
        Timber.tag(tag).d(message)
    }
}
