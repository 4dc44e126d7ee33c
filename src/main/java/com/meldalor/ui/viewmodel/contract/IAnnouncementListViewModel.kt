/*
 * Declares a child view model tied to the announcement pager, which exposes announcement updates
 * as resources wrapping diffs of announcement items.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.AnnouncementVO
import com.meldalor.data.wrapper.DiffWrapper

import io.reactivex.Observable

interface IAnnouncementListViewModel : IChildViewModel<IAnnouncementPagerViewModel> {
    val announcementEvents: Observable<Resource<DiffWrapper<AnnouncementVO>>>
}
