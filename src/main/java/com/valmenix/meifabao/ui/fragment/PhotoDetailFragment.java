/*
 * Shows one photo, loaded from a URL and fitted into an ImageView. For index 0 only, it also shows
 * a text label with a breathing circle at an offset taken from the arguments. Arguments are read
 * in onCreate. Once the view exists, the label is set up first and then the photo.
 */
package com.valmenix.meifabao.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.base.App;
import com.valmenix.meifabao.base.BaseFragment;

public class PhotoDetailFragment extends BaseFragment {

    @BindView(R.id.photo_imageView)
    ImageView photoImageView;
    @BindView(R.id.white_circle_right_imageView)
    ImageView whiteCircleImageView;
    @BindView(R.id.photo_label_right_textView)
    TextView photoLabelTextView;
    @BindView(R.id.photo_label_right_relativeLayout)
    RelativeLayout photoLabelRelativeLayout;

    private String photoUrl;
    private String label;
    private int index;
    private Animation animation;
    /**
     * Vertical label offset from "position_top". initLabel multiplies it by 2.4 to get
     * translationY; for example, 50 gives 120 px.
     */
    private double top;
    /**
     * Horizontal label offset from "position_left". initLabel multiplies it by 2.5 to get
     * translationX; for example, 40 gives 100 px.
     */
    private double left;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            photoUrl = getArguments().getString("photo_url");
            label = getArguments().getString("photo_label");
            // A missing "photo_index" reads as 0, which shows the label.
            index = getArguments().getInt("photo_index");
            // A missing key parses as 0. A non-numeric string throws NumberFormatException, which
            // ends onCreate.
            top = Double.parseDouble(getArguments().getString("position_top", "0"));
            left = Double.parseDouble(getArguments().getString("position_left", "0"));
        }
    }

    @Override
    protected int getLayoutRes() {

        return R.layout.fragment_photo_list;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLabel();
        initPhotoView();
    }

    private void initLabel() {
        // Only the first photo carries the label; for every other index the whole label layout is
        // removed from layout with GONE.
        if(index == 0) {
            photoLabelTextView.setText(label);
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.breathe);
            photoLabelRelativeLayout.setTranslationX((float) left * 2.5f);
            photoLabelRelativeLayout.setTranslationY((float) top * 2.4f);
            whiteCircleImageView.startAnimation(animation);
        } else {
            photoLabelRelativeLayout.setVisibility(View.GONE);
        }
    }

    private void initPhotoView() {
        // Loads with the application context, so the request is not bound to this fragment's
        // lifecycle. The same default image serves as placeholder and error image, and both the
        // source and the resized result are cached on disk.
        Glide.with(App.getInstance()).load(photoUrl)
                .asBitmap()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.big_image_default)
                .error(R.drawable.big_image_default)
                .fitCenter()
                .into(photoImageView);
    }

}
