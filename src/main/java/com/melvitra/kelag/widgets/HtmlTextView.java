package com.melvitra.kelag.widgets;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melvitra.kelag.utils.MyTagHandler;

/**
 * TextView that shows HTML text. Tags Html.fromHtml does not handle itself, such as ul and li on
 * older platforms, go to a MyTagHandler.
 */
public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * html must not be null.
     */
    public void setHtml(String html) {
        setText(Html.fromHtml(html, null, new MyTagHandler()));
    }
}
