/*
 * Closed set of markers telling RequestTagsHandlingInterceptor how to alter a request's body.
 */
package com.meldalor.core.network.api.network.tag

sealed class RequestTag {

    sealed class ModifyBody : RequestTag() {

        object IncludeDeviceInfo : ModifyBody()

        object IncludeTheme : ModifyBody()

        class SignWithPassword(val password: CharArray) : ModifyBody()
    }
}
