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

    public RabbitHeader(Context context) {
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        textView = new TextView(context);
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        int padding = DeviceInfoUtil.dip2px(16);
        textView.setPadding(0, padding, 0, padding);
        textView.setText(R.string.tabs_rabbit_pull);
        return textView;
    }

    @Override
    public void onPreDrag(View rootView) {
        textView.setText(R.string.tabs_rabbit_pull);
    }

    /**
     * upORdown false: pulled down past the header's height, so letting go refreshes.
     */
    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
        textView.setText(upORdown ? R.string.tabs_rabbit_pull : R.string.tabs_rabbit_release);
    }

    @Override
    public void onStartAnim() {
        textView.setText(R.string.tabs_rabbit_refreshing);
    }

    @Override
    public void onFinishAnim() {
        textView.setText(R.string.tabs_rabbit_pull);
    }
}
