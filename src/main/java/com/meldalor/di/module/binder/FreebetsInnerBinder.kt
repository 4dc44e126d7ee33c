/*
 * Dagger module with no bindings, so including it adds nothing.
 */
package com.meldalor.di.module.binder

import dagger.Module

@Module
abstract class FreebetsInnerBinder {

}
