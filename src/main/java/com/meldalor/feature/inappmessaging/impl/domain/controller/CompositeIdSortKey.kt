/*
 * Sort key that orders in-app messages by the id inside compositeId.
 */
package com.meldalor.feature.inappmessaging.impl.domain.controller

import com.meldalor.inappmessaging.api.domain.data.InAppMessage

internal object CompositeIdSortKey : (InAppMessage) -> Comparable<*> by ({ it.compositeId.id })
