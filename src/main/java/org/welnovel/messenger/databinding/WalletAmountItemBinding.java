/*
 * Binds one amount entry. The ConstraintLayout root's background follows the item model's
 * background field, and amountText's colour and text follow its textColor and amountText fields. A
 * click on the root goes to the wallet view model's onAmountClick. Setters and observable
 * callbacks only set bits in mDirtyFlags under a lock and request a rebind. executeBindings later
 * takes and clears those bits and refreshes just the views whose mask they hit, moving listeners
 * onto whichever fields the current item model exposes.
 */
package org.welnovel.messenger.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class WalletAmountItemBinding extends ItemWalletAmountBindingBase implements org.welnovel.messenger.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings collects views only from the layout itself, with no included
     * layouts or extra id lookups.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    /**
     * Bit map of stale inputs: 0x1 background field, 0x2 text colour field, 0x4 amount text field,
     * 0x10 item model, 0x20 wallet view model, 0x40 full refresh. It starts at -1, but the
     * constructor's invalidateAll replaces that with 0x40.
     */
    private long mDirtyFlags = -1L;

    public WalletAmountItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns two slots: 0 is the root layout and 1 is the amount text view passed
        // to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WalletAmountItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            @NonNull Object[] bindings) {
        // 3 is the number of observable slots, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (TextView) bindings[1]
        );
        this.amountText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new org.welnovel.messenger.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass with 0x40, so the listener and all three view values get set.
        invalidateAll();
    }

    private boolean onChangeAmountStr(ObservableField<String> amountStr, int fieldId) {
        // ObservableField and ObservableInt report set() with field id 0; any other id leaves the
        // flags alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 2: 0x4 is tested only by the 0x54 mask, so only the amount text is re-read.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemBg(ObservableField<android.graphics.drawable.Drawable> ItemBg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 0: 0x1 is tested only by the 0x51 background mask.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemTextColor(ObservableInt ItemTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 1: 0x2 is tested only by the 0x52 text colour mask.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItemViewModel(@Nullable org.welnovel.ui.wallet.adapter.CoinAmountViewModel ItemViewModel) {
        this.itemViewModel = ItemViewModel;
        synchronized (this) {
            // 0x10 is in all three masks, so a new item model re-reads background, colour and text
            // and moves all three registrations to its fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setProfile(@Nullable org.welnovel.ui.wallet.view.AmountSelectView.WalletAmountProfile Profile) {
        // Only stores the value: it sets no dirty bit and sends no notification, and
        // executeBindings never reads profile.
        this.profile = Profile;
    }

    @Override
    public void setViewModel(@Nullable org.welnovel.ui.wallet.viewModel.WalletAmountViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x20 appears in no executeBindings mask; the view model is read only when the root
            // is clicked.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // itemViewModel
        org.welnovel.ui.wallet.adapter.CoinAmountViewModel itemViewModel = this.itemViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.welnovel.ui.wallet.viewModel.WalletAmountViewModel viewModel = this.viewModel;



        // The item model is passed on even when null; only a null view model makes the click do
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onAmountClick(itemViewModel);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because every mask in executeBindings includes 0x40, so
            // this bit alone refreshes everything.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings: 0 background, 1 text
        // colour, 2 amount text.
        switch (localFieldId) {
            case 0 :
                return onChangeItemBg((ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeItemTextColor((ObservableInt) object, fieldId);
            case 2 :
                return onChangeAmountStr((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setProfile((org.welnovel.ui.wallet.view.AmountSelectView.WalletAmountProfile) variable);
        }
        else if (7 == variableId) {
            setItemViewModel((org.welnovel.ui.wallet.adapter.CoinAmountViewModel) variable);
        }
        else if (18 == variableId) {
            setViewModel((org.welnovel.ui.wallet.viewModel.WalletAmountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the setters' lock means a change that arrives during
        // this pass sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt itemViewModelTextColor = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemViewModelAmountText = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemViewModelTextColor = 0;
        org.welnovel.ui.wallet.adapter.CoinAmountViewModel itemViewModel = this.itemViewModel;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxItemViewModelBackground = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelAmountText = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> itemViewModelBackground = null;



        // Example: after setItemViewModel the bits are 0x10, which hits 0x51, 0x52 and 0x54, so
        // all three blocks run; if only the text colour field changed, the bits are 0x2 and only
        // the 0x52 blocks run.
        if ((dirtyFlags & 0x51L) != 0) {




                if (itemViewModel != null) {
                    // read itemViewModel.background
                    itemViewModelBackground = itemViewModel.getBackground();
                }
                // Runs even when the field is null, which drops any listener left on the previous
                // model's background field.
                updateRegistration(0, itemViewModelBackground);


                if (itemViewModelBackground != null) {
                    // read itemViewModel.background.get()
                    androidxDatabindingViewDataBindingSafeUnboxItemViewModelBackground = itemViewModelBackground.get();
                }
        }
        if ((dirtyFlags & 0x52L) != 0) {


                if (itemViewModel != null) {
                    // read itemViewModel.textColor
                    itemViewModelTextColor = itemViewModel.getTextColor();
                }
                updateRegistration(1, itemViewModelTextColor);


                if (itemViewModelTextColor != null) {
                    // read itemViewModel.textColor.get()
                    androidxDatabindingViewDataBindingSafeUnboxItemViewModelTextColor = itemViewModelTextColor.get();
                }
        }
        if ((dirtyFlags & 0x54L) != 0) {


                if (itemViewModel != null) {
                    // read itemViewModel.amountText
                    itemViewModelAmountText = itemViewModel.getAmountText();
                }
                updateRegistration(2, itemViewModelAmountText);


                if (itemViewModelAmountText != null) {
                    // read itemViewModel.amountText.get()
                    androidxDatabindingViewDataBindingSafeUnboxItemViewModelAmountText = itemViewModelAmountText.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x52L) != 0) {

            // If the colour field is null, the default 0 is applied here rather than skipped.
            this.amountText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxItemViewModelTextColor);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            TextViewBindingAdapter.setText(this.amountText, androidxDatabindingViewDataBindingSafeUnboxItemViewModelAmountText);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // A null drawable removes the root's background.
            this.mboundView0.setBackground(androidxDatabindingViewDataBindingSafeUnboxItemViewModelBackground);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Set only on a full refresh, because the listener object never changes when models
            // are swapped.
            this.mboundView0.setOnClickListener(mCallback0);
        }
    }
}
