/*
 * Turns the chat controller's initialization state into a stream of ChatState and downloads chat
 * attachments into the app cache. Each change of initialization state replaces the inner stream:
 * when initialized, the messages, typing flag and in-progress downloads are combined; otherwise a
 * single Loading or Error state is emitted. A download event runs a blocking OkHttp call on the IO
 * scheduler and writes the body to a file under the cache's chat directory. On the UI thread it
 * then emits OpenFile for non-image files, or DownloadAttachmentError on failure. The set of
 * running download URLs is shared with the message stream, so the chat state follows downloads as
 * they start and finish.
 */
package com.meldalor.chat.domain.usecase

import android.app.Application
import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.chat.domain.controller.IChatController
import com.meldalor.chat.domain.data.ChatInitializationState
import com.meldalor.chat.domain.event.ExternalChatMessageEvent
import com.meldalor.chat.domain.event.InternalChatMessageEvent
import com.meldalor.chat.domain.model.ChatState
import com.meldalor.chat.domain.util.ChatDataSourceUtil
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.utils.preview.PreviewFileType
import com.meldalor.utils.preview.PreviewUtils
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink

internal class ChatMessagesUC(
    private val controller: IChatController,
    private val schedulerProvider: ISchedulerProvider,
    private val application: Application,
    private val okHttpClient: OkHttpClient
) : IChatMessagesUC {
    companion object {
        const val DIRECTORY_PREFIX = "chat"
    }

    // URLs of attachments whose download is currently running
    private val rxInProgressAttachments = BehaviorRelay.createDefault<Set<String>>(emptySet())

    /**
     * distinctUntilChanged stops an equal repeated state from rebuilding the combined stream, and
     * switchMap disposes the previous inner stream whenever a new state arrives.
     */
    override val rxChatState = controller.rxChatInitializationState
        .distinctUntilChanged()
        .switchMap { initializationState ->
            when (initializationState) {
                is ChatInitializationState.Initialized -> createNormalChatStream(initializationState)
                is ChatInitializationState.Initializing -> createInitializingChatStream(initializationState)
                is ChatInitializationState.Error -> createChatErrorStream(initializationState)
                is ChatInitializationState.Dormant -> createChatDormantStream(initializationState)
            }
        }

    /**
     * Carries one-off UI events; a PublishRelay replays nothing, so only current subscribers see
     * an event.
     */
    override val rxExternalChatMessageEvent = PublishRelay.create<ExternalChatMessageEvent>()

    override fun handleInternalChatEvent(event: InternalChatMessageEvent): Completable = when (event) {
        is InternalChatMessageEvent.DownloadAttachment -> {
            // The set is read when the handler is called, and a URL already in it returns an
            // already completed Completable without a second request.
            if (rxInProgressAttachments.value!!.contains(event.url)) Completable.complete()
            else downloadAttachment(event.url)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.uiScheduler)
                .doOnSuccess { (file, attachmentType) ->
                    if (attachmentType != PreviewFileType.IMAGE) rxExternalChatMessageEvent.accept(ExternalChatMessageEvent.OpenFile(file))
                }
                .ignoreElement()
                .doOnSubscribe {
                    // Adding on subscribe and removing on terminate, after success or error,
                    // builds a new set each time so the relay emits it: {a} plus b gives {a, b},
                    // and after b ends, {a}.
                    rxInProgressAttachments.accept(rxInProgressAttachments.value!!.toMutableSet().apply { add(event.url) })
                }
                .doOnTerminate { rxInProgressAttachments.accept(rxInProgressAttachments.value!!.toMutableSet().apply { remove(event.url) }) }
                .doOnError { error -> rxExternalChatMessageEvent.accept(ExternalChatMessageEvent.DownloadAttachmentError(ErrorData.fromException(error))) }
        }
    }

    /**
     * Exceptions thrown inside Single.create reach the subscriber as onError, which drives the
     * error event above.
     */
    private fun downloadAttachment(url: String): Single<Pair<File, PreviewFileType>> = Single.create { emitter ->

        val response = okHttpClient
            .newCall(Request.Builder().url(url).build())
            .execute()

        // The response is closed before throwing so its connection is released.
        if (!response.isSuccessful) {
            response.close()
            throw IOException("Attachment request failed with HTTP ${response.code}")
        }

        val directoryPath = application.cacheDir.absolutePath + "/${DIRECTORY_PREFIX}"
        // mkdir creates only the last level, and its result is ignored when the directory already
        // exists.
        File(directoryPath).mkdir()

        // Prefixed with the url's hash, as ChatDataSourceUtil looks it up, so attachments with the
        // same name from different urls get their own files.
        val filePath = application.cacheDir.absolutePath + "/${DIRECTORY_PREFIX}/${Integer.toHexString(url.hashCode())}_${PreviewUtils.getFileNameByUrl(url)}"
        val file = File(filePath)
        // Canonical paths resolve any ".." in the name, so a file that would land outside
        // cache/chat is rejected before anything is written.
        if (!file.canonicalPath.startsWith(File(directoryPath).canonicalPath + File.separator)) {
            response.close()
            throw SecurityException("Attachment path is outside of the chat directory")
        }
        response.use {
            file.createNewFile()

            // A file left empty or cut short by a failure is deleted, so it is not taken as downloaded.
            try {
                // writeAll drains the whole body into the file; a null body fails with the
                // localized unknown-error text.
                file.sink().buffer().use { fileSink ->
                    fileSink.writeAll(response.body?.source() ?: throw UnknownError(application.getString(R.string.err_unknown)))
                }
            } catch (e: Throwable) {
                file.delete()
                throw e
            }
        }

        // The hash prefix sits before the name, so the extension, and hence the type, comes from
        // the URL's file name.
        emitter.onSuccess(Pair(file, PreviewUtils.getFileTypeByExtension(file.extension)))
    }

    private fun createNormalChatStream(state: ChatInitializationState.Initialized): Observable<ChatState> = ChatDataSourceUtil
        .combineChatMessagesStream(schedulerProvider, application, controller.rxMessages, controller.rxIsOperatorTyping, rxInProgressAttachments)

    private fun createInitializingChatStream(state: ChatInitializationState.Initializing): Observable<ChatState> = Observable.just(ChatState.Loading)

    private fun createChatErrorStream(state: ChatInitializationState.Error): Observable<ChatState> = Observable.just(ChatState.Error(state, ErrorData.Message(null, null, state.errorText)))

    /**
     * Dormant is shown the same way as Initializing.
     */
    private fun createChatDormantStream(state: ChatInitializationState.Dormant): Observable<ChatState> = Observable.just(ChatState.Loading)
}
