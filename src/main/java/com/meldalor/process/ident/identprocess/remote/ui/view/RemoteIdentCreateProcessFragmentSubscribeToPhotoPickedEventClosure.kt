package com.meldalor.process.ident.identprocess.remote.ui.view

import com.gojuno.koptional.Optional
import java.io.File

/**
 * Extracts [File] given as [Optional] and invokes [onFilePicked] function
 */
class RemoteIdentCreateProcessFragmentSubscribeToPhotoPickedEventClosure(private val onFilePicked: (File?) -> Unit)
    : Function1<@ParameterName("file") Optional<File>, Unit> {
    /**
     * An empty Optional reaches the callback as null.
     */
    override fun invoke(file: Optional<File>) {
        onFilePicked(file.toNullable())
    }

}
