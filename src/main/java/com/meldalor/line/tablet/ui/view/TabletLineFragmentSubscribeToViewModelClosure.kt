/*
 * Watches the view model's item resource. Visibility is set from its data, which may be null, and
 * then the whole resource is passed to the event recycler's container.
 */
package com.meldalor.line.tablet.ui.view

import androidx.lifecycle.Observer
import com.meldalor.data.resource.Resource
import com.meldalor.line.tablet.ui.vo.TabletLineItemsWrapper

internal class TabletLineFragmentSubscribeToViewModelClosure(
        private val fragment: TabletLineFragment
) : Observer<Resource<TabletLineItemsWrapper>> {

    override fun onChanged(resource: Resource<TabletLineItemsWrapper>) {
        resource.doWithNullableData { wrapper ->
            fragment.adjustVisibilityByData(wrapper?.items)
        }
        fragment.eventRecycler.setResource(resource)
    }
}
