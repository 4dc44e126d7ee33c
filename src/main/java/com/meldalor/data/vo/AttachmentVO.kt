/*
 * An attachment is either loading, with mutable progress, or a ready file. The factories build the
 * ready form from file content or from a plain File, taking the name from it.
 */
package com.meldalor.data.vo

import com.meldalor.sdk.customer_support.helper.IFileManager
import java.io.File
import java.io.Serializable

sealed class AttachmentVO : Serializable {

    companion object {
        fun fromContent(content: IFileManager.IFileContent) =
            Normal(fileName = content.fileName, file = content.file)

        fun fromFile(file: File) =
            Normal(fileName = file.name, file = file)
    }

    data class Loading(var progress: Double) : AttachmentVO()

    data class Normal(
        val fileName: String,
        val file: File
    ) : AttachmentVO()
}
