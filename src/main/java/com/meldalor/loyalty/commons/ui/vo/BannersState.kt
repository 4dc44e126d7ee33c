/*
 * Pairs a list of banner view objects with an auto-scroll setting: either off, or on with a show
 * time per banner.
 */
package com.meldalor.loyalty.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject

/**
 * Состояние баннеров
 */
data class BannersState(
    val banners: List<IViewObject>,
    val autoScrollState: BannersAutoScrollState
) {

    sealed class BannersAutoScrollState {

        companion object {
            /**
             * Three seconds; Enabled has no default, so callers must pass this value explicitly.
             */
            const val DEFAULT_SHOW_TIME_MILLIS = 3000L
        }

        data class Enabled(
            val showTimeMillis: Long
        ) : BannersAutoScrollState()

        object Disabled : BannersAutoScrollState()
    }
}
