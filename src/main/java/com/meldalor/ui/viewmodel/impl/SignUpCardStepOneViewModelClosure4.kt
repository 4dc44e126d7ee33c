/*
 * Validates the document number against rules chosen by document type. Russian passports use the
 * custom passport rules and foreign passports use the general text rules. findErrors then returns
 * the list of errors it found.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.ui.view.custom.DocType
import com.meldalor.utils.findErrors

import io.reactivex.functions.BiFunction

internal object SignUpCardStepOneViewModelClosure4 : BiFunction<String, DocType, List<ViewErrorVO>> {
    override fun apply(passport: String, docType: DocType): List<ViewErrorVO> {
        val rules = when (docType) {
            DocType.RUSSIAN_PASSPORT -> ViewErrorVO.Rules.CustomRules.passport()
            DocType.FOREIGN_PASSPORT -> ViewErrorVO.Rules.GeneralRules.text()
        }

        return findErrors(passport, rules)
    }
}
