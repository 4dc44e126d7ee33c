/*
 * Room converters that store the enums as their ordinals and store feedback as a nullable boolean
 * column.
 */
package com.meldalor.feature.chat.commons.domain.db

import androidx.room.TypeConverter
import com.meldalor.core.support.api.ui.preview.PreviewFileType
import com.meldalor.feature.chat.api.domain.data.FeedbackType

class ChatTypeConverters {
    @TypeConverter
    fun fromMessageType(messageType: MessageType) = messageType.ordinal

    /**
     * Stored ordinals index values(), so reordering MessageType changes what existing rows mean,
     * and an out-of-range number throws when the row is read.
     */
    @TypeConverter
    fun intToMessageType(messageTypeOrdinal: Int) = MessageType.values()[messageTypeOrdinal]

    @TypeConverter
    fun fromPreviewFileType(previewFileType: PreviewFileType) = previewFileType.ordinal

    @TypeConverter
    fun intToPreviewFileType(previewFileTypeOrdinal: Int) =
        PreviewFileType.values()[previewFileTypeOrdinal]

    /**
     * Example: LIKE is stored as true and DISLIKE as false; null or any other FeedbackType is
     * stored as NULL and reads back as null.
     */
    @TypeConverter
    fun fromFeedbackTypeToBoolean(feedbackType: FeedbackType?) = when (feedbackType) {
        FeedbackType.LIKE -> true
        FeedbackType.DISLIKE -> false
        else -> null
    }

    @TypeConverter
    fun booleanToFeedbackType(feedbackOrdinal: Boolean?) = when (feedbackOrdinal) {
        true -> FeedbackType.LIKE
        false -> FeedbackType.DISLIKE
        else -> null
    }
}
