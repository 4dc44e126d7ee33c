/*
 * Predicate that is true only for messages whose kind is CHAT and false for every other kind.
 */
package com.meldalor.feature.inappmessaging.impl.domain.usecase

import com.meldalor.inappmessaging.api.domain.data.InAppMessage
import com.meldalor.inappmessaging.api.domain.data.InAppMessageKind

internal object ChatMessageMatcher : (InAppMessage) -> Boolean by ({ it.kind == InAppMessageKind.CHAT })
