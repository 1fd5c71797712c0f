/*
 * Subclasses supply only a layout id, and the inflated, bound view is returned to the fragment
 * manager.
 */
package com.valmenix.meifabao.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Inflates the layout named by getLayoutRes and binds its views with ButterKnife.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutRes();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself, while passing container still gives the root its layout params.
        View view = inflater.inflate(getLayoutRes(), container, false);
        // Binding runs on the inflated view, so bound fields are set before onViewCreated.
        ButterKnife.bind(this, view);
        return view;
    }
}
