/*
 * Reads, writes and clears the selected augmented bet type; a read emits an Optional that may be
 * empty, and a write emits an AugmentedBetType.
 */
package com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate

import com.meldalor.betting.api.domain.data.AugmentedBetType
import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Single

interface ICouponSelectedBetTypeProvider {

    fun readSelectedAugmentedBetType(): Single<Optional<AugmentedBetType>>

    fun writeSelectedAugmentedBetType(betType: AugmentedBetType): Single<AugmentedBetType>

    fun clearSelectedAugmentedBetType(): Completable
}
