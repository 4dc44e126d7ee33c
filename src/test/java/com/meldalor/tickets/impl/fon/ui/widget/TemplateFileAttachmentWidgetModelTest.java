package com.meldalor.tickets.impl.fon.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.meldalor.core.support.api.ui.preview.PreviewFileType;
import com.meldalor.core.support.api.ui.vo.attachment.ChatAttachmentStatus;
import com.meldalor.core.support.api.ui.vo.attachment.ChatAttachmentVO;
import com.meldalor.core.support.impl.fon.ui.widget.chat.attachment.ChatAttachmentWidget_;
import com.meldalor.tickets.commons.ui.vo.TemplateFileAttachmentVO;
import com.meldalor.tickets.impl.fon.R;
import com.solrerix.ui.core.common.vo.ImageVO;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The attachment field of a ticket form as its model binds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TemplateFileAttachmentWidgetModelTest {

    @Test
    public void anAttachmentShownOnTheFirstBindCanBeRemoved() {
        TemplateFileAttachmentWidget widget = new TemplateFileAttachmentWidget(RuntimeEnvironment.getApplication());
        File file = new File("receipt.pdf");
        List<File> removed = new ArrayList<>();
        new TemplateFileAttachmentWidget_()
                .acceptState(new TemplateFileAttachmentVO(
                        Collections.singletonList(new ChatAttachmentVO("receipt", new ImageVO.PathResource(file),
                                PreviewFileType.DOCUMENT, ChatAttachmentStatus.SUCCESS, file, false)),
                        false, 1, 5, Collections.emptyList()))
                .onRemoveFileListener(f -> {
                    removed.add(f);
                    return Unit.INSTANCE;
                })
                .bind(widget);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView attachments = widget.findViewById(R.id.attachments_rcv);
        ChatAttachmentWidget_ tile = (ChatAttachmentWidget_) ((EpoxyControllerAdapter) attachments.getAdapter()).getModelAtPosition(0);
        Function1<? super File, Unit> remove = tile.onRemoveClickListener();
        assertNotNull("the tile's remove action", remove);
        remove.invoke(file);

        assertEquals(Collections.singletonList(file), removed);
    }
}
