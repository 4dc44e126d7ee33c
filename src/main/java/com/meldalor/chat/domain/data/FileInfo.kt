/*
 * Describes an attachment by its URL, file name and preview type.
 */
package com.meldalor.chat.domain.data

import com.meldalor.utils.preview.PreviewFileType

data class FileInfo(val url: String, val fileName: String, val fileType: PreviewFileType)
