/* Stand-in for the PinnedSectionItemDecoration library (not served on Maven Central): receives taps on
   the pinned header; override the calls you need. */
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

public abstract class OnHeaderClickAdapter {

    /** view is the pinned header's view, id its id, position the header's adapter position. */
    public void onHeaderClick(View view, int id, int position) {
    }
}
