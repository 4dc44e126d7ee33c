/*
 * Gives typed access to the two child views of the v_chat_operator_evaluation layout: a
 * LinearLayout holding buttons and a MaterialTextView for the message. inflate adds the layout
 * into a required parent and then binds against that parent, so getRoot returns the parent rather
 * than a separate view. bind looks up each child by ID in a fixed order and throws on the first
 * one it cannot find.
 */
package com.meldalor.core.support.fon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.meldalor.core.support.fon.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

public final class VChatOperatorEvaluationBinding implements ViewBinding {
    private final View rootView;

    public final LinearLayout buttonsContainer;

    public final MaterialTextView chatMessage;

    private VChatOperatorEvaluationBinding(View rootView, LinearLayout buttonsContainer,
            MaterialTextView chatMessage) {
        this.rootView = rootView;
        this.buttonsContainer = buttonsContainer;
        this.chatMessage = chatMessage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static VChatOperatorEvaluationBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent cannot be null because the layout is added directly into it and the lookups
        // then run on that parent.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.v_chat_operator_evaluation, parent);
        return bind(parent);
    }

    public static VChatOperatorEvaluationBinding bind(View rootView) {
        int id;
        // id always holds the ID currently being looked up, so a break out of this block leaves
        // the ID of the first missing view for the error message.
        missingId: {
            id = R.id.buttonsContainer;
            LinearLayout buttonsContainer = (LinearLayout) rootView.findViewById(id);
            if (buttonsContainer == null) {
                break missingId;
            }
            id = R.id.chatMessage;
            MaterialTextView chatMessage = (MaterialTextView) rootView.findViewById(id);
            if (chatMessage == null) {
                break missingId;
            }
            return new VChatOperatorEvaluationBinding(rootView, buttonsContainer, chatMessage);
        }
        // Turns the numeric ID into its resource name, so the exception names the missing view
        // instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
