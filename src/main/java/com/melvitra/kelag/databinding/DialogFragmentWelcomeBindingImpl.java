/*
 * Concrete binding for dialog_fragment_welcome with no layout variables and no bound expressions.
 * The static table assigns the six child ids to slots 1 to 6 of the array that mapBindings fills;
 * slot 0 is the root CardView. Construction casts those slots into the superclass fields, tags the
 * root and marks the binding dirty. Dirty state lives in mDirtyFlags, guarded by
 * synchronized(this). executeBindings only clears it because nothing has to be written to the
 * views.
 */
package com.melvitra.kelag.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvitra.kelag.R;
import com.melvitra.kelag.widgets.CustomAppCompatTextView;

public class DialogFragmentWelcomeBindingImpl extends DialogFragmentWelcomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the casts in the private constructor; for example
        // action_next is put at 6 and read back as bindings[6] into the Button field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.out_welcome_msg, 1);
        sViewsWithIds.put(R.id.out_customers_have_it_good, 2);
        sViewsWithIds.put(R.id.out_we_do_the_best_for_you, 3);
        sViewsWithIds.put(R.id.out_have_fun, 4);
        sViewsWithIds.put(R.id.out_your_kelag_team, 5);
        sViewsWithIds.put(R.id.action_next, 6);
    }
    // views
    private final CardView mboundView0;

    public DialogFragmentWelcomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots are needed: the root at index 0 plus the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogFragmentWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (CustomAppCompatTextView) bindings[2]
            , (CustomAppCompatTextView) bindings[4]
            , (CustomAppCompatTextView) bindings[3]
            , (CustomAppCompatTextView) bindings[1]
            , (CustomAppCompatTextView) bindings[5]
            );
        this.mboundView0 = (CardView) bindings[0];
        // The root's own tag is cleared, then setRootTag records this binding on root so the view
        // can be linked back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag in the mapping below; while it is set, hasPendingBindings
                // reports true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // With no variables declared, any id is accepted and ignored, yet true is still returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
