/*
 * Dagger module binding IIdentProcessUrlUC to IdentProcessUrlUC, so injecting the interface yields
 * that class.
 */
package com.meldalor.ident.commons.di

import com.meldalor.ident.api.domain.IIdentProcessUrlUC
import com.meldalor.ident.commons.domain.IdentProcessUrlUC

import dagger.Binds
import dagger.Module

@Module
interface IdentProcessUrlUCModule {

    @Binds
    fun bindIdentProcessUrlUC(identProcessUrlUC: IdentProcessUrlUC): IIdentProcessUrlUC
}
