/*
 * Whether a game allows picking one outcome or several.
 */
package com.meldalor.superexpress.domain.info.model

enum class SuperexpressGameSelectionMode {
    SINGLE_CHOICE, MULTI_CHOICE
}
