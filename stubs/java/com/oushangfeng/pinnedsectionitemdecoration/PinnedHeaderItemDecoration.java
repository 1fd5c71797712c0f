/* Stand-in for the PinnedSectionItemDecoration library (not served on Maven Central): draws the header
   row of the group at the top of a RecyclerView pinned over the list (the next header pushes it up) and
   hands taps on it to the click listener. */
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter;

public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    public static class Builder {
        private final int headerType;
        private OnHeaderClickAdapter headerClickListener;

        /**
         * One header type is taken here, where the library's builder accepts several view types.
         */
        public Builder(int headerType) {
            this.headerType = headerType;
        }

        public Builder setHeaderClickListener(OnHeaderClickAdapter headerClickListener) {
            this.headerClickListener = headerClickListener;
            return this;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(headerType, headerClickListener);
        }
    }

    private final int headerType;
    private final OnHeaderClickAdapter headerClickListener;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter headerAdapter;
    private RecyclerView.ViewHolder headerHolder;
    private int headerPosition = RecyclerView.NO_POSITION;
    private int headerTop;

    private PinnedHeaderItemDecoration(int headerType, OnHeaderClickAdapter headerClickListener) {
        this.headerType = headerType;
        this.headerClickListener = headerClickListener;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Layout comes before any tap, so the tap listener is in place in time.
        if (recyclerView != parent) {
            if (recyclerView != null) {
                recyclerView.removeOnItemTouchListener(touchListener);
            }
            recyclerView = parent;
            parent.addOnItemTouchListener(touchListener);
        }
        outRect.set(0, 0, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (findPinnedHeader(parent)) {
            c.save();
            c.translate(parent.getPaddingLeft(), headerTop);
            headerHolder.itemView.draw(c);
            c.restore();
        }
    }

    /** Binds and lays out the header of the first visible row's group; false when it has none. */
    private boolean findPinnedHeader(RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        headerPosition = RecyclerView.NO_POSITION;
        int first = RecyclerView.NO_POSITION;
        for (int i = 0; i < parent.getChildCount() && first == RecyclerView.NO_POSITION; i++) {
            first = parent.getChildAdapterPosition(parent.getChildAt(i));
        }
        for (int p = first; p >= 0 && adapter != null; p--) {
            if (adapter.getItemViewType(p) == headerType) {
                headerPosition = p;
                break;
            }
        }
        if (headerPosition == RecyclerView.NO_POSITION) {
            return false;
        }
        if (headerAdapter != adapter) {
            headerAdapter = adapter;
            headerHolder = adapter.createViewHolder(parent, headerType);
        }
        adapter.bindViewHolder(headerHolder, headerPosition);
        View header = headerHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        int height = header.getLayoutParams() == null ? ViewGroup.LayoutParams.WRAP_CONTENT : header.getLayoutParams().height;
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0, height));
        header.layout(0, 0, width, header.getMeasuredHeight());
        // The next group's header pushes the pinned one up as it reaches it.
        headerTop = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && adapter.getItemViewType(position) == headerType) {
                headerTop = Math.min(0, child.getTop() - header.getHeight());
                break;
            }
        }
        return true;
    }

    private final RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {
        private boolean pressed;
        private float downX, downY;

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    pressed = headerClickListener != null && findPinnedHeader(rv)
                            && e.getY() >= headerTop && e.getY() < headerTop + headerHolder.itemView.getHeight();
                    if (pressed) {
                        downX = e.getX();
                        downY = e.getY();
                        // Tells the other touch listeners (row clicks) that this gesture is not theirs.
                        rv.requestDisallowInterceptTouchEvent(true);
                    }
                    return pressed;
                case MotionEvent.ACTION_MOVE:
                    int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
                    if (Math.abs(e.getX() - downX) > slop || Math.abs(e.getY() - downY) > slop) {
                        pressed = false;
                    }
                    return false;
                case MotionEvent.ACTION_UP:
                    if (pressed) {
                        pressed = false;
                        // A tap anywhere on the pinned header is reported with the header view's
                        // own id, where the library can also report which child view of the header
                        // was tapped.
                        headerClickListener.onHeaderClick(headerHolder.itemView, headerHolder.itemView.getId(), headerPosition);
                        return true;
                    }
                    return false;
                default:
                    pressed = false;
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    };
}
