/*
 * Turns a domain AllowedAuthMethod into the AllowedAuthMethodVO the widget shows, picking a title
 * and a description string resource for each method.
 */
package com.meldalor.signin.impl.fon.ui.view.authmethods

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.session.api.domain.data.authprocess.AllowedAuthMethod
import com.meldalor.core.session.api.domain.data.authprocess.AuthMethod
import com.meldalor.signin.impl.fon.R
import javax.inject.Inject

class AllowedAuthMethodStateToVOMapper @Inject constructor() {

    fun map(allowedMethod: AllowedAuthMethod) = AllowedAuthMethodVO(
        authMethod = allowedMethod.method,
        title = when (allowedMethod.method) {
            AuthMethod.PHONE -> IStringVO.Resource(R.string.signin_auth_methods_phone_title)
            AuthMethod.EMAIL -> IStringVO.Resource(R.string.signin_auth_methods_email_title)
        },
        description = when (allowedMethod.method) {
            AuthMethod.PHONE -> IStringVO.Resource(
                R.string.signin_auth_methods_phone_description,
                allowedMethod.authContact.orEmpty()
            )
            AuthMethod.EMAIL -> IStringVO.Resource(
                R.string.signin_auth_methods_email_description,
                allowedMethod.authContact.orEmpty()
            )
        }
    )
}
