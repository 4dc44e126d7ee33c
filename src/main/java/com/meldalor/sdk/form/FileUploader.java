/*
 * Binds one form field name to a shared file manager. content() narrows the manager's stream of
 * per-field contents down to this field's file list, while appendFile, removeFile and clearContent
 * send edits for this field back to the manager. Each call is keyed by the same field name, so
 * several uploaders can share one manager without touching each other's files.
 */
package com.meldalor.sdk.form;

import com.meldalor.sdk.customer_support.helper.IFileManager;
import com.meldalor.sdk.customer_support.helper.IFileManager.IFieldContent;
import com.meldalor.sdk.customer_support.helper.IFileManager.IFileContent;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class FileUploader {

    private final String fieldName;
    private final IFileManager fileManager;

    public FileUploader(String fieldName, IFileManager fileManager) {
        this.fieldName = fieldName;
        this.fileManager = fileManager;
    }

    public Observable<List<IFileContent>> content() {
        return fileManager
                .contentObservable()
                .map(new Function<List<IFieldContent>, List<IFileContent>>() {
                    @Override
                    public List<IFileContent> apply(List<IFieldContent> iFieldContents) throws Exception {
                        // Returns the file list of the first entry whose field name matches, so
                        // later entries with the same name are ignored. When nothing matches it
                        // emits an empty list, not null, on every emission of the manager's
                        // stream.
                        for (IFieldContent fieldContent : iFieldContents) {
                            if (fieldName.equals(fieldContent.getFieldName())) {
                                return fieldContent.getFileContents();
                            }
                        }
                        return Collections.emptyList();
                    }
                });
    }

    /**
     * The display name is passed along with the file; the stored field name chooses which field
     * receives it.
     */
    public void appendFile(String name, File file) {
        fileManager.appendFileToField(fieldName, name, file);
    }

    public void removeFile(File file) {
        fileManager.removeFileFromField(fieldName, file);
    }

    public void clearContent() {
        fileManager.clearContent(fieldName);
    }
}
