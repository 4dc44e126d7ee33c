/*
 * Stateless singleton payloads that name carousel actions by kind only, three auto-select modes
 * and two back actions, with no data attached; all implement IViewObject.
 */
package com.meldalor.betting2.domain.data

import com.meldalor.android.ui.vo.IViewObject

sealed class SuperexpressCarouselItemPayload : IViewObject {
    sealed class AutoSelect : SuperexpressCarouselItemPayload() {
        object Random : AutoSelect()

        object Favorites : AutoSelect()

        object Outsiders : AutoSelect()
    }

    sealed class Back : SuperexpressCarouselItemPayload() {
        object CancelSelection : Back()

        object RevertSelection : Back()
    }
}
