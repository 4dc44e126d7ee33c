/*
 * Either hides sections entirely or lists them alongside the one currently selected.
 */
package com.meldalor.top.ui.vo

sealed class TopSectionsBundle {

    object Hidden : TopSectionsBundle()

    data class Shown(
            val sections: List<TopSection>,
            val selectedSection: TopSection
    ) : TopSectionsBundle()

}
