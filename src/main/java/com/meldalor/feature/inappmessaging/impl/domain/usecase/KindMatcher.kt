/*
 * Predicate that is true for messages whose kind equals the kind passed to its constructor.
 */
package com.meldalor.feature.inappmessaging.impl.domain.usecase

import com.meldalor.inappmessaging.api.domain.data.InAppMessage
import com.meldalor.inappmessaging.api.domain.data.InAppMessageKind

internal class KindMatcher(private val kind: InAppMessageKind) : (InAppMessage) -> Boolean by ({ it.kind == kind })
