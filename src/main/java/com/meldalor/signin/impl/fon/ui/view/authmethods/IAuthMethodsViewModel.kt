/*
 * The contract the 2FA method screen binds to. It exposes the method list and the help URL as
 * LiveData, plus handlers for the user's selection, cancel, back and link taps.
 */
package com.meldalor.signin.impl.fon.ui.view.authmethods

import androidx.lifecycle.LiveData

import com.meldalor.core.session.api.domain.data.authprocess.AuthMethod
import com.meldalor.signin.impl.fon.ui.common.viewmodel.IBaseAuthViewModel

interface IAuthMethodsViewModel : IBaseAuthViewModel {
    val methods: LiveData<List<AllowedAuthMethodVO>>
    val forgetPasswordUrl: LiveData<String>

    fun onAuthMethodSelected(authMethod: AuthMethod)
    fun onCancelClick()
    fun onBackClick()
    fun onForgetPasswordUrlClick(url: String)
}
