/*
 * Lists the style labels read from resources, marks the one whose text equals selectStyle as
 * activated, and forwards a tap on a label to the outside OnItemClickListener. getIndex maps a
 * label's text back to its position.
 */
package com.valmenix.meifabao.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valmenix.meifabao.R;
import com.valmenix.meifabao.base.App;

import java.util.Arrays;

/**
 * Style labels of a post (R.array.publish_styles), the selected one lit. A tap on a label reaches
 * the listener set here.
 */
public class PublishStyleAdapter extends BaseAdapter {

    /**
     * Read when the adapter is constructed, through App's instance, so the application object must
     * already exist.
     */
    private final String[] styles = App.getInstance().getResources().getStringArray(R.array.publish_styles);
    /**
     * Null lights no label, since equals against null is false.
     */
    private String selectStyle = null;
    private AdapterView.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectStyle(String selectStyle) {
        this.selectStyle = selectStyle;
    }

    public int getIndex(String style) {
        // -1 when the text is not one of the labels.
        return Arrays.asList(styles).indexOf(style);
    }

    @Override
    public int getCount() {
        return styles.length;
    }

    @Override
    public String getItem(int position) {
        return styles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.publish_style_item, parent, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(styles[position]);
        textView.setActivated(styles[position].equals(selectStyle));
        // The click listener is set again on every bind, so a recycled view reports its current
        // position rather than the one it was built for.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The parent is cast to AdapterView, so this adapter must sit in one; the id
                    // passed equals the position, as in getItemId.
                    onItemClickListener.onItemClick((AdapterView<?>) parent, v, position, position);
                }
            }
        });
        return convertView;
    }
}
