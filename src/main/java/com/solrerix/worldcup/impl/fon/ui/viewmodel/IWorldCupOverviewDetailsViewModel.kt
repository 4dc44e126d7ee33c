/*
 * Declares the overview details view model, which exposes only the screen's item list as LiveData.
 */
package com.solrerix.worldcup.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel

interface IWorldCupOverviewDetailsViewModel : IViewModel {

    /**
     * Список элементов экрана.
     */
    val overviewState: LiveData<List<IViewObject>>

}
