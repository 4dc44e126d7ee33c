/*
 * Declares a Dagger module that contributes no bindings at all.
 */
package com.meldalor.di.module

import dagger.Module

@Module
class BetSlipAdapterModule {

}
