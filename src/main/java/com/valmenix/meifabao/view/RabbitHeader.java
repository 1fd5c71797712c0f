/*
 * Supplies a SpringView header made of one centred TextView whose text follows the drag. It shows
 * the pull text before and after a drag, and the release text once onLimitDes reports a crossing
 * in the release direction. While the animation runs it shows the working text. The protected
 * constructor lets a subclass swap the three string resources and the release direction. getView
 * must run before the other callbacks, since they all write to the view it creates.
 */
package com.valmenix.meifabao.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.liaoinstan.springview.container.BaseHeader;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.util.DeviceInfoUtil;

/**
 * Pull-to-refresh header of a SpringView: a label that reads pull, release or refreshing.
 */
public class RabbitHeader extends BaseHeader {

    private Context context;
    private TextView textView;
    /**
     * String resource ids, passed to setText(int).
     */
    private final int pullText;
    private final int releaseText;
    private final int workingText;
    /** The direction of onLimitDes in which letting go starts the work. */
    private final boolean releaseWhenUp;

    public RabbitHeader(Context context) {
        this(context, R.string.tabs_rabbit_pull, R.string.tabs_rabbit_release, R.string.tabs_rabbit_refreshing, false);
    }

    protected RabbitHeader(Context context, int pullText, int releaseText, int workingText, boolean releaseWhenUp) {
        this.context = context;
        this.pullText = pullText;
        this.releaseText = releaseText;
        this.workingText = workingText;
        this.releaseWhenUp = releaseWhenUp;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        textView = new TextView(context);
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        // 16 dp of vertical padding, converted to pixels, gives the label its height.
        int padding = DeviceInfoUtil.dip2px(16);
        textView.setPadding(0, padding, 0, padding);
        textView.setText(pullText);
        return textView;
    }

    @Override
    public void onPreDrag(View rootView) {
        textView.setText(pullText);
    }

    /**
     * upORdown: the direction the pull crossed the view's height in.
     */
    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
        // Example: the header passes releaseWhenUp false, so a crossing with upORdown false shows
        // the release text and true shows the pull text again; the footer passes true, which flips
        // both cases.
        textView.setText(upORdown == releaseWhenUp ? releaseText : pullText);
    }

    @Override
    public void onStartAnim() {
        textView.setText(workingText);
    }

    @Override
    public void onFinishAnim() {
        textView.setText(pullText);
    }
}
