package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zalvovik.mobile.paymentsdk.R;
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.ProcessingView;

/**
 * Binding of cp_fragment_legal_info: the app bar, the list of payment details, the main button and
 * the processing overlay.
 */
public final class LegalInfoBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final AppBarBinding appbarInclude;
    @NonNull
    public final RecyclerView legalInfoList;
    @NonNull
    public final Button mainButton;
    @NonNull
    public final ProcessingView processingView;

    public LegalInfoBinding(@NonNull View rootView, @NonNull AppBarBinding appbarInclude,
                            @NonNull RecyclerView legalInfoList, @NonNull Button mainButton,
                            @NonNull ProcessingView processingView) {
        this.rootView = rootView;
        this.appbarInclude = appbarInclude;
        this.legalInfoList = legalInfoList;
        this.mainButton = mainButton;
        this.processingView = processingView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Throws on the first required view that the root lacks, naming its id.
     */
    @NonNull
    public static LegalInfoBinding bind(@NonNull View rootView) {
        int id = R.id.appbar_include;
        View appbarInclude = ViewBindings.findChildViewById(rootView, id);
        if (appbarInclude != null) {
            id = R.id.legal_info_list;
            RecyclerView legalInfoList = ViewBindings.findChildViewById(rootView, id);
            if (legalInfoList != null) {
                id = R.id.main_button;
                Button mainButton = ViewBindings.findChildViewById(rootView, id);
                if (mainButton != null) {
                    id = R.id.processingView;
                    ProcessingView processingView = ViewBindings.findChildViewById(rootView, id);
                    if (processingView != null) {
                        return new LegalInfoBinding(rootView, AppBarBinding.bind(appbarInclude), legalInfoList,
                                mainButton, processingView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
