/*
 * Declares write, read and clear for cached template groups as Rx streams; reads return an
 * Optional, so a missing entry is a value rather than an error.
 */
package com.meldalor.tickets.commons.domain.internal

import com.meldalor.tickets.commons.network.dto.TemplateGroupDTO
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Single

interface ITicketsCache {

    fun writeTemplates(templates: List<TemplateGroupDTO>): Completable

    fun readTemplates(): Single<Optional<List<TemplateGroupDTO>>>

    fun clearTemplates(): Completable
}
