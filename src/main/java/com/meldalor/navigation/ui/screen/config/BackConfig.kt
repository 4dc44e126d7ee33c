/*
 * Wraps a back navigation strategy; DEFAULT uses EXCLUSIVE.
 */
package com.meldalor.navigation.ui.screen.config

class BackConfig(
    val strategy: Strategy,
) {
    enum class Strategy {
        INCLUSIVE,
        EXCLUSIVE,
    }

    companion object {
        val DEFAULT = BackConfig(Strategy.EXCLUSIVE)
    }
}
