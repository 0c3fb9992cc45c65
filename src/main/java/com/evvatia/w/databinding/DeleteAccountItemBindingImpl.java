/*
 * Wires the views of one layout to typed fields. The static table sends four view ids to slots 1
 * to 4 of a five-slot array that mapBindings fills, with slot 0 holding the root. The private
 * constructor hands slots 1 to 4 to the superclass, cast to their view types. Binding itself is
 * only flag bookkeeping: invalidateAll sets bit 0 and asks for a rebind, executeBindings clears
 * the flags, and hasPendingBindings reports whether any flag is set.
 */
package com.evvatia.w.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvatia.w.R;

/**
 * Binding of R.layout.delete_account_item. The layout's root carries the tag "layout/delete_account_item_0"; the other
 * views are found by id. The layout has no variables or expressions, so there is nothing to bind.
 */
public class DeleteAccountItemBindingImpl extends DeleteAccountItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deleteAccountReasonCheckedIV, 1);
        sViewsWithIds.put(R.id.deleteAccountReasonTV, 2);
        sViewsWithIds.put(R.id.deleteReasonLL, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    @NonNull
    private final android.view.ViewGroup mboundView0;

    public DeleteAccountItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array size: the root at index 0 plus the four indexed views. It must stay
        // above the largest value in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DeleteAccountItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // The root's layout tag is only needed while mapBindings finds the views, so it is cleared
        // before setRootTag ties this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so a new binding counts as pending; the constructor's
     * invalidateAll then narrows it to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
