/*
 * Binds one pay-type row to two view models: a PayTypeDetailViewModel for the row's own content
 * and a WalletListViewModel for list-level colours and click handling. The bit set mDirtyFlags
 * tracks changes: setters and observable callbacks set bits, and executeBindings copies and clears
 * them, then updates only the views whose bits are set. Three observables read from the item
 * model, an ObservableBoolean and two String fields, are registered as local fields 0 to 2, so
 * their changes come back through onFieldChange. Clicks on the row container go through mCallback1
 * to the list model's onItemClick.
 */
package org.welnovel.messenger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WalletPayItemBinding extends WalletPayItemBaseBinding implements org.welnovel.messenger.generated.callback.OnClickListener.Listener {

    /**
     * Left null, so mapBindings receives no included-layout table and no ID table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.view.View mboundView7;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits as used below: 0x1 the item's enabled flag changed, 0x2 the subtitle, 0x4 the title,
     * 0x8 a new item model, 0x10 a new list model, 0x20 a full rebind. Starting at -1 marks every
     * bit dirty until the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public WalletPayItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects seven views into an array, and the private constructor below takes
        // them by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WalletPayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three is the number of observable local fields, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3, (android.widget.ImageView) bindings[5], (android.widget.CheckBox) bindings[4], (org.welnovel.ui.components.BackupImageView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
        this.mCollapsedView.setTag(null);
        this.mSelectedBox.setTag(null);
        this.mIconView.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.view.View) bindings[6];
        this.mboundView7.setTag(null);
        this.mSubtitleView.setTag(null);
        this.mTitleView.setTag(null);
        setRootTag(root);
        // Callback id 1 is passed back to _internalCallbackOnClick, which does not check it
        // because the row has a single click target.
        mCallback1 = new org.welnovel.messenger.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x20 is set, but every mask tested in executeBindings includes 0x20, so a full
            // invalidation recomputes every view.
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7 and 10 are the same ids the setters pass to notifyPropertyChanged; any other id
        // leaves the binding unchanged and returns false.
        if (7 == variableId) {
            setItemVm((org.welnovel.ui.wallet.adapter.PayTypeDetailViewModel) variable);
        }
        else if (10 == variableId) {
            setListVm((org.welnovel.ui.wallet.view.WalletListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemVm(@Nullable org.welnovel.ui.wallet.adapter.PayTypeDetailViewModel ItemVm) {
        this.mItemVm = ItemVm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        // Setting a model only marks bit 0x8 and requests a rebind; the views change when
        // executeBindings runs.
        super.requestRebind();
    }
    @Override
    public void setListVm(@Nullable org.welnovel.ui.wallet.view.WalletListViewModel ListVm) {
        this.mListVm = ListVm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the updateRegistration calls in executeBindings: 0 is the enabled
        // flag, 1 the subtitle, 2 the title. Each handler reacts only to fieldId 0 and returns
        // true, which tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onPayTypeDescChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onPayTypeTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPayTypeDescChanged(androidx.databinding.ObservableField<java.lang.String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPayTypeTextChanged(androidx.databinding.ObservableField<java.lang.String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits, and the next pass picks it up instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int listVmStatsBgColor = 0;
        int listVmStatsTextColor = 0;
        org.welnovel.ui.wallet.adapter.PayTypeDetailViewModel itemVm = mItemVm;
        int iconVisibility = 0;
        java.lang.String iconUrl = null;
        java.lang.String payTypeDesc = null;
        java.lang.String payTypeText = null;
        int backgroundVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> itemVmPayTypeDesc = null;
        boolean itemVmSelected = false;
        int selectedBoxVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> itemVmPayTypeText = null;
        org.welnovel.ui.wallet.view.WalletListViewModel listVm = mListVm;
        org.welnovel.ui.wallet.view.WalletListViewModel.ListStats listVmStats = null;
        androidx.databinding.ObservableBoolean itemVmSelected1 = null;

        // 0x2f covers bits 0x1, 0x2, 0x4, 0x8 and 0x20, which are all the bits that depend on the
        // item model.
        if ((dirtyFlags & 0x2fL) != 0) {



                // Example: after setItemVm, dirtyFlags is 0x8. 0x8 & 0x28 is non-zero, so
                // visibility and icon are read. Because 0x8 is also in 0x29, 0x2a and 0x2c, the
                // three observables are read again and registered again too.
                if ((dirtyFlags & 0x28L) != 0 && itemVm != null) {
                    selectedBoxVisibility = itemVm.getDetailVisibility();
                    iconUrl = itemVm.getIconUrl();
                    iconVisibility = itemVm.getCollapsedVisibility();
                    backgroundVisibility = itemVm.getDetailVisibility();
                }
                if ((dirtyFlags & 0x29L) != 0) {


                        if (itemVm != null) {
                            itemVmSelected1 = itemVm.getEnabled();
                        }
                        // Registration runs even when the item model is null; that passes null and
                        // drops any earlier listener in slot 0.
                        updateRegistration(0, itemVmSelected1);


                    if (itemVmSelected1 != null) {
                        itemVmSelected = itemVmSelected1.get();
                    }
                }
                if ((dirtyFlags & 0x2aL) != 0) {

                        if (itemVm != null) {
                            itemVmPayTypeDesc = itemVm.getSubtitle();
                        }
                        updateRegistration(1, itemVmPayTypeDesc);


                        if (itemVmPayTypeDesc != null) {
                            payTypeDesc = itemVmPayTypeDesc.get();
                        }
                }
                if ((dirtyFlags & 0x2cL) != 0) {




                        if (itemVm != null) {
                            itemVmPayTypeText = itemVm.getTitle();
                        }
                        updateRegistration(2, itemVmPayTypeText);


                        if (itemVmPayTypeText != null) {
                            payTypeText = itemVmPayTypeText.get();
                        }
                }
        }
        // 0x30 is bit 0x10 or the full-rebind bit; when the list model or its stats are null, both
        // colours stay 0.
        if ((dirtyFlags & 0x30L) != 0) {



                listVmStats = listVm != null ? listVm.getStats() : null;


                if (listVmStats != null) {
                    listVmStatsBgColor = listVmStats.getBgColor();
                    listVmStatsTextColor = listVmStats.getTextColor();
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.mCollapsedView.setVisibility(iconVisibility);
            this.mSelectedBox.setVisibility(selectedBoxVisibility);
            org.welnovel.ui.components.BindingAdapters.setImageUrl(this.mIconView, iconUrl);
            this.mboundView7.setVisibility(backgroundVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mSelectedBox, itemVmSelected);
        }
        // The click listener is attached only on a full rebind, since it depends on neither model.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A new ColorDrawable is built on every pass where a bit in 0x30 is set.
            this.mboundView7.setBackground(new android.graphics.drawable.ColorDrawable(listVmStatsBgColor));
            this.mTitleView.setTextColor(listVmStatsTextColor);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitleView, payTypeDesc);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, payTypeText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {

                // Both fields are read into locals once, so the null check and the call use the
                // same list model.
                org.welnovel.ui.wallet.adapter.PayTypeDetailViewModel itemVm = mItemVm;
                // localize variables for thread safety
                org.welnovel.ui.wallet.view.WalletListViewModel listVm = mListVm;
                boolean listVmJavaLangObjectNull = false;
                listVmJavaLangObjectNull = (listVm) != (null);



            if (listVmJavaLangObjectNull) {

                // itemVm is passed on as read, which includes null.
                listVm.onItemClick(itemVm);
            }
    }
}
