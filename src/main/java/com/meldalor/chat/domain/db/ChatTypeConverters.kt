/*
 * Lets Room store MessageType and PreviewFileType as their ordinal integers and rebuild them by
 * indexing values().
 */
package com.meldalor.chat.domain.db

import androidx.room.TypeConverter
import com.meldalor.utils.preview.PreviewFileType

class ChatTypeConverters {

    @TypeConverter
    fun fromMessageType(messageType: MessageType): Int = messageType.ordinal

    /**
     * Reordering enum constants changes what stored rows read back, and an out-of-range integer
     * throws.
     */
    @TypeConverter
    fun intToMessageType(messageTypeOrdinal: Int): MessageType = MessageType.values()[messageTypeOrdinal]

    @TypeConverter
    fun fromPreviewFileType(previewFileType: PreviewFileType): Int = previewFileType.ordinal

    @TypeConverter
    fun intToPreviewFileType(previewFileTypeOrdinal: Int): PreviewFileType = PreviewFileType.values()[previewFileTypeOrdinal]
}
