package com.welmedor.markuprenderer.commons.domain.processor.collector;

import static org.junit.Assert.assertEquals;

import com.welmedor.markuprenderer.commons.domain.data.MarkupEntity;
import com.welmedor.markuprenderer.commons.domain.data.TextSize;
import com.welmedor.markuprenderer.commons.domain.data.TextToken;
import com.welmedor.markuprenderer.commons.domain.parser.MarkupParser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The text of a paragraph, as MarkupParser collects it. */
public class TextCollectorTest {

    /** An image after text in the same paragraph stays an image, not a piece of the text. */
    @Test
    public void anImageAfterTextInAParagraphStaysAnImage() {
        List<MarkupEntity> entities = new MarkupParser().parseMarkup("Look ![pic](https://example.org/a.png)");

        assertEquals(Arrays.asList(
                new MarkupEntity.Text(Collections.singletonList(
                        new TextToken.Normal("Look ", TextSize.Normal.INSTANCE, Collections.emptyList()))),
                new MarkupEntity.Image("https://example.org/a.png", null, "pic")),
                entities);
    }
}
