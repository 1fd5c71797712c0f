package com.valmenix.meifabao.view;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * The clear icon of ClearEditText and ClearAutoCompleteText: shown at the field's right end while it
 * holds text; tapping it clears the text. The icon is the right compound drawable given in the
 * layout, else the system's delete icon.
 */
class ClearIcon {

    private final TextView field;
    private final Drawable drawable;

    ClearIcon(TextView field) {
        this.field = field;
        Drawable given = field.getCompoundDrawables()[2];
        drawable = given != null ? given : field.getResources().getDrawable(android.R.drawable.ic_delete);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        show(field.length() > 0);
    }

    void show(boolean visible) {
        Drawable[] drawables = field.getCompoundDrawables();
        field.setCompoundDrawables(drawables[0], drawables[1], visible ? drawable : null, drawables[3]);
    }

    /** True when the touch ended on the shown icon and the text was cleared. */
    boolean clearOnTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && field.getCompoundDrawables()[2] != null
                && event.getX() >= field.getWidth() - field.getTotalPaddingRight()) {
            field.setText("");
            return true;
        }
        return false;
    }
}
