/*
 * Exposes one news page's list items to its view as observable view objects.
 */
package com.meldalor.news.ui.viewmodel.child

import androidx.lifecycle.LiveData
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface INewsPageViewModel : IViewModel {
    val newsItems: LiveData<List<IViewObject>>
}
