/*
 * Entities are either shown, wrapping a Resource of a TopEntity list, or hidden with no data.
 */
package com.meldalor.top.ui.vo

import com.meldalor.data.resource.Resource

sealed class TopEntitiesBundle {
    data class Shown(val entitiesRes: Resource<List<TopEntity>>) : TopEntitiesBundle()
    object Hidden : TopEntitiesBundle()
}
