package com.valmenix.meifabao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AutoCompleteTextView;

/**
 * AutoCompleteTextView with a clear icon at its right end while it holds text (see ClearIcon).
 */
public class ClearAutoCompleteText extends AutoCompleteTextView {

    private ClearIcon clearIcon;

    public ClearAutoCompleteText(Context context) {
        this(context, null);
    }

    public ClearAutoCompleteText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.autoCompleteTextViewStyle);
    }

    public ClearAutoCompleteText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearIcon = new ClearIcon(this);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Called by the super constructor too, before the icon exists.
        if (clearIcon != null) {
            clearIcon.show(text.length() > 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return clearIcon.clearOnTouch(event) || super.onTouchEvent(event);
    }
}
