/*
 * Holds one Strategy choice per instance; the shared DEFAULT instance selects EXCLUSIVE.
 */
package com.meldalor.navigation.android.screen.config

class BackConfig(
    val strategy: Strategy,
) {
    enum class Strategy {
        INCLUSIVE,

        EXCLUSIVE,
    }

    companion object {
        val DEFAULT = BackConfig(
            strategy = Strategy.EXCLUSIVE
        )
    }
}
