/*
 * Shows a three-page pager of centred white text on coloured backgrounds, built in code from two
 * parallel arrays, together with a start button. Tapping the button checks login state once and
 * starts either the main screen or the login screen. It then finishes this activity so that back
 * does not return to the guide.
 */
package com.valmenix.meifabao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valmenix.meifabao.MainActivity;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.util.GeneralUtil;

/**
 * Guide pages shown on the first launch. The button on the last page goes on to the main screen
 * when logged in, else to the login screen.
 */
public class GuideActivity extends Activity {

    /**
     * GUIDE_TEXTS and GUIDE_COLORS are read with the same index, so they must keep the same
     * length; the page count comes from GUIDE_TEXTS.
     */
    private static final String[] GUIDE_TEXTS = {"发现身边的好发型", "关注喜欢的发型师", "一键预约美发店"};
    private static final int[] GUIDE_COLORS = {0xFFFA8072, 0xFF5C9EE6, 0xFF333333};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        final Button startButton = (Button) findViewById(R.id.guide_start_button);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if (GeneralUtil.isLogin()) {
                    intent.setClass(GuideActivity.this, MainActivity.class);
                } else {
                    intent.setClass(GuideActivity.this, LoginActivity.class);
                }
                startActivity(intent);
                finish();
            }
        });

        ViewPager viewPager = (ViewPager) findViewById(R.id.guide_viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return GUIDE_TEXTS.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the view itself, so an identity comparison matches them.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new TextView is built whenever the pager asks for a page. Pages the pager
                // drops are removed in destroyItem and rebuilt if the user returns to them.
                TextView page = new TextView(GuideActivity.this);
                page.setText(GUIDE_TEXTS[position]);
                // The value is in sp, the unit that setTextSize(float) uses.
                page.setTextSize(24);
                page.setTextColor(Color.WHITE);
                page.setGravity(Gravity.CENTER);
                page.setBackgroundColor(GUIDE_COLORS[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // onPageSelected is not called for the first page shown, so until the first swipe the
        // button keeps the visibility the layout gives it.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The button appears only on the last page.
                startButton.setVisibility(position == GUIDE_TEXTS.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
