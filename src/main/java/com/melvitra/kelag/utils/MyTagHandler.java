/*
 * Handles list tags that Html.fromHtml passes to a custom tag handler. Each li becomes a new line
 * that starts with a tab and a bullet, and each opening and closing ul adds a line break.
 */
package com.melvitra.kelag.utils;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

public class MyTagHandler implements Html.TagHandler {

    public static final String SPLIT_STRING = "<br />";
    boolean first = true;
    String parent = null;
    int index = 1;

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Runs for both the opening and the closing ul, so a list gets a newline before and after
        // it.
        if(tag.equals("ul"))
            output.append("\n");
        if(tag.equals("li") && opening)
            output.append("\n\t•");
        if(tag.equals("li") && !opening)
            output.append("\n");
    }
}
