/*
 * Given a Context, yields the UI description of the logos resource's error; any state but
 * Resource.Error makes the cast throw.
 */
package com.meldalor.subscription.ui.util

import android.content.Context
import com.meldalor.data.resource.Resource

internal class EventSubscriptionVMUtilMapClosure8(
    private val logosResource: Resource<*>
) : (Context) -> String {

    override fun invoke(it: Context) =
        (logosResource as Resource.Error).getErrorData().getUiDescription(it)
}
