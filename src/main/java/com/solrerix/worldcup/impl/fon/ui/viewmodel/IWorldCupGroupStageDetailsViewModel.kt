package com.solrerix.worldcup.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate

/**
 * Group stage screen: a list of items plus an integer list position to scroll to. The footer comes
 * from IFooterVMDelegate.
 */
interface IWorldCupGroupStageDetailsViewModel : IViewModel, IFooterVMDelegate {

    /**
     * Список элементов экрана.
     */
    val groupStageState: LiveData<List<IViewObject>>

    /**
     * Событие для скролла до определённой позиции в списке.
     */
    val scrollToPositionEvent: LiveData<Int>
}
