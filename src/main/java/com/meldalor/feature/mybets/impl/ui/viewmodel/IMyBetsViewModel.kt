/*
 * Contract for the my-bets view model: an observable selected page type and a setter, combined
 * with the tab bar and menu state delegate contracts.
 */
package com.meldalor.feature.mybets.impl.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate
import com.meldalor.menu.item.type.api.IMenuStateVMDelegate
import com.meldalor.mybets.api.ui.data.MyBetsPageType

interface IMyBetsViewModel :
    IViewModel,
    ITabbarVMDelegate,
    IMenuStateVMDelegate
{
    val pageType: LiveData<MyBetsPageType>

    fun selectPageType(pageType: MyBetsPageType)
}
