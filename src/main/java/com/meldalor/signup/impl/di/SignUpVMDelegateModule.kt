/*
 * Dagger module binding ISignUpVMDelegate to SignUpVMDelegate, so view models receive the delegate
 * through its interface.
 */
package com.meldalor.signup.impl.di

import com.meldalor.signup.api.ui.delegate.ISignUpVMDelegate
import com.meldalor.signup.impl.ui.delegate.SignUpVMDelegate
import dagger.Binds
import dagger.Module

@Module
interface SignUpVMDelegateModule {

    @Binds
    fun bindSignUpVMDelegate(signUpVMDelegate: SignUpVMDelegate): ISignUpVMDelegate
}
