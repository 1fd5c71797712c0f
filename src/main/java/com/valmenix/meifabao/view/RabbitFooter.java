package com.valmenix.meifabao.view;

import android.content.Context;

import com.valmenix.meifabao.R;

/**
 * Load-more footer of a SpringView: a label that reads pull, release or loading.
 */
public class RabbitFooter extends RabbitHeader {

    public RabbitFooter(Context context) {
        super(context, R.string.tabs_rabbit_pull_up, R.string.tabs_rabbit_release_up, R.string.tabs_rabbit_loading, true);
    }
}
