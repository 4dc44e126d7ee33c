// Stand-in for input-mask-android's Mask (com.redmadrobot.inputmask.helper), which no reachable
// registry serves. Format: characters in [] are input slots ('0' digit, '9' optional digit,
// 'A' letter, 'a' optional letter, '_' letter or digit, '-' optional one), characters in {} are
// fixed parts of the value, anything else is a fixed decoration.
package com.redmadrobot.inputmask.helper

import com.redmadrobot.inputmask.model.CaretString

class Mask(private val format: String) {

    data class Result(
        val formattedText: CaretString,
        val extractedValue: String,
        val complete: Boolean
    )

    private sealed class Slot {
        class Input(val kind: Char) : Slot() {
            val optional get() = kind == '9' || kind == 'a' || kind == '-'
            fun accepts(c: Char) = when (kind) {
                '0', '9' -> c.isDigit()
                'A', 'a' -> c.isLetter()
                else -> c.isLetterOrDigit()
            }
        }
        class Fixed(val char: Char, val inValue: Boolean) : Slot()
    }

    private val slots: List<Slot> = buildList {
        var mode = ' '
        for (c in format) {
            when {
                c == '[' || c == '{' -> mode = c
                c == ']' || c == '}' -> mode = ' '
                mode == '[' -> add(Slot.Input(c))
                mode == '{' -> add(Slot.Fixed(c, true))
                else -> add(Slot.Fixed(c, false))
            }
        }
    }

    fun apply(text: CaretString): Result {
        val input = text.string
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var i = 0
        var caret = 0
        var complete = true
        for (slot in slots) {
            when (slot) {
                is Slot.Fixed -> {
                    if (i >= input.length && !text.caretGravity.autocomplete) break
                    formatted.append(slot.char)
                    if (slot.inValue) extracted.append(slot.char)
                    if (i < input.length && input[i] == slot.char) i++
                }
                is Slot.Input -> {
                    while (i < input.length && !slot.accepts(input[i])) i++
                    if (i < input.length) {
                        formatted.append(input[i])
                        extracted.append(input[i])
                        i++
                    } else {
                        if (!slot.optional) complete = false
                        break
                    }
                }
            }
            if (i <= text.caretPosition + 1) caret = formatted.length
        }
        return Result(
            CaretString(formatted.toString(), caret.coerceAtMost(formatted.length), text.caretGravity),
            extracted.toString(),
            complete
        )
    }
}
