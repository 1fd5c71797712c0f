package com.valmenix.meifabao.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.liaoinstan.springview.container.BaseFooter;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.util.DeviceInfoUtil;

/**
 * Load-more footer of a SpringView: a label that reads pull, release or loading.
 */
public class RabbitFooter extends BaseFooter {

    private Context context;
    private TextView textView;

    public RabbitFooter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        textView = new TextView(context);
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        int padding = DeviceInfoUtil.dip2px(16);
        textView.setPadding(0, padding, 0, padding);
        textView.setText(R.string.tabs_rabbit_pull_up);
        return textView;
    }

    @Override
    public void onPreDrag(View rootView) {
        textView.setText(R.string.tabs_rabbit_pull_up);
    }

    /**
     * upORdown true: pulled up past the footer's height, so letting go loads more.
     */
    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
        textView.setText(upORdown ? R.string.tabs_rabbit_release_up : R.string.tabs_rabbit_pull_up);
    }

    @Override
    public void onStartAnim() {
        textView.setText(R.string.tabs_rabbit_loading);
    }

    @Override
    public void onFinishAnim() {
        textView.setText(R.string.tabs_rabbit_pull_up);
    }
}
