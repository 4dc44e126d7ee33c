/*
 * Converts an authorized resource holding a java.net.URI into one holding an Android Uri, keeping
 * the same state and building a new instance for each case.
 */
package com.meldalor.ui.view.fragment

import android.net.Uri
import com.meldalor.data.resource.AuthorizedResource
import io.reactivex.functions.Function
import java.net.URI

internal object EventHeaderAudioStreamFragmentStreamResObservableClosure : Function<AuthorizedResource<URI>, AuthorizedResource<Uri>> {

    override fun apply(resource: AuthorizedResource<URI>): AuthorizedResource<Uri> {
        // Only Value carries data, parsed from the URI's string form; Failure keeps its error
        // data, and the other states carry nothing over.
        return when (resource) {
            is AuthorizedResource.Value -> AuthorizedResource.Value(Uri.parse(resource.data.toString()))
            is AuthorizedResource.Loading -> AuthorizedResource.Loading()
            is AuthorizedResource.RequiresAuthorization -> AuthorizedResource.RequiresAuthorization()
            is AuthorizedResource.NotAvailable -> AuthorizedResource.NotAvailable()
            is AuthorizedResource.Failure -> AuthorizedResource.Failure(resource.errorData)
        }
    }
}
