/*
 * Lets a component receive a ScreenAppearance through a single callback.
 */
package com.meldalor.android.ui.screenappearrance

interface ScreenAppearanceConsumer {
    fun acceptScreenAppearance(appearance: ScreenAppearance)
}
