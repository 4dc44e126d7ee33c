/*
 * Maps optional data versions to an optional segment version string in an RxJava mapping step.
 */
package com.meldalor.data.controller

import com.meldalor.core.domain.data.DataVersions
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.functions.Function

/**
 * Обработчик версий данных
 *
 */
internal object ControllersCoordinatorSubscribeToSegmentsUpdatesClosure : Function<Optional<DataVersions>, Optional<String>> {
    /**
     * An empty input or a null segment version both give an empty Optional.
     */
    override fun apply(it: Optional<DataVersions>) =
        it.toNullable()?.segmentVersion.toOptional()
}
