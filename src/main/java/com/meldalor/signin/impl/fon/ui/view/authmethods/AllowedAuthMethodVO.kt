/*
 * Holds the UI data for one selectable sign-in method: the method plus its title and description
 * strings.
 */
package com.meldalor.signin.impl.fon.ui.view.authmethods

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.session.api.domain.data.authprocess.AuthMethod

data class AllowedAuthMethodVO(
    val authMethod: AuthMethod,
    val title: IStringVO,
    val description: IStringVO
) : IViewObject
