/* Stand-in for the SpringView library (not served on Maven Central): base of a load-more footer.
   SpringView shows getView's view below its content and calls the hooks as the user pulls up at the end of the content. */
package com.liaoinstan.springview.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.liaoinstan.springview.widget.SpringView;

public abstract class BaseFooter implements SpringView.DragHander {

    @Override
    public abstract View getView(LayoutInflater inflater, ViewGroup viewGroup);

    @Override
    public void onPreDrag(View rootView) {
    }

    @Override
    public void onDropAnim(View rootView, int dy) {
    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
    }

    @Override
    public void onStartAnim() {
    }

    @Override
    public void onFinishAnim() {
    }
}
