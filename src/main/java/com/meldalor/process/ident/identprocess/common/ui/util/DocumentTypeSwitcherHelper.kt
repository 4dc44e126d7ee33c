/*
 * Switches a passport-number field between Russian and foreign input modes when the document type
 * changes. For Russian passports it clears text that does not fit the series-number shape,
 * attaches the single shared MaskWatcher and limits input to digits and space. For foreign ones it
 * detaches that watcher and asks for capital letters. Both regexes serve only the prefix check.
 */
package com.meldalor.process.ident.identprocess.common.ui.util

import android.text.InputType
import android.text.method.DigitsKeyListener
import android.widget.EditText
import com.meldalor.core.ui.view.custom.MaskWatcher
import com.meldalor.process.ident.identprocess.common.data.DocType
import java.util.regex.Pattern

class DocumentTypeSwitcherHelper(private val passportNumEt: EditText) {

    private val russianPassportWatcher = MaskWatcher("#### ######")

    private val russianPassportPrefix1 = Pattern.compile("^[0-9]{1,4}$")
    private val russianPassportPrefix2 = Pattern.compile("^[0-9]{4}\\s[0-9]{0,6}$")

    fun onDocTypeSwitched(docType: DocType?) {
        // The changes run later on the field's UI thread instead of inside the caller.
        passportNumEt.post {
            when (docType) {
                DocType.RUSSIAN_PASSPORT -> {
                    // For example "1234 56" is kept, while "12a" or empty text is cleared.
                    if (!isValidRussianPassportPrefix(passportNumEt.text.toString())) {
                        passportNumEt.setText("")
                    }
                    // The watcher is removed first so switching to Russian twice keeps a single
                    // instance attached.
                    passportNumEt.removeTextChangedListener(russianPassportWatcher)
                    passportNumEt.addTextChangedListener(russianPassportWatcher)
                    passportNumEt.inputType = InputType.TYPE_CLASS_NUMBER
                    // The space is allowed so the mask's separator can stay in the text.
                    passportNumEt.keyListener = DigitsKeyListener.getInstance("0123456789 ")
                }
                DocType.FOREIGN_PASSPORT -> {
                    passportNumEt.removeTextChangedListener(russianPassportWatcher)
                    passportNumEt.inputType = InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                }
                // A null type leaves the field unchanged.
                null -> Unit
            }
        }
    }

    // Up to four characters must be the series digits, longer text must be "series number"
    private fun isValidRussianPassportPrefix(text: String) = if (text.length in 0..4) {
        russianPassportPrefix1.matcher(text).matches()
    } else {
        russianPassportPrefix2.matcher(text).matches()
    }
}
