/*
 * Fluent setter contract for the Epoxy model of a file-attachment row. It covers a
 * TemplateFileAttachmentVO state, a no-argument callback for attaching a file and a File callback
 * for removing one, plus ids, lifecycle and visibility listeners and span overrides. Every method
 * returns the builder, so calls chain, and the listener types name TemplateFileAttachmentWidget_
 * and TemplateFileAttachmentWidget as model and view.
 */
package com.meldalor.tickets.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.tickets.commons.ui.vo.TemplateFileAttachmentVO;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface TemplateFileAttachmentWidgetBuilder {
    /**
     * This is the only method that takes view state; the rest set identity, callbacks or span.
     */
    TemplateFileAttachmentWidgetBuilder acceptState(TemplateFileAttachmentVO templateFileAttachmentVO);

    TemplateFileAttachmentWidgetBuilder id(long id);

    TemplateFileAttachmentWidgetBuilder id(long id1, long id2);

    TemplateFileAttachmentWidgetBuilder id(CharSequence key);

    TemplateFileAttachmentWidgetBuilder id(CharSequence key, long id);

    TemplateFileAttachmentWidgetBuilder id(CharSequence key, CharSequence... otherKeys);

    TemplateFileAttachmentWidgetBuilder id(Number... ids);

    TemplateFileAttachmentWidgetBuilder onAttachFileListener(Function0<Unit> function0);

    TemplateFileAttachmentWidgetBuilder onBind(OnModelBoundListener<TemplateFileAttachmentWidget_, TemplateFileAttachmentWidget> onModelBoundListener);

    /**
     * Unlike the attach callback, the remove callback receives the File to drop.
     */
    TemplateFileAttachmentWidgetBuilder onRemoveFileListener(Function1<? super File, Unit> function1);

    TemplateFileAttachmentWidgetBuilder onUnbind(OnModelUnboundListener<TemplateFileAttachmentWidget_, TemplateFileAttachmentWidget> onModelUnboundListener);

    TemplateFileAttachmentWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TemplateFileAttachmentWidget_, TemplateFileAttachmentWidget> onModelVisibilityChangedListener);

    TemplateFileAttachmentWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TemplateFileAttachmentWidget_, TemplateFileAttachmentWidget> onModelVisibilityStateChangedListener);

    TemplateFileAttachmentWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
