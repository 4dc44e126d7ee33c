/*
 * Given a Context, yields the UI description of the logos resource's failure; any state but
 * Resource.Failure makes the cast throw.
 */
package com.meldalor.subscription.ui.util

import android.content.Context
import com.meldalor.data.resource.Resource

internal class EventSubscriptionVMUtilMapClosure9(
    private val logosResource: Resource<*>
) : (Context) -> String {

    override fun invoke(it: Context) =
        (logosResource as Resource.Failure).getErrorData().getUiDescription(it)
}
