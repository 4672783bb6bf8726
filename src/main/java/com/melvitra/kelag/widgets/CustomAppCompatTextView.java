package com.melvitra.kelag.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view of the welcome dialog (dialog_fragment_welcome). It is created from the layout only,
 * so it offers the XML constructors.
 */
public class CustomAppCompatTextView extends AppCompatTextView {

    public CustomAppCompatTextView(Context context) {
        super(context);
    }

    public CustomAppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
