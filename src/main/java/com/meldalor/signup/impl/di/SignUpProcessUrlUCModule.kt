/*
 * Dagger module binding ISignUpProcessUrlUC to SignUpProcessUrlUC, so code can inject the
 * interface instead of the implementation.
 */
package com.meldalor.signup.impl.di

import com.meldalor.signup.api.domain.uc.ISignUpProcessUrlUC
import com.meldalor.signup.impl.domain.uc.SignUpProcessUrlUC
import dagger.Binds
import dagger.Module

@Module
interface SignUpProcessUrlUCModule {

    @Binds
    fun bindSignUpProcessUrlUC(signUpProcessUrlUC: SignUpProcessUrlUC): ISignUpProcessUrlUC
}
