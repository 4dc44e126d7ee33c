/*
 * Turns an attachment download error into a Resource.Failure that holds the Throwable, typed for
 * File results.
 */
package com.meldalor.tickets.ui.viewmodel

import com.meldalor.data.resource.Resource
import io.reactivex.functions.Function
import java.io.File

internal object TicketViewModelDownloadAttachmentClosure2 : Function<Throwable, Resource<out File>> {
    override fun apply(it: Throwable): Resource<File> = Resource.Failure(it)
}
