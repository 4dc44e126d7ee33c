/*
 * Declares the play-off details view model: it publishes the screen state and navigation events as
 * LiveData and takes user input through the select methods, alongside the footer delegate.
 */
package com.solrerix.worldcup.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData
import com.solrerix.worldcup.impl.fon.ui.data.WorldCupPlayOffDetails
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterItemVO
import com.solrerix.worldcup.impl.fon.ui.widget.playoff.WorldCupPlayOffEventVO
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.navigation.api.screen.BaseScreenPayload

interface IWorldCupPlayOffDetailsViewModel : IViewModel, IFooterVMDelegate {

    /**
     * Стейт экрана плей-офф.
     */
    val state: LiveData<WorldCupPlayOffDetails>

    /**
     * Событие навигации.
     */
    val routingEvent: LiveData<BaseScreenPayload>

    fun selectEvent(event: WorldCupPlayOffEventVO)
    /**
     * The two selectPage overloads take a page either as a filter item or as a range of list
     * positions.
     */
    fun selectPage(filterItemVO: WorldCupOverviewFilterItemVO)
    fun selectPage(firstPosition: Int, lastPosition: Int)
}
