/*
 * Converts a resource holding a comment List into one holding an ArrayList, keeping the same state
 * and its fields.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CommentVO

internal object TicketFragmentSetupObserversClosure8 : io.reactivex.functions.Function<Resource<List<CommentVO>>, Resource<ArrayList<CommentVO>>> {

    override fun apply(resource: Resource<List<CommentVO>>): Resource<ArrayList<CommentVO>> {
        // The when names all four states without an else, so each state keeps its kind.
        return when (resource) {
            is Resource.Success -> Resource.Success(ArrayList(resource.data), resource.source)
            is Resource.Loading -> Resource.Loading()
            is Resource.Error -> Resource.Error(resource.errorCode, resource.errorValue, resource.errorMessage)
            is Resource.Failure -> Resource.Failure(resource.throwable)
        }
    }

}
