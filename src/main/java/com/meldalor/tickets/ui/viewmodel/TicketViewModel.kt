/*
 * Keeps ticket details, the draft comment, picked attachments and the IDs of downloads in progress
 * in relays, and combines them into LiveData for the header, item list, input box and attachment
 * strip. fetchInfo loads ticket details into rxTicketData, which the header, list and input
 * streams all read; sendMessage and closeTicket call the support handle and push the refreshed
 * ticket back into that same relay. Picked files live in a synchronized map that is re-emitted
 * whole after each change and is read again when a comment is sent. One-off UI actions, such as
 * opening a file or showing an error, go out through externalEvents, and every subscription is
 * added to onClearDisposables.
 */
package com.meldalor.tickets.ui.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.chat.domain.data.FileUploadState
import com.meldalor.chat.domain.model.ChatNewMessagesState
import com.meldalor.chat.ui.model.ChatAttachmentsState
import com.meldalor.chat.ui.viewmodel.chat.ChatViewModelUtil
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.core.util.GeneralUtils
import com.meldalor.core.util.extensions.combineLatest
import com.meldalor.core.commons.utils.rx.SerializedBehaviorRelay
import com.meldalor.core.vo.StringVO
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.sdk.CustomerSupportHandle
import com.meldalor.tickets.ui.data.TicketPayload
import com.meldalor.tickets.ui.event.ExternalTicketEvent
import com.meldalor.tickets.ui.model.TicketData
import com.meldalor.tickets.ui.model.TicketHeaderState
import com.meldalor.tickets.ui.model.TicketItemsState
import com.meldalor.tickets.ui.utils.TicketViewModelUtil
import com.meldalor.utils.isOk
import com.meldalor.utils.preview.PreviewFileType
import com.meldalor.utils.preview.PreviewUtils
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.Observables
import java.io.File
import java.util.Collections
import java.util.concurrent.TimeUnit

