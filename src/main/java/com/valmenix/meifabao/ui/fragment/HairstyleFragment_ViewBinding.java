/*
 * Binds HairstyleFragment's views to its fields and its four click handlers to its clickable
 * views, and unbind undoes all of it. The constructor finds each view by id in source through the
 * Finder and assigns it to the matching target field. The two sort and one filter views also get
 * debounced listeners that call the matching target method. The binding must run after the layout
 * exists, and unbind may run only once.
 */
package com.valmenix.meifabao.ui.fragment;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.liaoinstan.springview.widget.SpringView;
import com.valmenix.meifabao.R;

public class HairstyleFragment_ViewBinding<T extends HairstyleFragment> implements Unbinder {
    /**
     * Null once unbind has run; unbind checks it to reject a second call.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the click listeners from these four views.
     */
    private View sortComprehensiveView;
    private View sortNewestView;
    private View sortBestView;
    private View filterLinearLayoutView;

    public HairstyleFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // The required lookup fails with the description string if the view is missing or is not
        // of the given type.
        target.springView = finder.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
        target.hairstyleListRecyclerView = finder.findRequiredViewAsType(source, R.id.hairstyle_list_recyclerView, "field 'hairstyleListRecyclerView'", RecyclerView.class);
        // Looked up once as a plain View because the same view both fills a field and receives the
        // click listener.
        View view = finder.findRequiredView(source, R.id.hairstyle_sort_comprehensive_textView, "field 'hairstyleSortComprehensiveTextView' and method 'onSortComprehensiveClicked'");
        target.hairstyleSortComprehensiveTextView = finder.castView(view, R.id.hairstyle_sort_comprehensive_textView, "field 'hairstyleSortComprehensiveTextView'", TextView.class);
        sortComprehensiveView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap starts one load.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSortComprehensiveClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.hairstyle_sort_newest_textView, "field 'hairstyleSortNewestTextView' and method 'onSortNewestClicked'");
        target.hairstyleSortNewestTextView = finder.castView(view, R.id.hairstyle_sort_newest_textView, "field 'hairstyleSortNewestTextView'", TextView.class);
        sortNewestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSortNewestClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.hairstyle_sort_best_textView, "field 'hairstyleSortBestTextView' and method 'onSortBestClicked'");
        target.hairstyleSortBestTextView = finder.castView(view, R.id.hairstyle_sort_best_textView, "field 'hairstyleSortBestTextView'", TextView.class);
        sortBestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSortBestClicked();
            }
        });
        target.hairstyleFilterTextView = finder.findRequiredViewAsType(source, R.id.hairstyle_filter_textView, "field 'hairstyleFilterTextView'", TextView.class);
        target.hairstyleFilterImageView = finder.findRequiredViewAsType(source, R.id.hairstyle_filter_imageView, "field 'hairstyleFilterImageView'", ImageView.class);
        view = finder.findRequiredView(source, R.id.hairstyle_filter_linearLayout, "field 'hairstyleFilterLinearLayout' and method 'onHairstyleFilterClicked'");
        target.hairstyleFilterLinearLayout = finder.castView(view, R.id.hairstyle_filter_linearLayout, "field 'hairstyleFilterLinearLayout'", LinearLayout.class);
        filterLinearLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHairstyleFilterClicked();
            }
        });
        // The drawer and its content container are plain fields with no click binding.
        target.hairstyleDrawerContent = finder.findRequiredViewAsType(source, R.id.hairstyle_drawer_content, "field 'hairstyleDrawerContent'", RelativeLayout.class);
        target.hairstyleDrawerLayout = finder.findRequiredViewAsType(source, R.id.hairstyle_drawer_layout, "field 'hairstyleDrawerLayout'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every field so the fragment holds no views after unbinding.
        target.springView = null;
        target.hairstyleListRecyclerView = null;
        target.hairstyleSortComprehensiveTextView = null;
        target.hairstyleSortNewestTextView = null;
        target.hairstyleSortBestTextView = null;
        target.hairstyleFilterTextView = null;
        target.hairstyleFilterImageView = null;
        target.hairstyleFilterLinearLayout = null;
        target.hairstyleDrawerContent = null;
        target.hairstyleDrawerLayout = null;

        // Removing each listener stops the views from keeping a reference to the target through
        // the anonymous listener.
        sortComprehensiveView.setOnClickListener(null);
        sortComprehensiveView = null;
        sortNewestView.setOnClickListener(null);
        sortNewestView = null;
        sortBestView.setOnClickListener(null);
        sortBestView = null;
        filterLinearLayoutView.setOnClickListener(null);
        filterLinearLayoutView = null;

        this.target = null;
    }
}
