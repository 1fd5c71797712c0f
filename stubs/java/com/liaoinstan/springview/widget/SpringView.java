/* Stand-in for the SpringView library (not served on Maven Central): a container around one scrolling
   view. Pulled down at the top past the header's height and released, it calls onRefresh; pulled up at
   the end past the footer's height and released, onLoadmore. The header or footer stays shown until
   onFinishFreshAndLoad. */
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SpringView extends FrameLayout {

    public enum Type { FOLLOW }

    /** Which pulls are answered: BOTH, or NONE (neither pull moves nor calls the listener). */
    public enum Give { BOTH, NONE }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /** What a header or footer is told (BaseHeader implements it with no-op hooks). */
    public interface DragHander {
        /** The view shown above (header) or below (footer) the content. */
        View getView(LayoutInflater inflater, ViewGroup viewGroup);

        /** A pull starts. */
        void onPreDrag(View rootView);

        /** The view is shown dy px while the finger moves. */
        void onDropAnim(View rootView, int dy);

        /** The pull crossed the view's height, moving up (upORdown true) or down (false). */
        void onLimitDes(View rootView, boolean upORdown);

        /** Released past the height: the refresh or load has started. */
        void onStartAnim();

        /** onFinishFreshAndLoad ended the refresh or load. */
        void onFinishAnim();
    }

    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    private final int touchSlop;
    private View content, headerView, footerView;
    private DragHander header, footer;
    private OnFreshListener listener;
    private Give give = Give.BOTH;
    private int state = IDLE;
    private float downY;
    private boolean pastLimit;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    /** FOLLOW is the only type: the header and footer move with the content. */
    public void setType(Type type) {
    }

    public void setGive(Give give) {
        this.give = give;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(DragHander header) {
        removeView(headerView);
        this.header = header;
        headerView = header.getView(LayoutInflater.from(getContext()), this);
        addView(headerView);
    }

    public void setFooter(DragHander footer) {
        removeView(footerView);
        this.footer = footer;
        footerView = footer.getView(LayoutInflater.from(getContext()), this);
        addView(footerView);
    }

    /** Ends a running refresh or load: the header or footer finishes and the content goes back. */
    public void onFinishFreshAndLoad() {
        if (state == REFRESHING) {
            header.onFinishAnim();
        } else if (state == LOADING) {
            footer.onFinishAnim();
        } else {
            return;
        }
        state = IDLE;
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Header and footer take the full width and their own height, never the container's.
        for (View v : new View[]{headerView, footerView}) {
            if (v != null) {
                v.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                        getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, v.getLayoutParams().height));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (headerView != null) {
            headerView.layout(0, -headerView.getMeasuredHeight(), getWidth(), 0);
        }
        if (footerView != null) {
            footerView.layout(0, getHeight(), getWidth(), getHeight() + footerView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return startPull(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (state == PULL_DOWN || state == PULL_UP || startPull(dy)) {
                    drag(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (state == PULL_DOWN || state == PULL_UP) {
                    drag(dy);
                    release();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (state == PULL_DOWN || state == PULL_UP) {
                    pastLimit = false;
                    release();
                }
                break;
            default:
        }
        return true;
    }

    /** A pull starts when the finger passed the touch slop toward an edge the content cannot scroll past. */
    private boolean startPull(float dy) {
        if (state != IDLE || give == Give.NONE || content == null) {
            return false;
        }
        if (dy > touchSlop && headerView != null && !content.canScrollVertically(-1)) {
            state = PULL_DOWN;
            header.onPreDrag(headerView);
        } else if (dy < -touchSlop && footerView != null && !content.canScrollVertically(1)) {
            state = PULL_UP;
            footer.onPreDrag(footerView);
        } else {
            return false;
        }
        pastLimit = false;
        return true;
    }

    private void drag(float dy) {
        boolean down = state == PULL_DOWN;
        DragHander handler = down ? header : footer;
        View view = down ? headerView : footerView;
        int shown = Math.max(0, (int) (down ? dy : -dy));
        scrollTo(0, down ? -shown : shown);
        handler.onDropAnim(view, shown);
        boolean past = shown > view.getHeight();
        if (past != pastLimit) {
            pastLimit = past;
            handler.onLimitDes(view, down != past);
        }
    }

    private void release() {
        if (!pastLimit) {
            state = IDLE;
            scrollTo(0, 0);
        } else if (state == PULL_DOWN) {
            state = REFRESHING;
            scrollTo(0, -headerView.getHeight());
            header.onStartAnim();
            if (listener != null) {
                listener.onRefresh();
            }
        } else {
            state = LOADING;
            scrollTo(0, footerView.getHeight());
            footer.onStartAnim();
            if (listener != null) {
                listener.onLoadmore();
            }
        }
        pastLimit = false;
    }
}
