/*
 * Validates passport form input and assembles it into a bundle. The view pushes the document type,
 * passport text and a timestamp into publish relays. The init block registers error handlers that
 * check each field, choosing passport rules by the most recent document type, and combines all
 * three streams into a Bundle sent to bundleRelay.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.ui.viewmodel.contract.IPassportDetailsViewModel.Bundle
import com.meldalor.DebugConfig
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.ui.view.custom.DocType
import com.meldalor.ui.viewmodel.contract.IPassportDetailsViewModel
import com.meldalor.utils.findErrors
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.functions.Function3
import timber.log.Timber

open class PassportDetailsViewModel(rx: RxEnvironment, appFeatures: AppFeatures, val iClock: IClock) :
        BaseRulesProcessStatableViewModel<IPassportDetailsViewModel.Bundle>(rx, appFeatures), IPassportDetailsViewModel {

    private val passportDetailsRelay: PublishRelay<String> = PublishRelay.create()
    private val timestampRelay: PublishRelay<Long> = PublishRelay.create()
    private val docTypeRelay: PublishRelay<DocType> = PublishRelay.create()
    override val docType: Observable<DocType> get() = docTypeRelay

    init {
        // Passport text typed before any document type has arrived is not checked, because
        // withLatestFrom drops values until docTypeRelay has emitted once.
        addHandlers(DebugConfig.ignoreFormErrors,
                CustomErrorHandler("passport", passportDetailsRelay, passportDetailsRelay.withLatestFrom(docTypeRelay) { passport, docType ->
                    when (docType) {
                        DocType.RUSSIAN_PASSPORT -> {
                            findErrors(passport, ViewErrorVO.Rules.CustomRules.passport())
                        }
                        DocType.FOREIGN_PASSPORT -> {
                            findErrors(passport, ViewErrorVO.Rules.GeneralRules.text())
                        }
                    }
                }),
                ErrorHandler("timestamp", timestampRelay),
                ErrorHandler("rules", rulesConfirmationRelay, stateResolver = BooleanResolver()))
        // No Bundle is built until all three relays have emitted, and after that any change,
        // including a new document type, rebuilds it. Spaces are stripped, so "45 01 123456"
        // becomes "4501123456".
        Observable.combineLatest(passportDetailsRelay, timestampRelay, docTypeRelay,
                Function3 { passportDetails: String, timestamp: Long, _: DocType ->
                    Bundle(passportDetails.replace(" ", ""), timestamp) })
                .runAsync({ bundleRelay.accept(it) }, {
                    // Errors are printed and logged, and never reach bundleRelay.
                    it.printStackTrace()
                    Timber.e(it)
                })
    }

    override fun acceptDocType(docType: DocType) {
        docTypeRelay.accept(docType)
    }

    override fun acceptPassportDetails(passportDetails: String) {
        passportDetailsRelay.accept(passportDetails)
    }

    override fun acceptTimestamp(timestamp: Long) {
        timestampRelay.accept(timestamp)
    }
}
