package com.meldalor.core.ui.dialog

/**
 * Represents the kind of dialog to be created
 */
sealed class DialogType {
    /**
     * Represents a dialog whose kind is chosen according to the current device type
     */
    object Unspecified : DialogType()

    /**
     * Represents a dialog whose kind is set by the [type] property
     */
    class Specified(val type: Type) : DialogType() {
        /**
         * The available dialog kinds
         */
        enum class Type {
            /**
             * Adding a kind breaks the exhaustive when in DialogCreatorFactory until it is mapped
             * to a creator.
             */
            ALERT, BOTTOM_SHEET
        }
    }
}
