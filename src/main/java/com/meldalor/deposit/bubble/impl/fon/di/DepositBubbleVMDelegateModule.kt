/*
 * Dagger module that makes DepositBubbleVMDelegate the instance injected wherever
 * IDepositBubbleVMDelegate is requested.
 */
package com.meldalor.deposit.bubble.impl.fon.di

import com.meldalor.deposit.bubble.api.IDepositBubbleVMDelegate
import com.meldalor.deposit.bubble.impl.fon.DepositBubbleVMDelegate
import dagger.Binds
import dagger.Module

@Module
abstract class DepositBubbleVMDelegateModule {

    @Binds
    abstract fun bindDepositBubbleVMDelegate(
        depositBubbleVMDelegate: DepositBubbleVMDelegate
    ): IDepositBubbleVMDelegate
}
