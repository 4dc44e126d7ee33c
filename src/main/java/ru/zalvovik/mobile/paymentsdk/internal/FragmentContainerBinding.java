/*
 * View binding whose root is a FragmentContainerView. Only the root is kept in a field, and
 * getRoot returns it as a plain View, so it can be used wherever a ViewBinding is expected.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding implements ViewBinding {
    public final FragmentContainerView root;

    public FragmentContainerBinding(FragmentContainerView root, FragmentContainerView cpFragmentContainer) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
