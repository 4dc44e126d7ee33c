/*
 * Receives each screen appearance the manager emits, so it can apply it.
 */
package com.meldalor.core.commons.ui.screenappearrance

interface ScreenAppearanceConsumer {
    fun acceptScreenAppearance(appearance: ScreenAppearance)
}
