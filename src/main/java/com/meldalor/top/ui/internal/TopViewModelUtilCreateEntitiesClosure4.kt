/*
 * Turns an entities bundle into a function that builds a user-facing error message once a Context
 * is supplied, by wrapping the throwable of a failed resource as error data.
 */
package com.meldalor.top.ui.internal

import android.content.Context

import com.meldalor.data.resource.Resource
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.top.ui.vo.TopEntitiesBundle

internal class TopViewModelUtilCreateEntitiesClosure4(private val bundle: TopEntitiesBundle) : (Context) -> String {
    override fun invoke(context: Context): String {
        // Both casts throw ClassCastException unless the bundle is Shown and its entitiesRes is a
        // Resource.Failure.
        val shown = bundle as TopEntitiesBundle.Shown
        return ErrorData.fromException((shown.entitiesRes as Resource.Failure).throwable).getUiDescription(context)
    }
}
