/*
 * Ties an IFileManager to one form field name. content() narrows the manager's stream of per-field
 * contents to this field's file list, and append, remove and clear forward to the manager under
 * the same name.
 */
package com.meldalor.form.impl.fon.sdklegacy;

import com.meldalor.sdk.customer_support.helper.IFileManager;

import io.reactivex.Observable;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class FileUploader {
    private final String fieldName;
    private final IFileManager fileManager;

    public FileUploader(final String fieldName, final IFileManager fileManager) {
        this.fieldName = fieldName;
        this.fileManager = fileManager;
    }

    public Observable<List<IFileManager.IFileContent>> content() {
        return fileManager.contentObservable().map(input -> {
            // The first entry whose name matches wins; any later entries with the same name are
            // ignored.
            for(IFileManager.IFieldContent fieldContent : input) {
                if(fieldName.equals(fieldContent.getFieldName())) {
                    return fieldContent.getFileContents();
                }
            }
            // If no field matches, an empty list is emitted, so subscribers still receive a value
            // on every upstream emission.
            return Collections.emptyList();
        });
    }

    public void appendFile(final String suggestedFileName, final File file) {
        fileManager.appendFileToField(fieldName, suggestedFileName, file);
    }

    public void removeFile(final File file) {
        fileManager.removeFileFromField(fieldName, file);
    }

    public void clearContent() {
        fileManager.clearContent(fieldName);
    }
}
