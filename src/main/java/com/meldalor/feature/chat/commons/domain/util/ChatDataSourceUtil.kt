/*
 * Builds the chat screen state from three streams: stored messages, the operator-typing flag and
 * the URLs of attachments being downloaded. The whole message list is mapped again whenever any
 * stream emits. Each stored model becomes a display item: plain text, an operator message with
 * score buttons parsed from inline markers, a feedback item, or a file whose attachment state
 * depends on active downloads and on files in the app cache directory. A chat with no items, or
 * with only a single system message, becomes one empty-chat item. Otherwise the typing indicator
 * is appended when the flag is set.
 */
package com.meldalor.feature.chat.commons.domain.util

import android.app.Application

import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.support.api.domain.ChatAttachmentMessageItem
import com.meldalor.core.support.api.domain.ChatAttachmentMessageItemDeliveryStatus
import com.meldalor.core.support.api.ui.preview.PreviewUtils
import com.meldalor.feature.chat.api.domain.data.ChatItemFileDeliveryStatus
import com.meldalor.feature.chat.api.domain.data.ChatItemModel
import com.meldalor.feature.chat.api.domain.data.FeedbackType
import com.meldalor.feature.chat.api.domain.model.ChatItem
import com.meldalor.feature.chat.api.domain.model.ChatState
import com.meldalor.feature.chat.commons.domain.EvaluationButton
import com.meldalor.feature.chat.commons.domain.EvaluationMessage

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import java.io.File

object ChatDataSourceUtil {
  /**
   * These emoji are searched for anywhere in the next visitor message with contains. If both
   * appear, like wins because it is checked first.
   */
  private const val OLD_LIKE = "👍"
  private const val OLD_DISLIKE = "👎"

  fun combineChatMessagesStream(
    schedulerProvider: ISchedulerProvider,
    application: Application,
    rxLocalChatMessages: Observable<List<ChatItemModel>>,
    rxIsOperatorTyping: Observable<Boolean>,
    rxInProgressAttachments: Observable<Set<String>>
  ): Observable<ChatState> {
    // combineLatest emits nothing until all three sources have emitted once, then emits on every
    // change. Mapping, including the file existence checks, runs on the computation scheduler.
    return Observables.combineLatest(
      rxLocalChatMessages,
      rxIsOperatorTyping,
      rxInProgressAttachments
    ).observeOn(schedulerProvider.computationScheduler).map { (chatMessages, isOperatorTyping, inProgressAttachments) ->
      val baseChatState = chatMessages
        .mapChatItemModelToChatItemVO(
          inProgressAttachments = inProgressAttachments,
          application = application
        )

      // The typing indicator always goes last, after every message.
      val mergedWithOperatorTypingIndicator = baseChatState.plus(
        elements = if (isOperatorTyping) listOf(
          ChatItem.OperatorTyping
        ) else emptyList()
      )

      // The checks look at baseChatState, not the merged list, so the typing indicator is dropped
      // whenever the chat counts as empty.
      when {
        baseChatState.isEmpty() -> ChatState.Normal(listOf(ChatItem.EmptyChat))
        // For example, [SystemMessage] gives [EmptyChat], while [SystemMessage, PlainText] is
        // shown in full.
        baseChatState.size == 1 && baseChatState[0] is ChatItem.SystemMessage -> {
          ChatState.Normal(listOf(ChatItem.EmptyChat))
        }
        else -> ChatState.Normal(mergedWithOperatorTypingIndicator)
      }
    }
  }

