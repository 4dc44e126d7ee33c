/*
 * Bundles the loaded event-list resource with the currently expanded event ids.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineEventVO

data class Info2(
    val resource: Resource<List<LineEventVO>>,
    val expandedEventIds: Set<Int>
)
