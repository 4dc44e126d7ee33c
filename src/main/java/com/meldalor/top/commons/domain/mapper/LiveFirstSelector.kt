/*
 * A sort key that puts live events first, with live events keyed 0 and all others 1.
 */
package com.meldalor.top.commons.domain.mapper

import com.meldalor.top.commons.domain.models.TopEvent

private object LiveFirstSelector: (TopEvent) -> Comparable<*> {

    override fun invoke(event: TopEvent) = if (event.isLive) 0 else 1
}
