/*
 * Keeps, for each form field name, a list of files chosen for a support ticket, and publishes a
 * fresh snapshot of all fields through a BehaviorRelay after each change. The upload methods take
 * the current map, send each file's bytes through a supplied handle, and gather one FieldResult
 * per field, holding a Success or Error FileID for each file. The two public upload overloads only
 * adapt their handle types to the private ContentUploader interface, so the batching logic exists
 * once. Field order in snapshots and results follows HashMap iteration, not the order of
 * insertion.
 */
package com.meldalor.sdk.customer_support.helper;

import com.meldalor.core.util.IOUtils;
import com.meldalor.form.impl.fon.sdklegacy.ICustomerSupportHandle;
import com.meldalor.sdk.CustomerSupportHandle;
import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.customer_support.response.TicketContentUploadResponse;
import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileManager implements IFileManager {

    // ================================================================================
    // region Interfaces Implementation
    // ================================================================================

    private final Map<String, List<IFileContent>> contentByField = new HashMap<>();

    /**
     * A BehaviorRelay replays its latest snapshot to each new subscriber, but holds none before
     * the first change, so a subscriber that arrives before any append receives nothing.
     */
    private final BehaviorRelay<List<IFieldContent>> fieldContentRelay
            = BehaviorRelay.create();

    @Override
    public Observable<List<IFieldContent>> contentObservable() {
        return fieldContentRelay;
    }

    /**
     * Creates the field's list on first use and then appends; no duplicate check is made, so the
     * same File can be listed twice. A new snapshot is emitted every time.
     */
    @Override
    public void appendFileToField(String fieldName, String fileName, File file) {
        FileContent fileContent = new FileContent(fileName, file);

        if (!contentByField.containsKey(fieldName)) {
            contentByField.put(fieldName, new ArrayList<IFileContent>());
        }
        contentByField.get(fieldName).add(fileContent);

        fieldContentRelay.accept(composeFieldContents());
    }

    /**
     * Matching uses the File alone, because FileContent.equals ignores the name, so a probe with
     * an empty name finds the stored entry. List.remove drops only the first match, and a snapshot
     * is emitted only when something was removed.
     */
    @Override
    public void removeFileFromField(String fieldName, File file) {
        List<IFileContent> group = contentByField.get(fieldName);

        if (group != null) {
            if (group.remove(new FileContent(file))) {
                fieldContentRelay.accept(composeFieldContents());
            }
        }
    }

    /**
     * Empties the list but keeps the key, so later snapshots still show the field with zero files,
     * and an upload yields a FieldResult with an empty list for it. An unknown field causes no
     * emission.
     */
    @Override
    public void clearContent(String fieldName) {
        List<IFileContent> fileContents = contentByField.get(fieldName);

        if (fileContents != null) {
            fileContents.clear();

            fieldContentRelay.accept(composeFieldContents());
        }
    }

    // endregion

    // ================================================================================
    // region Upload Operation
    // ================================================================================

    public Single<List<FieldResult>> upload(final CustomerSupportHandle services) {
        // Each upload response becomes a Success or Error FileID that keeps its File, so callers
        // can match results back to the inputs.
        return upload((file, fileName, bytes) -> services.uploadContent(fileName, bytes)
                .map(response -> FileID.fromResponse(file, response)));
    }

    /**
     * Same upload through the form module's legacy handle, whose response mirrors the sdk one.
     */
    public Single<List<FieldResult>> upload(final ICustomerSupportHandle services) {
        return upload((file, fileName, bytes) -> services.uploadContent(fileName, bytes)
                .map(response -> FileID.fromResponse(file, response)));
    }

    /**
     * Common shape both handle types are adapted to; it takes the File as well as the bytes so
     * that each FileID can carry it.
     */
    private interface ContentUploader {
        Single<FileID> upload(File file, String fileName, byte[] bytes);
    }

    /**
     * Builds the whole chain at once. Every file is read fully into memory here, before anything
     * subscribes, so an IOException is thrown from this method as a RuntimeException rather than
     * delivered as an error of the Single.
     */
    private Single<List<FieldResult>> upload(final ContentUploader services) {

        List<Single<FieldResult>> fields = new ArrayList<>();
        // Works on copies of the current lists, so edits made after this call do not change the
        // batch.
        for (IFieldContent fieldContent : composeFieldContents()) {
            final String fieldName = fieldContent.getFieldName();

            List<Single<FileID>> fileIdsSingle = new ArrayList<>();
            for (IFileContent fileContent : fieldContent.getFileContents()) {

                final String fileName = fileContent.getFileName();
                final File file = fileContent.getFile();
                try {
                    fileIdsSingle.add(services.upload(file, fileName, IOUtils.readFileToByteArray(file)));
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            // Single.concat runs the Singles one after another, and toList keeps their order;
            // files a then b give [FileID(a), FileID(b)].
            Single<FieldResult> field = Single.concat(fileIdsSingle)
                    .toObservable().toList()
                    .map(new Function<List<FileID>, FieldResult>() {
                        @Override
                        public FieldResult apply(List<FileID> fileIDs) throws Exception {
                            return new FieldResult(fieldName, fileIDs);
                        }
                    });
            fields.add(field);
        }

        // Fields are handled one at a time in the same way. An error signalled by any Single ends
        // the whole result with that error, while failures reported by the server arrive as Error
        // FileIDs instead.
        return Single.concat(fields).toObservable().toList();
    }

    // endregion

    // ================================================================================
    // region Helpers
    // ================================================================================

    private List<IFieldContent> composeFieldContents() {
        // Copies each list, so emitted snapshots and upload batches are not altered by later edits
        // to the map.
        List<IFieldContent> contents = new ArrayList<>();
        for (Map.Entry<String, List<IFileContent>> entry : contentByField.entrySet()) {
            contents.add(new FieldContent(entry.getKey(), new ArrayList<>(entry.getValue())));
        }
        return contents;
    }
    // endregion

    // ================================================================================
    // region Nested Components
    // ================================================================================

    public static class FileContent implements IFileContent {

        private final String fileName;
        private final File file;

        /**
         * Builds a lookup probe with an empty name, which is enough because equality ignores the
         * name.
         */
        FileContent(File file) {
            this("", file);
        }

        FileContent(String fileName, File file) {
            this.fileName = fileName;
            this.file = file;
        }

        @Override
        public String getFileName() {
            return fileName;
        }

        @Override
        public File getFile() {
            return file;
        }

        /**
         * Equality and hash depend only on the file, so two entries with different names but the
         * same File count as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            FileContent that = (FileContent) o;

            return file.equals(that.file);
        }

        @Override
        public int hashCode() {
            return file.hashCode();
        }
    }

    /**
     * Keeps the list it is given without copying; composeFieldContents always passes a fresh copy.
     */
    public static class FieldContent implements IFieldContent {

        private final String fieldName;
        private final List<IFileContent> fileContents;

        FieldContent(String fieldName, List<IFileContent> fileContents) {
            this.fieldName = fieldName;
            this.fileContents = fileContents;
        }

        @Override
        public String getFieldName() {
            return fieldName;
        }

        @Override
        public List<IFileContent> getFileContents() {
            return fileContents;
        }
    }

    /**
     * Outcome for one field; its list mixes Success and Error entries in upload order.
     */
    public static class FieldResult {
        private final String fieldName;
        private final List<FileID> fileIDs;

        public FieldResult(String fieldName, List<FileID> fileIDs) {
            this.fieldName = fieldName;
            this.fileIDs = fileIDs;
        }

        public String getFieldName() {
            return fieldName;
        }

        public List<FileID> getFileIDs() {
            return fileIDs;
        }
    }

    /**
     * Base of the per-file outcome; callers tell success from failure by checking the subtype.
     */
    public static class FileID {
        protected final File file;

        public FileID(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }

        /**
         * Error code OK (0) yields a Success with the server's id; any other code yields an Error
         * with that code and message, so code 2 gives Error(file, 2, message).
         */
        static FileID fromResponse(final File file, TicketContentUploadResponse response) {
            if (response.getErrorCode() == BaseJsAgentResponse.OK) {
                return new Success(file, response.getId());
            } else {
                return new Error(file, response.getErrorCode(), response.getErrorMessage());
            }
        }

        /**
         * Same mapping for the form module's response type, still compared against this SDK's OK
         * constant.
         */
        static FileID fromResponse(final File file, com.meldalor.form.impl.fon.sdklegacy.response.TicketContentUploadResponse response) {
            if (response.getErrorCode() == BaseJsAgentResponse.OK) {
                return new Success(file, response.getId());
            } else {
                return new Error(file, response.getErrorCode(), response.getErrorMessage());
            }
        }

        public static class Success extends FileID {
            final String id;

            public Success(File file, String id) {
                super(file);
                this.id = id;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * Inside FileID and for code that imports it, this name hides java.lang.Error.
         */
        public static class Error extends FileID {

            final int errorCode;
            final String errorMessage;

            public Error(File file, int errorCode, String errorMessage) {
                super(file);
                this.errorCode = errorCode;
                this.errorMessage = errorMessage;
            }

            public int getErrorCode() {
                return errorCode;
            }

            public String getErrorMessage() {
                return errorMessage;
            }
        }
    }
    // endregion
}
