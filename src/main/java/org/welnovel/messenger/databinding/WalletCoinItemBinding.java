/*
 * Binds one coin row. It shows the coin name text, a remote image loaded from the item model's
 * coinIcon URL into coinBackupIcon, and a coinIcon image showing the profile's focused or normal
 * drawable depending on the item's focused flag. The profile also supplies the text, divider and
 * background colours. Setters and the three observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings takes those bits, re-registers listeners on the current item
 * model's fields and updates only the views whose masks are hit. A click on coinIcon sends the
 * item's coin symbol to the wallet view model.
 */
package org.welnovel.messenger.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.welnovel.ui.components.BackupImageView;

public class WalletCoinItemBinding extends ItemWalletCoinBindingBase implements org.welnovel.messenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ImageView coinIcon;
    @NonNull
    private final TextView coinName;
    @NonNull
    private final View divider1;
    @NonNull
    private final BackupImageView coinBackupIcon;
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    /**
     * Dirty bits: 0x1 coinIcon field, 0x2 coinName field, 0x4 focused field, 0x8 item model, 0x10
     * profile, 0x20 view model, 0x40 full refresh. 0x80 and 0x100 are set only in executeBindings'
     * local copy, to choose a drawable.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WalletCoinItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five mapped views: 0 root, 1 coinIcon, 2 coinName, 3 divider1, 4 coinBackupIcon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WalletCoinItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            @NonNull Object[] bindings) {
        // 3 observable slots, one for each case in onFieldChange.
        super(bindingComponent, root, 3);
        this.coinIcon = (ImageView) bindings[1];
        this.coinIcon.setTag(null);
        this.coinName = (TextView) bindings[2];
        this.coinName.setTag(null);
        this.divider1 = (android.view.View) bindings[3];
        this.divider1.setTag(null);
        this.coinBackupIcon = (BackupImageView) bindings[4];
        this.coinBackupIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new org.welnovel.messenger.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1 with 0x40, so the first pass sets every view and the click
        // listener.
        invalidateAll();
    }

    private boolean onChangeCoinIcon(ObservableField<String> CoinIcon, int fieldId) {
        // Field id 0 is what ObservableField and ObservableBoolean send from set(); other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 0: 0x1 reaches only the 0x49 mask, so only the loaded image is refreshed.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCoinName(ObservableField<String> CoinName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 1: 0x2 reaches only the 0x4a mask, so only the name text is refreshed.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFocused(ObservableBoolean Focused, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Slot 2: 0x4 is in 0x5c, so a focus change re-picks the coinIcon drawable without
                // touching colours or text.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItemViewModel(@Nullable org.welnovel.ui.wallet.viewModel.WalletCoinItemViewModel ItemViewModel) {
        this.itemViewModel = ItemViewModel;
        synchronized (this) {
            // 0x8 hits 0x49, 0x4a and 0x5c, so all three item fields are re-read and
            // re-registered, but the profile colours are not.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setProfile(@Nullable org.welnovel.ui.wallet.WalletStyle.WalletProfile Profile) {
        this.profile = Profile;
        synchronized (this) {
            // 0x10 hits 0x50 for the colours and 0x5c, so the focused flag is re-read and the
            // drawable is re-picked from the new profile.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable org.welnovel.ui.wallet.viewModel.WalletViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x20 is in no mask; the view model is used only by the click handler.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // itemViewModel != null
        boolean itemViewModelJavaLangObjectNull = false;
        // itemViewModel
        org.welnovel.ui.wallet.viewModel.WalletCoinItemViewModel itemViewModel = this.itemViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.welnovel.ui.wallet.viewModel.WalletViewModel viewModel = this.viewModel;



        // Both models must be non-null, or the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
            if (itemViewModelJavaLangObjectNull) {




                // The symbol is read at click time, so it comes from whatever item model is bound
                // when the tap happens.
                viewModel.onCoinClick(itemViewModel.getCoinSymbol());
            }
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
            // Every executeBindings mask includes 0x40, so this bit alone refreshes all views and
            // reattaches the listener.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 coinIcon, 1 coinName, 2 focused.
        switch (localFieldId) {
            case 0 :
                return onChangeCoinIcon((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeCoinName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeFocused((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6, 13 and 18 are the ones the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (6 == variableId) {
            setItemViewModel((org.welnovel.ui.wallet.viewModel.WalletCoinItemViewModel) variable);
        }
        else if (13 == variableId) {
            setProfile((org.welnovel.ui.wallet.WalletStyle.WalletProfile) variable);
        }
        else if (18 == variableId) {
            setViewModel((org.welnovel.ui.wallet.viewModel.WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the setters' lock, so a change made during this pass sets
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemViewModelCoinIcon = null;
        org.welnovel.ui.wallet.viewModel.WalletCoinItemViewModel itemViewModel = this.itemViewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemViewModelCoinName = null;
        int profileTextColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxFocused = false;
        int profileBackgroundColor = 0;
        org.welnovel.ui.wallet.WalletStyle.WalletProfile profile = this.profile;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelCoinIcon = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelCoinName = null;
        int profileDividerColor = 0;
        androidx.databinding.ObservableBoolean itemViewModelFocused = null;
        Drawable profileDrawable = null;
        Drawable profileDrawable1 = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxProfileDrawable = null;



        if ((dirtyFlags & 0x49L) != 0) {


                if (itemViewModel != null) {
                    // read itemViewModel.coinIcon
                    itemViewModelCoinIcon = itemViewModel.getCoinIcon();
                }
                // Runs even with a null field, which drops the listener on the previous model's
                // coinIcon field.
                updateRegistration(0, itemViewModelCoinIcon);


                if (itemViewModelCoinIcon != null) {
                    // read itemViewModel.coinIcon.get()
                    androidxDatabindingViewDataBindingSafeUnboxItemViewModelCoinIcon = itemViewModelCoinIcon.get();
                }
        }
        if ((dirtyFlags & 0x4aL) != 0) {


                if (itemViewModel != null) {
                    // read itemViewModel.coinName
                    itemViewModelCoinName = itemViewModel.getCoinName();
                }
                updateRegistration(1, itemViewModelCoinName);


                if (itemViewModelCoinName != null) {
                    // read itemViewModel.coinName.get()
                    androidxDatabindingViewDataBindingSafeUnboxItemViewModelCoinName = itemViewModelCoinName.get();
                }
        }
        // focused is re-read even when only the profile changed, because choosing the drawable
        // needs both.
        if ((dirtyFlags & 0x5cL) != 0) {


                if (itemViewModel != null) {
                    // read itemViewModel.focused
                    itemViewModelFocused = itemViewModel.getFocused();
                }
                updateRegistration(2, itemViewModelFocused);


                if (itemViewModelFocused != null) {
                    // read itemViewModel.focused.get()
                    androidxDatabindingViewDataBindingSafeUnboxFocused = itemViewModelFocused.get();
                }
                // pick which drawable to read below
                if (androidxDatabindingViewDataBindingSafeUnboxFocused) {
                    // These bits live only in the local copy. Example: setProfile with focused
                    // true gives 0x110, which passes 0x50, 0x5c and 0x180 but not 0x49 or 0x4a.
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
        }
        // batch finished


        if ((dirtyFlags & 0x50L) != 0) {



                // A null profile leaves all three colours at 0, and they are still applied below.
                if (profile != null) {
                    // read profile.textColor
                    profileTextColor = profile.getTextColor();
                    // read profile.dividerColor
                    profileDividerColor = profile.getDividerColor();
                    // read profile.backgroundColor
                    profileBackgroundColor = profile.getBackgroundColor();
                }
        }
        // mDirtyFlags never holds 0x80 or 0x100 after construction, so this block runs only when
        // the focused block above chose one of them.
        if ((dirtyFlags & 0x180L) != 0) {



                if ((dirtyFlags & 0x100L) != 0) {

                        if (profile != null) {
                            // read profile.focusedDrawable
                            profileDrawable = profile.getFocusedDrawable();
                        }

                }

                if ((dirtyFlags & 0x80L) != 0) {

                        if (profile != null) {
                            // read profile.normalDrawable
                            profileDrawable1 = profile.getNormalDrawable();
                        }

                }
        }

        if ((dirtyFlags & 0x5cL) != 0) {
                // Only the chosen drawable was fetched and the other stays null, so this ternary
                // has to use the same focused value; with a null profile the result is null.
                androidxDatabindingViewDataBindingSafeUnboxProfileDrawable = androidxDatabindingViewDataBindingSafeUnboxFocused ? profileDrawable : profileDrawable1;
        }
        // batch finished








        if ((dirtyFlags & 0x5cL) != 0) {

                org.welnovel.ui.components.BindingAdapters.setImageDrawable(this.coinIcon, androidxDatabindingViewDataBindingSafeUnboxProfileDrawable);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener sits on coinIcon, not on the root, so only taps on that image reach the
            // view model.
            this.coinIcon.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.coinName.setTextColor(profileTextColor);
            org.welnovel.ui.components.BindingAdapters.setViewBackgroundColor(this.divider1, profileDividerColor);
            org.welnovel.ui.components.BindingAdapters.setViewBackgroundColor(this.rootLayout, profileBackgroundColor);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            TextViewBindingAdapter.setText(this.coinName, androidxDatabindingViewDataBindingSafeUnboxItemViewModelCoinName);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // A null item model or a null coinIcon field passes a null URL to setImageUrl.
            org.welnovel.ui.components.BindingAdapters.setImageUrl(this.coinBackupIcon, androidxDatabindingViewDataBindingSafeUnboxItemViewModelCoinIcon);
        }
    }
}
