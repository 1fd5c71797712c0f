/*
 * Reads the URL array and start index from the launching intent. An inline adapter builds one
 * ImageView per page and loads it through ImageUtils. A page-change listener keeps the "i/N" label
 * in step. The label is also set once directly, so the start page is labelled whether or not the
 * listener fires.
 */
package com.valmenix.meifabao.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmenix.meifabao.R;
import com.valmenix.meifabao.util.ImageUtils;

/**
 * Image browser (bridge request 8): pages through the images under "image_urls", starting at
 * "image_index", with an "i/N" label.
 */
public class ImagePagerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);

        final String[] urls = getIntent().getStringArrayExtra("image_urls");
        // Defaults to 0, the first page, when the extra is absent.
        int index = getIntent().getIntExtra("image_index", 0);
        final TextView indicator = (TextView) findViewById(R.id.image_pager_indicator);
        ViewPager pager = (ViewPager) findViewById(R.id.image_pager);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the ImageView returned by instantiateItem, so identity
                // comparison matches a view to its page.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                // The placeholder shows until Glide delivers the image.
                ImageUtils.loadImage(urls[position], R.drawable.big_image_default, imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem added, so pages the pager drops do not
                // pile up in the container.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based and the label is 1-based: position 2 of 5 urls reads
                // "3/5".
                indicator.setText((position + 1) + "/" + urls.length);
            }
        });
        pager.setCurrentItem(index);
        // setCurrentItem(0) selects no new page and so fires no onPageSelected, which is why the
        // start label is set here.
        indicator.setText((index + 1) + "/" + urls.length);
    }
}
