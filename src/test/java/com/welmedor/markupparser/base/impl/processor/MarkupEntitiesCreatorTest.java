package com.welmedor.markupparser.base.impl.processor;

import static org.junit.Assert.assertEquals;

import com.welmedor.markupparser.base.api.data.MarkupEntity;
import com.welmedor.markupparser.base.api.data.TextSize;
import com.welmedor.markupparser.base.api.data.TextToken;
import com.welmedor.markupparser.base.impl.MarkupParser;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Markup grouped into entities, as MarkupParser has it done. */
public class MarkupEntitiesCreatorTest {

    /** A spoiler titled by an image keeps the image as its header and its text hidden inside it. */
    @Test
    public void aSpoilerTitledByAnImageKeepsItsHeaderAndContent() {
        List<MarkupEntity> entities = new MarkupParser().parseMarkup(
                "::: spoiler ![](https://example.org/a.png)\nhidden text\n:::");

        assertEquals(Collections.singletonList(new MarkupEntity.Spoiler(
                Collections.singletonList(new MarkupEntity.Image("https://example.org/a.png", null, null)),
                Collections.singletonList(new MarkupEntity.Text(Collections.singletonList(
                        new TextToken.Normal("hidden text", TextSize.Normal.INSTANCE, Collections.emptyList())))))),
                entities);
    }
}
