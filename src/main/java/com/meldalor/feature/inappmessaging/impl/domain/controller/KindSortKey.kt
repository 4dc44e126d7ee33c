/*
 * Sort key that orders in-app messages by their kind value.
 */
package com.meldalor.feature.inappmessaging.impl.domain.controller

import com.meldalor.inappmessaging.api.domain.data.InAppMessage

internal object KindSortKey : (InAppMessage) -> Comparable<*> by InAppMessage::kind
