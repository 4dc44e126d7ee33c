package com.meldalor.passwordchange.commons.domain.data

import com.meldalor.process.commons.domain.AbstractStateData

/**
 * Switches the code delivery to another method; sent as the method's json value.
 */
class SetAuthMethod(method: AuthMethod) : AbstractStateData() {
    val newAuthMethod: String = method.jsonValue
}
