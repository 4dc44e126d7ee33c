/*
 * Turns release-note HTML strings into one flat list of view objects in reading order: plain text
 * blocks, bullet items and 8dp spacer dividers. Each string is parsed to styled text, and its
 * links are detected and restyled. The text is then cut at each BulletSpan's bounds, and the
 * stretches before, between and after bullets become simple text. Two counters give every item and
 * every spacer a distinct id and restart at zero on each map call, so the same input yields the
 * same ids.
 */
package com.meldalor.appupdate.impl.ui.util

import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import com.solrerix.core.common.ext.asHtml
import com.solrerix.ui.core.common.spanmanager.URLSpanNoUnderline
import com.solrerix.ui.core.common.vo.ISizeVO
import com.meldalor.appupdate.impl.ui.widget.ReleaseNote
import com.meldalor.appupdate.impl.ui.widget.ReleaseNoteCharSequenceVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.uikit.widgets.divider.DividerVO
import javax.inject.Inject
import kotlin.jvm.Volatile

/**
 * Splits HTML release notes into simple text, bullet text and spacing view objects.
 */
internal class ReleaseNotesMapper @Inject constructor() : IReleaseNotesMapper {
    @Volatile
    private var dividerId = 0

    @Volatile
    private var releaseNoteId = 0

    override fun map(releaseNotes: List<String>?): List<IViewObject> {
        // Within one call the ids keep rising across all strings, so items from different strings
        // never share an id.
        dividerId = 0
        releaseNoteId = 0

        return mutableListOf<IViewObject>()
            .apply {
                // A null list yields an empty result.
                releaseNotes?.forEach {
                    // The upper-case entity is rewritten in lower case before parsing, and a
                    // string whose parsed text is blank adds nothing.
                    val spanned = it
                        .replace("&NBSP;", "&nbsp;")
                        .asHtml(0)
                    if (spanned.isNotBlank()) {
                        val text = SpannableStringBuilder(spanned)
                        // Linkify.ALL adds URLSpans for every pattern kind it supports. Each
                        // URLSpan, including links from the HTML, is then replaced by a
                        // URLSpanNoUnderline with the same URL and range.
                        Linkify.addLinks(text, Linkify.ALL)
                        val urlSpans = text.getSpans(0, text.length, URLSpan::class.java)
                        for (urlSpan in urlSpans) {
                            val start = text.getSpanStart(urlSpan)
                            val end = text.getSpanEnd(urlSpan)
                            text.removeSpan(urlSpan)
                            text.setSpan(URLSpanNoUnderline(urlSpan.url, null), start, end, 0)
                        }

                        // Bullets are handled in the order getSpans returns them, and index tracks
                        // the end of the last handled bullet.
                        val spans = text.getSpans(0, spanned.length, BulletSpan::class.java)
                        var index = 0
                        spans.forEachIndexed { spanIndex, bulletSpan ->
                            val start = text.getSpanStart(bulletSpan)
                            val end = text.getSpanEnd(bulletSpan)
                            // Example with text length 20 and bullets at 6..10 and 10..14. The
                            // first bullet emits text 0..5, leaving out the character just before
                            // the bullet, then a spacer and the bullet. For the second bullet, 9
                            // is not past index 10, so no text comes between them. Finally 14..20
                            // becomes trailing text.
                            if (spanIndex == 0 && start > 0) {
                                val simpleText = text.subSequence(0, start - 1).takeIf { it.isNotBlank() }
                                simpleText?.let {
                                    add(
                                        ReleaseNote.SimpleText(
                                            "simple_text_${releaseNoteId++}", ReleaseNoteCharSequenceVO(it)
                                        )
                                    )
                                    add(getSpaceDivider())
                                }
                            } else {
                                // Text between bullets is emitted only when at least two
                                // characters separate them, and it is wrapped in spacers on both
                                // sides.
                                if (start - 1 > index) {
                                    val textBefore = text.subSequence(index, start - 1).takeIf { it.isNotBlank() }

                                    textBefore?.let { simpleText ->
                                        add(getSpaceDivider())

                                        add(
                                            ReleaseNote.SimpleText(
                                                "simple_text_${releaseNoteId++}",
                                                ReleaseNoteCharSequenceVO(simpleText)
                                            )
                                        )
                                        add(getSpaceDivider())
                                    }
                                }
                            }

                            // Removing the span before taking the subsequence keeps the BulletSpan
                            // out of the bullet item's text.
                            text.removeSpan(bulletSpan)

                            // A bullet that runs to the very end of the text is added as a
                            // bullet item too.
                            if (start >= 0 && end > 0 && end <= text.length) {
                                val bulletText = text.subSequence(start, end)

                                add(
                                    ReleaseNote.BulletText(
                                        "bullet_text_${releaseNoteId++}",
                                        ReleaseNoteCharSequenceVO(bulletText)
                                    )
                                )
                            }

                            // index moves to this bullet's end even when no bullet item was added.
                            index = end
                        }

                        // Trailing text gets a leading spacer only when the result already holds
                        // items, including items from earlier strings. It gets a closing spacer
                        // only when the input has more than one string.
                        if (index < text.length) {
                            text.subSequence(index, text.length).takeIf { it.isNotBlank() }?.let {
                                addAll(
                                    listOfNotNull(
                                        getSpaceDivider().takeIf { size > 0 },
                                        ReleaseNote.SimpleText(
                                            "simple_text_${releaseNoteId++}", ReleaseNoteCharSequenceVO(it)
                                        ),
                                        getSpaceDivider().takeIf { releaseNotes.size > 1 }
                                    )
                                )
                            }
                        }
                    }
                }
            }
    }

    /**
     * Each call returns a new 8dp horizontal divider with the next spacer id.
     */
    private fun getSpaceDivider(): DividerVO = DividerVO.Horizontal(
        "space_${dividerId++}", height = ISizeVO.Dip(8)
    )
}