  private fun List<ChatItemModel>.mapChatItemModelToChatItemVO(
    inProgressAttachments: Set<String>,
    application: Application
  ): List<ChatItem> {
    // mapIndexed yields exactly one item per model, in the same order; the index is used only to
    // look at the following model.
    return mapIndexed { index, chatItemModel ->
      when (chatItemModel) {
        is ChatItemModel.SystemMessage -> {
          ChatItem.SystemMessage(text = chatItemModel.message)
        }
        is ChatItemModel.UserMessage.Message -> {
          val buttonContent = extractOperatorEvaluationMessage(chatItemModel.message)
          // getOrNull returns null for the last model, so the final message never gets an
          // emoji-derived feedback type.
          val nextItem = getOrNull(index + 1)

          // The visitor's reply right after the message may carry a like/dislike emoji
          val evaluationTypeFromTheMessage = if (
            nextItem is ChatItemModel.UserMessage.Message &&
            nextItem.isVisitor &&
            nextItem.message.contains(OLD_LIKE)
          ) FeedbackType.LIKE
          else if (
            nextItem is ChatItemModel.UserMessage.Message &&
            nextItem.isVisitor &&
            nextItem.message.contains(OLD_DISLIKE)
          ) FeedbackType.DISLIKE
          else null

          // Branch order sets precedence: button markers beat feedback. Every visitor message
          // falls through to PlainText.
          if (buttonContent.buttons.isNotEmpty() && !chatItemModel.isVisitor) {
            ChatItem.Message.OperatorEvaluationMessage(
              id = chatItemModel.id,
              isVisitorMessage = false,
              createdTimestampMillis = chatItemModel.timestamp,
              messageText = buttonContent.text,
              buttons = createButtons(buttonContent.buttons)
            )
          } else if (chatItemModel.feedbackNeeded && !chatItemModel.isVisitor && evaluationTypeFromTheMessage != null) {
            // Reached only for an operator message that needs feedback and is followed by a
            // visitor reaction emoji. A stored feedbackType still overrides the emoji-derived one.
            ChatItem.Message.FeedbackMessage(
              id = chatItemModel.id,
              isVisitorMessage = chatItemModel.isVisitor,
              feedbackType = chatItemModel.feedbackType ?: evaluationTypeFromTheMessage,
              createdTimestampMillis = chatItemModel.timestamp
            )
          } else if (
            (chatItemModel.feedbackNeeded || chatItemModel.feedbackType != null) &&
            !chatItemModel.isVisitor
          ) {
            // feedbackType may be null here when only feedbackNeeded is set.
            ChatItem.Message.FeedbackMessage(
              id = chatItemModel.id,
              isVisitorMessage = chatItemModel.isVisitor,
              feedbackType = chatItemModel.feedbackType,
              createdTimestampMillis = chatItemModel.timestamp
            )
          } else {
            // Only this branch turns newlines into tags, for example "a\nb" becomes "a<br>b".
            // Evaluation message text keeps its newlines.
            ChatItem.Message.PlainText(
              id = chatItemModel.id,
              isVisitorMessage = chatItemModel.isVisitor,
              messageText = chatItemModel.message.replace("\n", "<br>"),
              createdTimestampMillis = chatItemModel.timestamp
            )
          }
        }
        is ChatItemModel.UserMessage.File -> {
          // There are two candidate paths under cacheDir/chat/. One uses the stored file name; the
          // other uses a name derived from the URL by PreviewUtils.
          val fileOnDisk = File(
            application.cacheDir.absolutePath + "/chat/" + chatItemModel.fileInfo.fileName
          )

          val convertedFileName = File(
            application.cacheDir.absolutePath + "/chat/" +
                PreviewUtils.getFileNameByUrl(chatItemModel.fileInfo.url)
          )

          ChatItem.Message.File(
            id = chatItemModel.id,
            isVisitorMessage = chatItemModel.isVisitor,
            createdTimestampMillis = chatItemModel.timestamp,
            attachment = when {
              // Precedence: an active download wins even if a file already exists. Next comes the
              // stored-name file, then the URL-derived file, and otherwise NotLoaded.
              inProgressAttachments.contains(chatItemModel.fileInfo.url) -> {
                ChatAttachmentMessageItem.Loading(fileName = chatItemModel.fileInfo.fileName)
              }
              fileOnDisk.exists() -> {
                ChatAttachmentMessageItem.Downloaded(
                  id = chatItemModel.id,
                  fileName = chatItemModel.fileInfo.fileName,
                  fileType = chatItemModel.fileInfo.fileType,
                  file = fileOnDisk,
                  deliveryStatus = when (chatItemModel.deliveryStatus) {
                    // The delivery status maps one-to-one. The same exhaustive when is repeated in
                    // all three branches, so a new enum value must be added to each.
                    ChatItemFileDeliveryStatus.NONE -> {
                      ChatAttachmentMessageItemDeliveryStatus.NONE
                    }
                    ChatItemFileDeliveryStatus.PENDING -> {
                      ChatAttachmentMessageItemDeliveryStatus.PENDING
                    }
                    ChatItemFileDeliveryStatus.DELIVERED -> {
                      ChatAttachmentMessageItemDeliveryStatus.DELIVERED
                    }
                    ChatItemFileDeliveryStatus.ERROR -> {
                      ChatAttachmentMessageItemDeliveryStatus.ERROR
                    }
                  }
                )
              }
              convertedFileName.exists() -> {
                ChatAttachmentMessageItem.Downloaded(
                  id = chatItemModel.id,
                  fileName = chatItemModel.fileInfo.fileName,
                  fileType = chatItemModel.fileInfo.fileType,
                  file = convertedFileName,
                  deliveryStatus = when (chatItemModel.deliveryStatus) {
                    ChatItemFileDeliveryStatus.NONE -> {
                      ChatAttachmentMessageItemDeliveryStatus.NONE
                    }
                    ChatItemFileDeliveryStatus.PENDING -> {
                      ChatAttachmentMessageItemDeliveryStatus.PENDING
                    }
                    ChatItemFileDeliveryStatus.DELIVERED -> {
                      ChatAttachmentMessageItemDeliveryStatus.DELIVERED
                    }
                    ChatItemFileDeliveryStatus.ERROR -> {
                      ChatAttachmentMessageItemDeliveryStatus.ERROR
                    }
                  }
                )
              }
              else -> {
                // NotLoaded keeps the URL so the attachment can still be fetched later.
                ChatAttachmentMessageItem.NotLoaded(
                  id = chatItemModel.id,
                  url = chatItemModel.fileInfo.url,
                  fileName = chatItemModel.fileInfo.fileName,
                  deliveryStatus = when (chatItemModel.deliveryStatus) {
                    ChatItemFileDeliveryStatus.NONE -> {
                      ChatAttachmentMessageItemDeliveryStatus.NONE
                    }
                    ChatItemFileDeliveryStatus.PENDING -> {
                      ChatAttachmentMessageItemDeliveryStatus.PENDING
                    }
                    ChatItemFileDeliveryStatus.DELIVERED -> {
                      ChatAttachmentMessageItemDeliveryStatus.DELIVERED
                    }
                    ChatItemFileDeliveryStatus.ERROR -> {
                      ChatAttachmentMessageItemDeliveryStatus.ERROR
                    }
                  }
                )
              }
            }
          )
        }
      }
    }
  }

