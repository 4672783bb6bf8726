/*
 * Connects a DialogSelectEventAdapter.DialogViewHolder to its row layout. The constructor first
 * looks up the root_event view, stores it as layoutDialog and sets a debounced click listener that
 * forwards to onClickedItem. It then stores the title, address, date, time, checkbox and divider
 * views. unbind clears every field and the listener, and only one call is allowed.
 */
package com.melvitra.kelag.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kelag.R;

public class DialogSelectEventAdapter$DialogViewHolder_ViewBinding implements Unbinder {
    private DialogSelectEventAdapter.DialogViewHolder target;

    /**
     * Keeps the clickable root view so unbind can detach its listener once layoutDialog has been
     * set to null.
     */
    private View view2131296885;

    public DialogSelectEventAdapter$DialogViewHolder_ViewBinding(final DialogSelectEventAdapter.DialogViewHolder target,
            View source) {
        this.target = target;

        View view;
        // This one lookup serves both the layoutDialog field and the click handler; it throws if
        // the id is absent from source.
        view = Utils.findRequiredView(source, R.id.root_event, "field 'layoutDialog' and method 'onClickedItem'");
        target.layoutDialog = view;
        view2131296885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickedItem(clickedView);
            }
        });
        // Typed lookups throw if a view is missing or has an unexpected class.
        target.title = Utils.findRequiredViewAsType(source, R.id.textviewDialogTitle, "field 'title'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.textviewDialogAddress, "field 'address'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.textviewDialogDate, "field 'date'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.textviewDialogTime, "field 'time'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_event, "field 'checkBox'", CheckBox.class);
        target.divider = Utils.findRequiredView(source, R.id.v_divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        DialogSelectEventAdapter.DialogViewHolder target = this.target;
        // Throws on a second call, since target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutDialog = null;
        target.title = null;
        target.address = null;
        target.date = null;
        target.time = null;
        target.checkBox = null;
        target.divider = null;

        view2131296885.setOnClickListener(null);
        view2131296885 = null;
    }
}
