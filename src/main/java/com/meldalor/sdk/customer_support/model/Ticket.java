/*
 * Holds one support ticket as Gson parses it from JSON, with its comments, attached files and
 * upload settings in nested Serializable classes. Type and theme each arrive in a raw form and a
 * resolved form, and the getters prefer the resolved one. Status is stored as its JSON string and
 * converted to TicketStatus when read. Times arrive as seconds and are exposed both raw and in
 * milliseconds.
 */
package com.meldalor.sdk.customer_support.model;

import android.text.TextUtils;

import com.meldalor.sdk.form.model.Field;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Ticket implements Serializable {

    private long id;

    private long date;

    @SerializedName("unread")
    private boolean hasUnreadComments;

    /**
     * Raw type value, used by getType() only when typeName is null or empty.
     */
    @SerializedName("type")
    private String unresolvedType;

    @SerializedName("typeName")
    private String resolvedType;

    @SerializedName("theme")
    private String unresolvedTheme;

    @SerializedName("themeName")
    private String resolvedTheme;

    /**
     * Stored as the JSON string, and getStatus() maps it through TicketStatus, so a value that
     * matches no constant reads back as null there.
     */
    private String status;

    private List<Field> fields;

    @SerializedName("supportCommentUpload")
    private boolean supportsFileUpload;

    private List<Comment> comments;

    private Settings settings;

    private List<File> files;

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public long getDate() {
        return date;
    }

    /**
     * Converts the seconds in date to milliseconds, e.g. 1600000000 becomes 1600000000000; the
     * multiply is done in long, so it does not overflow for real timestamps.
     */
    public long getTimestampMillis() {
        return date * 1000;
    }

    public boolean hasUnreadComments() {
        return hasUnreadComments;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so an absent or blank typeName falls back to the
     * raw type, which may itself be null.
     */
    public String getType() {
        return TextUtils.isEmpty(resolvedType)
                ? unresolvedType
                : resolvedType;
    }

    public String getTheme() {
        return TextUtils.isEmpty(resolvedTheme)
                ? unresolvedTheme
                : resolvedTheme;
    }

    /**
     * Returns null when status is null or matches no constant, so callers must handle a missing
     * status.
     */
    public TicketStatus getStatus() {
        return TicketStatus.getByJsonValue(status);
    }

    public List<Field> getFields() {
        return fields;
    }

    public boolean supportsFileUpload() {
        return supportsFileUpload;
    }

    /**
     * When no comments were parsed this returns a fresh empty ArrayList on each call, so items
     * added to it are not kept on the ticket.
     */
    public List<Comment> getComments() {
        return comments == null
                ? new ArrayList<>()
                : comments;
    }

    public List<File> getFiles() {
        return files;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Stores the enum's JSON string; a null argument throws NullPointerException.
     */
    public void setStatus(TicketStatus status) {
        this.status = status.getJsonValue();
    }

    public static class Settings implements Serializable {

        @SerializedName("allowedFileExt")
        private List<String> allowedFileExtensions;

        @SerializedName("maxFileSize")
        private long maxSizeFileBytes;

        public long getMaxFileSizeBytes() {
            return maxSizeFileBytes;
        }

        /**
         * Never returns null: an absent list becomes the immutable Collections.emptyList(), which
         * cannot be added to.
         */
        public List<String> getAllowedFileExtensions() {
            return allowedFileExtensions == null
                    ? Collections.emptyList()
                    : allowedFileExtensions;
        }

    }

    public static class Comment implements Serializable {

        private long date;

        private String author;

        private String message;

        private boolean unread;

        private List<File> files;

        public long getDate() {
            return date;
        }

        public long getTimestampMillis() {
            return date * 1000;
        }

        public String getAuthor() {
            return author;
        }

        public String getMessage() {
            return message;
        }

        public boolean isUnread() {
            return unread;
        }

        public List<File> getFiles() {
            return files;
        }

    }

    public static class File implements Serializable {

        private long id;

        private String name;

        private String base64;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBase64() {
            return base64;
        }

        /**
         * Equality and hashing use only the id narrowed to int, and ignore name and content, so
         * two entries with the same id count as one in a HashSet.
         */
        @Override
        public int hashCode() {
            return (int) id;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof File
                    ? hashCode() == obj.hashCode()
                    : false;
        }

    }

}