  /**
   * For example, score 5 with message "Great" and no emoji gives text and score "5 - Great".
   * Adding emoji "X" gives text "5 - Great - X" and score "5 - X", because score prefers the emoji
   * part. With neither set, both are "5".
   */
  private fun createButtons(
    buttons: List<EvaluationButton>
  ): List<ChatItem.OperatorEvaluationButton> {
    return buttons.map { button ->
      val localizedMessage = if (button.message == null) "" else " - " + button.message
      val postedString = if (button.emoji.isNullOrBlank()) "" else " - " + button.emoji

      ChatItem.OperatorEvaluationButton(
        text = "${button.score}$localizedMessage$postedString",
        score = "${button.score}${postedString.ifBlank { localizedMessage }}"
      )
    }
  }

  /**
   * For example, "Rate us{{button:5 Great;;star}}" gives score 5, message "Great", emoji "star"
   * and text "Rate us". A missing message group yields an empty value, which becomes null.
   */
  private fun extractOperatorEvaluationMessage(text: String): EvaluationMessage {
    // Matches markers of the form {{button:<score> <message>;;<emoji>}}
    val regex = Regex("\\{\\{button:(\\d+)(?: ?([^;]+))?;;([^}]*)\\}\\}")
    val buttons = regex.findAll(text)
      .mapNotNull { matchResult ->
        if (matchResult.groupValues.size < 4) return@mapNotNull null

        EvaluationButton(
          score = matchResult.groupValues[1].toIntOrNull() ?: return@mapNotNull null,
          message = matchResult.groupValues[2].takeUnless { it.isEmpty() },
          emoji = matchResult.groupValues[3].takeUnless { value ->
            value.isBlank() || value.trim() == "blank"
          }
        )
      }
      .toList()

    // When any marker matched, the text is cut at the first "{{button", so anything after the
    // markers is lost too. If no marker parsed, the text is kept whole, including malformed
    // markers.
    return EvaluationMessage(
      text = if (buttons.isNotEmpty()) text.substring(
        startIndex = 0,
        endIndex = text.indexOf("{{button")
      ) else text,
      buttons = buttons
    )
  }
}
