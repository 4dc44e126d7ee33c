/*
 * Declares a source that hands out the next flag loader view object, which may be null.
 */
package com.meldalor.feature.favoriteteam.api.ui.data

import com.meldalor.core.uikit.widgets.loader.AnimatedLoaderVO

interface IFavoriteFlagLoaderProvider {
    fun getNextFlagLoaderVO(): AnimatedLoaderVO?
}
