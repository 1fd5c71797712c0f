/* Stand-in for the android-process-button library (not served on Maven Central): a button with a
   progress state. 0 normal (clicks reach the normal-state listener), 1..99 working (a bar along the
   bottom, not clickable), 100 complete (green), -1 error (red). */
package com.tallatia.ui.processbutton.iml;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class ActionProcessButton extends Button {

    public enum Mode { ENDLESS }

    private final Paint paint = new Paint();
    private int progress;
    private OnClickListener normalStateListener;

    public ActionProcessButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** ENDLESS is the only mode: the working bar shows no amount. */
    public void setMode(Mode mode) {
    }

    public ActionProcessButton setOnClickNormalState(OnClickListener listener) {
        normalStateListener = listener;
        return this;
    }

    /** Clicks reach the normal-state listener only while the progress is 0. */
    public ActionProcessButton build() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (progress == 0 && normalStateListener != null) {
                    normalStateListener.onClick(v);
                }
            }
        });
        return this;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        setClickable(progress == 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (progress != 0) {
            boolean working = progress > 0 && progress < 100;
            paint.setColor(progress < 0 ? Color.rgb(0xE5, 0x39, 0x35) : working ? Color.rgb(0x90, 0x90, 0xFF) : Color.rgb(0x43, 0xA0, 0x47));
            canvas.drawRect(0, working ? getHeight() * 7 / 8 : 0, getWidth(), getHeight(), paint);
        }
        super.onDraw(canvas);
    }
}
