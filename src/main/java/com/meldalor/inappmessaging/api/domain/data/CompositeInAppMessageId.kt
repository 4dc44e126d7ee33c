/*
 * Pairs a source with an id, so equal ids from different sources compare as different messages.
 */
package com.meldalor.inappmessaging.api.domain.data

data class CompositeInAppMessageId(
    val source: InAppMessageSource,
    val id: String,
)
