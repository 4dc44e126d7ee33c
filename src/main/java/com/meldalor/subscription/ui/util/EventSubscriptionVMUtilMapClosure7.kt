/*
 * Given a Context, yields the UI description of the line events resource's failure; any state but
 * Resource.Failure makes the cast throw.
 */
package com.meldalor.subscription.ui.util

import android.content.Context
import com.meldalor.data.resource.Resource

internal class EventSubscriptionVMUtilMapClosure7(
    private val lineEventsResource: Resource<*>
) : (Context) -> String {

    override fun invoke(it: Context) =
        (lineEventsResource as Resource.Failure).getErrorData().getUiDescription(it)
}
