/*
 * Either keeps the current detail content (Retain) or opens a payload, with a same-screen policy
 * that defaults to null.
 */
package com.meldalor.navigation.android.screen.properties

import com.meldalor.navigation.android.screen.BaseScreenPayload

sealed class DetailMatchingBehaviorPayload {
    object Retain : DetailMatchingBehaviorPayload()
    data class Open(
        val payload: BaseScreenPayload,
        val policy: OverrideSameScreenPolicy? = null,
    ) : DetailMatchingBehaviorPayload()
}
