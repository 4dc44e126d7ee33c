/*
 * Turns a remote event resource into a coupon update: on success, every coupon of the relay's
 * current type is matched by id to an event and passed through applyRemoteChanges, while other
 * resource states complete at once.
 */
package com.meldalor.data.repository.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.EventVO
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class CartRepositoryClosure2(private val repository: CartRepository) : Function<Resource<List<EventVO>>, CompletableSource> {

    override fun apply(data: Resource<List<EventVO>>): CompletableSource {
        // Set from applyRemoteChanges' callback when a coupon changes, then carried in the
        // UpdatePayload.
        var hasChanges = false
        return if (data is Resource.Success) {
            // couponsRelay must already hold a value, since !! throws otherwise.
            repository.updateQuotes(repository.couponsRelay.value!!.type) { oldCoupons ->
                val items = oldCoupons.map {
                    // Null when no event shares the coupon's id; that null is still handed to
                    // applyRemoteChanges.
                    val event = data.data.firstOrNull { item -> item.id == it.id }
                    repository.applyRemoteChanges(it, event) { hasChanges = true }
                }

                CartRepository.UpdatePayload(items, hasChanges)
            }
        } else {
            // completes without applying any changes
            Completable.complete()
        }
    }
}
