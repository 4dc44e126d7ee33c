/*
 * Given a Context, yields the UI description of the line events resource's error; any state but
 * Resource.Error makes the cast throw.
 */
package com.meldalor.subscription.ui.util

import android.content.Context
import com.meldalor.data.resource.Resource

internal class EventSubscriptionVMUtilMapClosure6(
    private val lineEventsResource: Resource<*>
) : (Context) -> String {

    override fun invoke(it: Context) =
        (lineEventsResource as Resource.Error).getErrorData().getUiDescription(it)
}
