/*
 * Turns a bonus description written with a few inline markers into styled Android text. Each
 * non-blank line is trimmed, its <br/> and <pad/> tags become line breaks, and "**" becomes a
 * bullet sign that is then stripped and replaced by a BulletSpan. The first line becomes a bold
 * title with text size 18f.
 */
package com.solrerix.ui.bonuses.widget.details

import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BulletSpan
import com.solrerix.ui.bonuses.widget.R
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.style
import com.solrerix.ui.core.common.ext.textSize
import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.solrerix.ui.core.common.vo.IColorVO
import java.util.regex.Pattern

class BonusInfoMessage(private val message: String) : ICharSequenceVO {

    override fun get(context: Context): CharSequence {
        // Split into source lines with the &nbsp; entity turned into a non-breaking space, so
        // lines holding only that entity are dropped as blank too.
        val str = message.split("\n")
            .map { s ->
                s.replace("&nbsp;", "\u00A0")
            }
            .filter { s ->
                s.isNotBlank()
            }
        val spannable = SpannableStringBuilder()
        for ((i, s) in str.withIndex()) {
            var result = SpannableString(s.trim())
            result = SpannableString(result.replace(Regex("<br/>"), "\n"))
            // The first line is the title: its "**" marker is dropped, later lines turn it into a bullet sign
            result = if (i == 0) {
                SpannableString(result.replace(Regex("\\*\\* *"), ""))
            } else {
                SpannableString(result.replace(Regex("\\*\\* *"), "\u2219"))
            }

            result = SpannableString(result.replace(Regex("<pad/>"), "\n\n"))

            val indexRegex = Pattern.compile("\n\n")
            val matcherC = indexRegex.matcher(result)

            // The second newline of each non-overlapping "\n\n" pair gets a fixed 15dp size, so a
            // blank line from <pad/> has the same height whatever the surrounding text size is.
            while (matcherC.find()){
               result.setSpan(
                    AbsoluteSizeSpan(15, true),
                    matcherC.start()+1,
                    matcherC.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            val pattern = Pattern.compile("\\x{2219}")
            val matcher = pattern.matcher(result)
            // On API 28 and up, BulletSpan also accepts a radius, so the bullet radius is set to
            // 6; older versions take only the gap and the colour.
            fun bullet() =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    BulletSpan(
                        context.dip(8),
                        IColorVO.Attribute(R.attr.color_grey_900_100).get(context),
                        6
                    )
                } else {
                    BulletSpan(
                        context.dip(8),
                        IColorVO.Attribute(R.attr.color_grey_900_100).get(context)
                    )
                }

            val stripped = SpannableStringBuilder(result)
            val starts = mutableListOf<Int>()
            // Deletes each bullet sign and records its index in the stripped text. The matcher
            // scans the unchanged text, so each earlier deletion shifts the index by one. For
            // example, "∙a ∙b" matches at 0 and 3, these are stored as 0 and 2, and the text
            // becomes "a b".
            while (matcher.find()) {
                starts.add(matcher.start() - starts.size)
                stripped.delete(starts.last(), starts.last() + 1)
            }
            result = SpannableString(stripped)

            for (start in starts) {
                // minOf keeps the span inside the text when the sign was the last character: a
                // line of only "**" leaves an empty string and a 0..0 span.
                result.setSpan(bullet(), start, minOf(start + 1, result.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            result = if (i == 0) {
                result
                    .style(R.style.Widget_Betting_Text_Bold, context)
                    .textSize(18f, context)
            } else {
                result
            }
            // A "\n" goes before every line but the first, so the result has no trailing newline;
            // an empty or all-blank message returns an empty builder.
            if (i == 0) {
                spannable.append(result)
            } else {
                spannable.append("\n").append(result)
            }
        }
        return spannable
    }
}
