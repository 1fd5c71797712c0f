/*
 * Turns RecyclerView scroll events into hide and show callbacks for controls and into a header
 * alpha. The running totals are kept in per-instance fields, so one listener should serve one
 * list.
 */
package com.valmenix.meifabao.util;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

public abstract class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private static final int HIDE_THRESHOLD = 20;
    private int scrolledDistance = 0;
    private int totalScrollDistance = 0;
    private boolean controlsVisible = true;


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The threshold is checked before this event's dy is added, so the callback fires on the
        // next event. While visible, dy 15 then 10 reaches 25, and onHide runs on the third event.
        if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
            onHide();
            controlsVisible = false;
            scrolledDistance = 0;
        } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
            onShow();
            controlsVisible = true;
            scrolledDistance = 0;
        }

        // Only movement in the direction that would flip the state accumulates; scrolling back
        // does not reduce the count.
        if((controlsVisible && dy>0) || (!controlsVisible && dy<0)) {
            scrolledDistance += dy;
        }

        totalScrollDistance += dy;
        Log.i("----", "dy:" + dy + ";distance:" + totalScrollDistance);

        // alpha grows with scroll distance, capped at 255
        int alpha = (int) (totalScrollDistance / 400f * 255);
        // A total of 200 gives 200 / 400 * 255 = 127 after truncation; only the upper bound is
        // applied.
        if (alpha >= 255) {
            alpha = 255;
        }
        setAlpha(alpha, totalScrollDistance);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    public abstract void onHide();

    public abstract void onShow();

    public abstract void setAlpha(int alpha, int distance);
}
