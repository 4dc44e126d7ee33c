package com.meldalor.navigation.api

import com.meldalor.navigation.api.screen.BaseScreenPayload

/**
 * Interface for implementation by a screen which could be supplied with new payload after
 * first appearance for the same [androidx.fragment.app.Fragment].
 */
interface HasUpdatablePayload {

    /**
     * Called with the new payload while the same fragment stays shown, instead of creating a new
     * one.
     */
    fun handleNewPayload(newPayload: BaseScreenPayload)
}
