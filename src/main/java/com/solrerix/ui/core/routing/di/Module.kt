/*
 * Binds IRouterV2 to RouterV2. Both are unscoped, so each injection gets a separate router with
 * its own channel.
 */
package com.solrerix.ui.core.routing.di

import com.solrerix.ui.core.routing.IRouterV2
import com.solrerix.ui.core.routing.RouterV2
import dagger.Binds

@dagger.Module
interface Module {

    @Binds
    fun bindViewModelRouter(
        viewModelRouter: RouterV2,
    ): IRouterV2
}