class TicketViewModel(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val payload: TicketPayload,
    sessionWatcher: ISessionController.Watcher,
    private val profileWatcher: IProfileController.Watcher,
    private val customerSupportHandle: CustomerSupportHandle,
    private val cacheDirAbsolutePath: String,
    private val dateFormatFactory: DateFormatFactory,
    private val application: Application,
) : BaseViewModel(scopesProvider, schedulersProvider), ITicketViewModel {

    /**
     * Starts as Loading, so the header and item list show a loading state until fetchInfo or
     * another call pushes a result.
     */
    private val rxTicketData = SerializedBehaviorRelay.createDefault<Resource<TicketData>>(Resource.Loading())
    private val rxIsTicketClosing = SerializedBehaviorRelay.createDefault(false)
    /**
     * IDs of attachments being downloaded; downloadAttachment changes it by copy-then-accept
     * inside synchronized(rxInProgressAttachments).
     */
    private val rxInProgressAttachments = SerializedBehaviorRelay.createDefault(setOf<String>())
    private val rxMessage = SerializedBehaviorRelay.createDefault("")
    /**
     * True from the moment ticketComment is subscribed until its result arrives on the UI
     * scheduler, whatever the outcome.
     */
    private val rxIsSending = BehaviorRelay.createDefault(false)
    /**
     * Insertion-ordered, so attachments keep the order they were picked in. The same map object is
     * passed to accept each time, so a subscriber sees its contents as they are when it reads
     * them, not as they were when accept was called.
     */
    private val attachedFileUploadStates = Collections.synchronizedMap(linkedMapOf<File, FileUploadState>())
    private val rxAttachedFileUploadStatuses = BehaviorRelay.createDefault(attachedFileUploadStates)
    /**
     * Each successful send accepts Unit here, which turns into a true messageWasSent flag for the
     * item-list mapping.
     */
    private val rxMessageWasSent = BehaviorRelay.createDefault(Unit)

    override val headerState = MutableLiveData<TicketHeaderState>(TicketHeaderState.Hidden)
    override val items = MutableLiveData<TicketItemsState>(TicketItemsState(listOf(LoadingVO)))
    override val attachmentsState = MutableLiveData<ChatAttachmentsState>()
    override val newMessageState = MutableLiveData<ChatNewMessagesState>()
    override val externalEvents = MutableLiveData<ExternalTicketEvent>()

    /**
     * Count from the last Attachments state, passed to ChatViewModelUtil.map on the next emission
     * so it can compare against the previous size.
     */
    @Volatile private var lastAttachmentCount = 0

    init {
        // combineLatest waits for one value from each source; the two relays emit their defaults
        // at once, so the first header appears when the sign-in stream first emits.
        subscribeMapTo(
            Observables.combineLatest(
                rxTicketData,
                rxIsTicketClosing,
                sessionWatcher.rxIsSignedIn,
            ).observeOn(schedulersProvider.computationScheduler),
            headerState,
        ) { (data, isTicketClosing, isSignedIn) -> TicketViewModelUtil.map(data, isTicketClosing, isSignedIn) }

        val canFileBeUploaded = sessionWatcher.rxIsSignedIn

        // The sent-flag source starts with false and then maps the relay's seeded Unit to true.
        // The combined list is throttled so a burst of changes yields at most one rebuild per 100
        // ms, and the latest value is kept.
        Observables.combineLatest(
            rxTicketData,
            rxInProgressAttachments,
            canFileBeUploaded,
            rxMessageWasSent.map { true }.startWith(false).flatMap { messageWasSent -> Observable.just(messageWasSent) },
        ).observeOn(schedulersProvider.computationScheduler)
            .throttleLatest(100L, TimeUnit.MILLISECONDS)
            .map { (ticketData, inProgressAttachments, canFileBeUploaded, messageWasSent) ->
                TicketViewModelUtil.map(ticketData, inProgressAttachments, canFileBeUploaded, cacheDirAbsolutePath, dateFormatFactory, messageWasSent)
            }
            .subscribe { items.postValue(it) }
            .addTo(scopesProvider.onClearDisposables)

        // Input state depends on the draft text, whether ticket data has loaded (dataOrNull is
        // non-null) and whether a send is running.
        subscribeTo(
            Observables.combineLatest(rxMessage, rxTicketData, rxIsSending)
                .observeOn(schedulersProvider.computationScheduler)
                .map { TicketViewModelUtil.map(it.first, it.second.dataOrNull != null, it.third) },
            newMessageState,
        )

        // Each emission maps the map's values, in insertion order, into an attachments state
        // together with the previous count.
        rxAttachedFileUploadStatuses
            .observeOn(schedulersProvider.computationScheduler)
            .map { ChatViewModelUtil.map(it.values.toList(), lastAttachmentCount) }
            .subscribe {
                // Only the Attachments variant updates the stored count; any other state keeps the
                // old one.
                if (it is ChatAttachmentsState.Attachments) {
                    lastAttachmentCount = it.items.size
                }

                attachmentsState.postValue(it)
            }
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun downloadAttachment(id: String) {
        // Emits Loading first, then Success with the downloaded file or Failure. The download is
        // written under cacheDirAbsolutePath/supportchat.
        customerSupportHandle.downloadContent(id)
            .flatMap { result ->
                val cacheDir = File(cacheDirAbsolutePath + File.separator + DIRECTORY_PREFIX)
                // The cache subdirectory is created on first use.
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs()
                }

                // If getFile returns null, the exception thrown inside flatMap becomes a stream
                // error, which onErrorReturn turns into a Failure carrying the generic error text.
                result.getFile(cacheDir)?.map { Resource.Success(it) as Resource<File> }
                    ?: throw IllegalStateException(application.getString(R.string.err_unknown))
            }
            .toObservable()
            .startWith(Resource.Loading())
            .subscribeOn(schedulersProvider.ioScheduler)
            .onErrorReturn { Resource.Failure(it) }
            .subscribe {
                // Loading adds the ID to the in-progress set, and any other result removes it. For
                // example, downloading "a" gives {a} and then {} once the result arrives.
                val isLoading = it is Resource.Loading

                if (!isLoading) {
                    // Read, copy and accept run under one lock, so concurrent downloads cannot
                    // overwrite each other's IDs.
                    synchronized(rxInProgressAttachments) {
                        val nextValue = (rxInProgressAttachments.value?.toMutableSet() ?: hashSetOf())
                            .also { it.remove(id) }

                        rxInProgressAttachments.accept(nextValue)
                    }
                }

                when {
                    isLoading -> {
                        synchronized(rxInProgressAttachments) {
                            rxInProgressAttachments.accept((rxInProgressAttachments.value?.toMutableSet() ?: hashSetOf()).also { it.add(id) })
                        }
                    }
                    it is Resource.Success -> {
                        // Only non-image files raise OpenFile; an image result posts no event
                        // here.
                        if (PreviewUtils.getFileTypeByExtension(it.data.extension) != PreviewFileType.IMAGE) {
                            externalEvents.postValue(ExternalTicketEvent.OpenFile(it.data))
                        }
                    }
                    it is Resource.Error -> externalEvents.postValue(ExternalTicketEvent.ShowError(it.getErrorData()))
                    it is Resource.Failure -> externalEvents.postValue(ExternalTicketEvent.ShowError(it.getErrorData()))
                }
            }
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun addAttachments(list: List<File>) {
        // Returns silently when ticket data is not loaded or the ticket does not allow file
        // upload.
        val ticketData = rxTicketData.value?.dataOrNull ?: return

        if (!ticketData.supportFileUpload) {
            return
        }

        val maxFileSize = ticketData.maxUploadFileSize
        val allowedFileExtension = ticketData.allowedExtensions

        var tooLargeFileSize: Long? = null
        var forbiddenExtension: String? = null
        var hasNewFiles = false

        // Files already attached are skipped. Size is checked before extension, so a file that is
        // both too large and of a wrong type is reported only as too large. Only the last
        // offending file of each kind is reported.
        for (file in list) {

            if (file in attachedFileUploadStates) {
                continue
            }

            when {
                // A null limit or a null extension list disables that check.
                maxFileSize != null && file.length() > maxFileSize -> {
                    tooLargeFileSize = file.length()
                }
                allowedFileExtension != null && file.extension !in allowedFileExtension -> {
                    forbiddenExtension = file.extension
                }
                else -> {
                    // Accepted files are stored directly as Success with their path and preview
                    // type; they are sent later with the comment in sendMessage.
                    attachedFileUploadStates[file] = FileUploadState.Success(
                        file,
                        file.absolutePath,
                        PreviewUtils.getFileTypeByExtension(file.extension)
                    )
                    hasNewFiles = true
                }
            }
        }

        if (tooLargeFileSize != null) {
            // maxFileSize is non-null here, because tooLargeFileSize is only set in the branch
            // that checked it.
            externalEvents.postValue(ExternalTicketEvent.ShowFileTooLarge(
                StringVO.Resource(
                    R.string.err_file_upload_too_large_desc,
                    GeneralUtils.bytesToHumanReadable(tooLargeFileSize),
                    GeneralUtils.bytesToHumanReadable(maxFileSize!!))
            ))
        }

        if (forbiddenExtension != null) {
            // A file with no extension gets its own message. Allowed extensions are listed with
            // dots, so ["pdf","png"] becomes ".pdf, .png".
            if (forbiddenExtension.isEmpty()) {
                externalEvents.postValue(ExternalTicketEvent.ShowFileEmptyExtension(
                    StringVO.Resource(
                        R.string.err_file_upload_empty_extension_desc,
                        allowedFileExtension!!.joinToString(", ") { ".$it" }
                    )
                ))
            } else {
                externalEvents.postValue(ExternalTicketEvent.ShowFileWrongExtension(
                    StringVO.Resource(
                        R.string.err_file_upload_illegal_extension_desc,
                        forbiddenExtension,
                        allowedFileExtension!!.joinToString(", ") { ".$it" }
                    )
                ))
            }
        }

        // Re-emits only when something was added, so a batch that only holds rejected or duplicate
        // files leaves the strip unchanged.
        if (hasNewFiles) {
            rxAttachedFileUploadStatuses.accept(attachedFileUploadStates)
        }
    }

    override fun removeAttachment(file: File) {
        // Re-emits even when the file was not in the map.
        attachedFileUploadStates.remove(file)
        rxAttachedFileUploadStatuses.accept(attachedFileUploadStates)
    }

    override fun changeInputMessage(message: String) {
        rxMessage.accept(message)
    }

    override fun sendMessage() {
        // Does nothing without a client ID or loaded ticket data. The text is trimmed, so a
        // whitespace-only draft is not sent.
        val clientId = profileWatcher.clientId?.toString() ?: return
        val ticket = rxTicketData.value?.dataOrNull ?: return
        val comment = (rxMessage.value ?: "").trim()

        if (comment.isEmpty()) {
            return
        }

        // Only Success entries are sent. The list is captured now, so files attached while the
        // request runs stay attached after it succeeds.
        val files = attachedFileUploadStates.values.mapNotNull { if (it is FileUploadState.Success) it.file else null }

        customerSupportHandle.ticketComment(ticket.id, comment, files)
            .doOnSubscribe { rxIsSending.accept(true) }
            .map {
                when {
                    // A response that is OK but has no ticket becomes a Failure with the generic
                    // error text; a response that is not OK becomes an Error wrapping that
                    // response.
                    it.isOk -> {
                        if (it.ticket != null) {
                            TicketViewModelUtil.map(it.ticket!!, dateFormatFactory, clientId) as Resource<TicketData>
                        } else {
                            Resource.Failure(IllegalStateException(application.getString(R.string.err_unknown)))
                        }
                    }
                    else -> Resource.Error(it)
                }
            }
            .subscribeOn(schedulersProvider.ioScheduler)
            .onErrorReturn { Resource.Failure(it) }
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe {
                // Cleared for every result, so the input is re-enabled after both success and
                // failure.
                rxIsSending.accept(false)

                when {
                    it is Resource.Loading -> Unit
                    // Clears the input, drops the sent files, signals that a message was sent and
                    // replaces the ticket data with the returned ticket, which refreshes the
                    // header, list and input.
                    it is Resource.Success -> {
                        externalEvents.postValue(ExternalTicketEvent.ClearMessage)
                        files.forEach { attachedFileUploadStates.remove(it) }
                        rxAttachedFileUploadStatuses.accept(attachedFileUploadStates)
                        rxMessageWasSent.accept(Unit)
                        rxTicketData.accept(it)
                    }
                    it is Resource.Error -> externalEvents.postValue(ExternalTicketEvent.ShowError(it.getErrorData()))
                    it is Resource.Failure -> externalEvents.postValue(ExternalTicketEvent.ShowError(it.getErrorData()))
                }
            }.addTo(scopesProvider.onClearDisposables)
    }

    override fun closeTicket() {
        val clientId = profileWatcher.clientId?.toString() ?: return
        // Closes payload.ticketId; on an OK response it reloads the details through
        // getTicketStream, otherwise it yields an Error. The global loader is hidden in
        // doOnSuccess, which sits after onErrorReturn and so runs for failures too.
        customerSupportHandle.ticketClose(payload.ticketId)
            .subscribeOn(schedulersProvider.ioScheduler)
            .flatMap {
                when {
                    it.isOk -> getTicketStream(clientId)
                    else -> Single.just(Resource.Error(it))
                }
            }
            .onErrorReturn { Resource.Failure(it) }
            .doOnSubscribe { externalEvents.postValue(ExternalTicketEvent.ShowGlobalLoading(true)) }
            .doOnSuccess { externalEvents.postValue(ExternalTicketEvent.ShowGlobalLoading(false)) }
            .subscribe {
                when {
                    it is Resource.Loading -> Unit
                    it is Resource.Success -> rxTicketData.accept(it)
                    it is Resource.Error -> externalEvents.postValue(ExternalTicketEvent.ShowError(it.getErrorData()))
                    it is Resource.Failure -> externalEvents.postValue(ExternalTicketEvent.ShowError(it.getErrorData()))
                }
            }
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Does nothing without a client ID. With withLoading, Loading is pushed before the request.
     * Without it, the current data stays visible until the result, including a Failure, replaces
     * it.
     */
    override fun fetchInfo(withLoading: Boolean) {
        profileWatcher.clientId
            ?.toString()
            ?.apply {
                getTicketStream(this)
                    .doOnSubscribe {
                        if (withLoading) {
                            rxTicketData.accept(Resource.Loading())
                        }
                    }
                    .onErrorReturn { Resource.Failure(it) }
                    .subscribe(rxTicketData)
                    .addTo(scopesProvider.onClearDisposables)
            }
    }

    /**
     * Shared by fetchInfo and closeTicket: it maps the details response to Success through
     * TicketViewModelUtil, and maps a missing ticket or a response that is not OK the same way as
     * in sendMessage.
     */
    private fun getTicketStream(clientId: String): Single<Resource<TicketData>> {
        return customerSupportHandle.ticketDetails(payload.ticketId)
            .map {
                when {
                    it.isOk -> {
                        if (it.ticket != null) {
                            TicketViewModelUtil.map(it.ticket, dateFormatFactory, clientId) as Resource<TicketData>

                        } else {
                            Resource.Failure(IllegalStateException(application.getString(R.string.err_unknown)))
                        }
                    }
                    else -> Resource.Error(it)
                }
            }
            .subscribeOn(schedulersProvider.ioScheduler)
    }

    companion object {
        /**
         * Subdirectory of the cache path where downloaded attachments are written.
         */
        const val DIRECTORY_PREFIX = "supportchat"
    }
}
