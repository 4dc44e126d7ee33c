/*
 * Closed set of carousel item payloads, split into auto-select choices and back actions, so a when
 * over them can be exhaustive without an else branch.
 */
package com.meldalor.superexpress.api.domain.usecase.models

import com.meldalor.core.api.ui.vo.IViewObject

sealed class SuperexpressCarouselItemPayload : IViewObject {

    sealed class AutoSelect: SuperexpressCarouselItemPayload() {

        object Favorites: AutoSelect()
        object Outsiders: AutoSelect()

        object Random: AutoSelect()
    }

    sealed class Back: SuperexpressCarouselItemPayload() {

        object CancelSelection: Back()

        object RevertSelection: Back()
    }
}
