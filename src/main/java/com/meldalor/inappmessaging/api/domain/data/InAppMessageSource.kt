/*
 * Tells where a message came from; as part of CompositeInAppMessageId, it separates otherwise
 * equal ids.
 */
package com.meldalor.inappmessaging.api.domain.data

enum class InAppMessageSource {

    INTERNAL,
    EXTERNAL

}
