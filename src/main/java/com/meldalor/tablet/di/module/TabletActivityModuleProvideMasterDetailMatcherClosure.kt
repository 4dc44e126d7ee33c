/*
 * Singleton function object that takes no input and builds a new EmptyDetailPayload on every call.
 */
package com.meldalor.tablet.di.module

import com.meldalor.navigation.ui.view.data.EmptyDetailPayload

internal object TabletActivityModuleProvideMasterDetailMatcherClosure : () -> EmptyDetailPayload {

    override fun invoke(): EmptyDetailPayload = EmptyDetailPayload()
}
