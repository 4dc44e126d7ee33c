/*
 * Declares the contract for collecting files under named fields and watching the collected set,
 * with read-only views of each field and its files.
 */
package com.meldalor.sdk.customer_support.helper;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface IFileManager {

    void appendFileToField(String field, String fileName, File file);

    void removeFileFromField(String field, File file);

    void clearContent(String field);

    /**
     * Gives the full list of fields with their files, rather than just the field that changed.
     */
    Observable<List<IFieldContent>> contentObservable();

    interface IFieldContent {
        String getFieldName();

        List<IFileContent> getFileContents();
    }

    interface IFileContent {
        String getFileName();

        File getFile();
    }
}
