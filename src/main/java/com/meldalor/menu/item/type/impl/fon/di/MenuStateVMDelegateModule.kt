/*
 * Dagger module that serves requests for IMenuStateVMDelegate with the injectable
 * MenuStateVMDelegate.
 */
package com.meldalor.menu.item.type.impl.fon.di

import com.meldalor.menu.item.type.api.IMenuStateVMDelegate
import com.meldalor.menu.item.type.impl.fon.MenuStateVMDelegate
import dagger.Binds
import dagger.Module

@Module
internal abstract class MenuStateVMDelegateModule {

    @Binds
    abstract fun bindMenuStateVMDelegate(menuStateVMDelegate: MenuStateVMDelegate): IMenuStateVMDelegate
}
