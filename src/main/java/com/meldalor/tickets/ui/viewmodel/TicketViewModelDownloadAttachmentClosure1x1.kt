/*
 * An RxJava Function that wraps a downloaded File into the core API Resource type through the
 * wrapIntoResource extension.
 */
package com.meldalor.tickets.ui.viewmodel

import com.meldalor.core.api.data.Resource
import com.meldalor.utils.wrapIntoResource
import io.reactivex.functions.Function
import java.io.File

internal object TicketViewModelDownloadAttachmentClosure1x1 : Function<File, Resource<File>> {
    override fun apply(it: File): Resource<File> = it.wrapIntoResource()
}
