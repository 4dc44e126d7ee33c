package com.meldalor.sdk.registration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meldalor.core.annotation.BodyPart;
import com.meldalor.core.annotation.Exclude;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Form data of one step of a server-side process (registration, password change, deposit limit
 * and the like). The fields of a subclass are the form's values; {@link #toMap()} puts them into
 * the request body under their (serialized) names. signKey is not sent: when set, the body is
 * signed with it.
 */
public class AbstractStateData implements Serializable {

    @Exclude
    @Nullable
    private String signKey;

    public static AbstractStateData createEmpty() {
        return new AbstractStateData();
    }

    @Nullable
    public String getSignKey() {
        return signKey;
    }

    public void setSignKey(@Nullable String signKey) {
        this.signKey = signKey;
    }

    /**
     * The non-null values of the subclasses' fields, keyed by their SerializedName or field name.
     * Static, transient and {@link Exclude} fields are left out.
     */
    @NonNull
    public Map<String, Object> toMap() {
        final Map<String, Object> map = new HashMap<>();
        for (Class<?> clazz = getClass(); clazz != null && clazz != AbstractStateData.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                final int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                        || field.isSynthetic() || field.getAnnotation(Exclude.class) != null) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    final Object value = field.get(this);
                    if (value == null) {
                        continue;
                    }
                    final SerializedName serializedName = field.getAnnotation(SerializedName.class);
                    final String key = serializedName != null ? serializedName.value() : field.getName();
                    if (!map.containsKey(key)) {
                        map.put(key, value);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Can't read field " + field.getName(), e);
                }
            }
        }
        return map;
    }

    /**
     * The multipart parts of the subclass's {@link BodyPart} fields, keyed by pattern and a running index
     * ("file%d" from 1 gives "file1", "file2"); a field without a value still takes its index.
     */
    @NonNull
    public Map<String, RequestBody> composePartMap(@NonNull String pattern, int startIndex) {
        final Map<String, RequestBody> parts = new HashMap<>();
        int index = startIndex;
        for (Field field : getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.getAnnotation(BodyPart.class) == null) {
                continue;
            }
            field.setAccessible(true);
            try {
                final Object value = field.get(this);
                if (value != null) {
                    parts.put(String.format(pattern, index), (RequestBody) value);
                }
                index++;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Can't read field " + field.getName(), e);
            }
        }
        return parts;
    }
}
