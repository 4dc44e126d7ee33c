/*
 * Contract for one news page: a view-model that also handles the footer and exposes the page's
 * items as LiveData.
 */
package com.meldalor.feature.news.impl.ui.viewmodel.child

import androidx.lifecycle.LiveData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate

interface INewsPageViewModel : IViewModel, IFooterVMDelegate {
    val newsItems: LiveData<List<IViewObject>>
}
