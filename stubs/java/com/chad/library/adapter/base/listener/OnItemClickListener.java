/* Stand-in for the BaseRecyclerViewAdapterHelper library (not served on Maven Central): a RecyclerView
   touch listener that reports a tap on a row (touch down and up on the same row, within the touch slop). */
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private View pressedView;
    private float downX, downY;

    public abstract void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedView = rv.findChildViewUnder(e.getX(), e.getY());
                downX = e.getX();
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
                if (Math.abs(e.getX() - downX) > slop || Math.abs(e.getY() - downY) > slop) {
                    pressedView = null;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pressedView != null && pressedView == rv.findChildViewUnder(e.getX(), e.getY())) {
                    int position = rv.getChildAdapterPosition(pressedView);
                    if (position != RecyclerView.NO_POSITION) {
                        SimpleOnItemClick((BaseQuickAdapter) rv.getAdapter(), pressedView, position);
                    }
                }
                pressedView = null;
                break;
            default:
                pressedView = null;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    /** Another handler took the gesture (for example a pinned header): it is no tap on a row. */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (disallowIntercept) {
            pressedView = null;
        }
    }
}
