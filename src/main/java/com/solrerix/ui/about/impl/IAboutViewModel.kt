/*
 * Contract the About screen binds to: a stream of row lists to render and a row-click callback.
 */
package com.solrerix.ui.about.impl

import com.solrerix.ui.about.widget.AboutItemVO
import com.solrerix.ui.core.common.vo.IViewObjectV2
import com.solrerix.ui.core.mvvm.IViewModel
import kotlinx.coroutines.flow.Flow

interface IAboutViewModel : IViewModel {
    val items: Flow<List<IViewObjectV2>>
    fun onItemClick(item: AboutItemVO)
}
