/*
 * Binds a wallet transfer screen's views to two variables: a TransferProfile that supplies texts,
 * colors and drawables, and a TransferViewModel that supplies observable state and receives
 * clicks. The setters and the observable-field handlers only OR bits into a shared dirty mask
 * under the object lock and request a rebind. executeBindings later takes and clears that mask in
 * one step and rewrites just the view groups whose bits are set. Each observable the view model
 * exposes is registered under its own local slot, so a change arrives through onFieldChange,
 * becomes one bit and leads to another pass. Clicks flow the other way, through numbered callbacks
 * into _internalCallbackOnClick, and typing in the amount field is written back into the view
 * model's amount field.
 */
package org.welnovel.messenger.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import org.welnovel.messenger.generated.callback.OnClickListener;
import org.welnovel.ui.components.BindingAdapters;
import org.welnovel.ui.wallet.model.CoinSymbol;
import org.welnovel.ui.wallet.theme.TransferProfile;
import org.welnovel.ui.wallet.viewModel.TransferViewModel;

public class WalletTransferBindingImpl extends WalletTransferBinding implements OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no child bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every view this class uses is taken from the tag-indexed bindings array, and
     * none is found by id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Views that only this subclass drives; the other bound views, such as editAmount and
     * iconAction, are fields handed to the superclass constructor.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final View separatorTop;
    @NonNull
    private final RelativeLayout layoutSelectAccount;
    @NonNull
    private final LinearLayout containerLeft;
    @NonNull
    private final LinearLayout containerRight;
    @NonNull
    private final TextView labelAmount;
    @NonNull
    private final TextView textBalance;
    @NonNull
    private final ImageView imageIcon;
    @NonNull
    private final View viewDivider2;
    @NonNull
    private final ConstraintLayout layoutConstraint;
    @NonNull
    private final RelativeLayout layoutClickable;
    @NonNull
    private final View viewDivider3;
    @NonNull
    private final TextView textLabel2;
    @NonNull
    private final TextView textBalanceValue;
    @NonNull
    private final View viewDivider4;
    @NonNull
    private final TextView textBalanceLabel;
    @NonNull
    private final TextView buttonMax;
    @NonNull
    private final TextView textFee;
    @NonNull
    private final Button buttonConfirm;
    @NonNull
    private final TextView textTransferError;
    @NonNull
    private final TextView textAddress;
    @NonNull
    private final TextView textSelectAccount;
    @NonNull
    private final ImageView imageScan;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback10;
    /**
     * Each callback wraps this binding with a fixed source id: mCallback9 through mCallback15
     * carry ids 1 to 7. The id, not the field, decides which view-model method a click reaches in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback12;
    /**
     * Bits 0x1 to 0x800 follow the twelve observable slots in order, so slot n sets 1 << n. 0x1000
     * marks a new profile, 0x2000 a new view model and 0x4000 a full invalidation. The field
     * starts as all ones, but the constructor's invalidateAll replaces it with 0x4000 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private InverseBindingListener editTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher that executeBindings attaches, after each edit of editAmount.
        // It reads the view model at call time, so a later setViewModel is picked up without
        // reattaching. Nothing is written while the view model or its amount field is null.
        @Override
        public void onChange() {
            // writes the edited amount back into viewModel.amount
            String text = TextViewBindingAdapter.getTextString(editAmount);
            TransferViewModel viewModel = WalletTransferBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelAmount = viewModel.getAmount();
                if (viewModelAmount != null) {
                    // Setting the field fires onChangeViewModelAmount, which marks 0x400 and
                    // rebinds editAmount with the same text. The library's setText leaves a view
                    // alone when its text already matches, so this round trip does not loop.
                    viewModelAmount.set(text);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills a 35-slot array, placing each view by its
     * layout tag. The private constructor then picks views out of fixed slots.
     */
    public WalletTransferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    /**
     * The 12 passed to the superclass is the number of observable slots, 0 through 11, that
     * updateRegistration and onFieldChange use. The eleven views after it go to the superclass
     * fields. Every slot number here must match the layout's tag numbering, or the casts fail or
     * bind the wrong view.
     */
    private WalletTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (EditText) bindings[27]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[22]
            , (TextView) bindings[6]
            , (TextView) bindings[21]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            );
        // Each view's mapping tag is cleared once the view has been taken from the array.
        this.editAmount.setTag(null);
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        this.textCurrency.setTag(null);
        this.iconAction.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.separatorTop = (View) bindings[10];
        this.separatorTop.setTag(null);
        this.layoutSelectAccount = (RelativeLayout) bindings[11];
        this.layoutSelectAccount.setTag(null);
        this.containerLeft = (LinearLayout) bindings[14];
        this.containerLeft.setTag(null);
        this.containerRight = (LinearLayout) bindings[15];
        this.containerRight.setTag(null);
        this.labelAmount = (TextView) bindings[16];
        this.labelAmount.setTag(null);
        this.textBalance = (TextView) bindings[17];
        this.textBalance.setTag(null);
        this.imageIcon = (ImageView) bindings[18];
        this.imageIcon.setTag(null);
        this.viewDivider2 = (View) bindings[19];
        this.viewDivider2.setTag(null);
        this.layoutConstraint = (ConstraintLayout) bindings[2];
        this.layoutConstraint.setTag(null);
        this.layoutClickable = (RelativeLayout) bindings[20];
        this.layoutClickable.setTag(null);
        this.viewDivider3 = (View) bindings[25];
        this.viewDivider3.setTag(null);
        this.textLabel2 = (TextView) bindings[26];
        this.textLabel2.setTag(null);
        this.textBalanceValue = (TextView) bindings[28];
        this.textBalanceValue.setTag(null);
        this.viewDivider4 = (View) bindings[29];
        this.viewDivider4.setTag(null);
        this.textBalanceLabel = (TextView) bindings[30];
        this.textBalanceLabel.setTag(null);
        this.buttonMax = (TextView) bindings[31];
        this.buttonMax.setTag(null);
        this.textFee = (TextView) bindings[32];
        this.textFee.setTag(null);
        this.buttonConfirm = (Button) bindings[33];
        this.buttonConfirm.setTag(null);
        this.textTransferError = (TextView) bindings[34];
        this.textTransferError.setTag(null);
        this.textAddress = (TextView) bindings[7];
        this.textAddress.setTag(null);
        this.textSelectAccount = (TextView) bindings[8];
        this.textSelectAccount.setTag(null);
        this.imageScan = (ImageView) bindings[9];
        this.imageScan.setTag(null);
        this.textBalanceHint.setTag(null);
        this.textFeeLabel.setTag(null);
        this.textFeeValue.setTag(null);
        this.textFeeAmount.setTag(null);
        this.textNotice.setTag(null);
        this.textNoticeDetail.setTag(null);
        // Tags the root with this binding so that the binding can later be looked up from the root
        // view.
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 2);
        mCallback14 = new OnClickListener(this, 6);
        mCallback13 = new OnClickListener(this, 5);
        mCallback15 = new OnClickListener(this, 7);
        mCallback11 = new OnClickListener(this, 3);
        mCallback9 = new OnClickListener(this, 1);
        mCallback12 = new OnClickListener(this, 4);
        // Called last, after every view and callback field is assigned, because the pass it
        // schedules reads all of them and attaches the callbacks to their views.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x4000 instead of OR-ing into it. That bit lies inside every mask
     * that executeBindings tests, so the next pass rereads the profile and every view-model field,
     * re-registers all twelve observables, and reattaches the text watcher and the click
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending. With no included layouts, there are no child bindings to
        // ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setProfile((TransferProfile) variable);
        }
        else if (18 == variableId) {
            setViewModel((TransferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable TransferProfile Profile) {
        this.profile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TransferViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                TransferViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSelectTargetClick();
                }
                break;
            }
            case 2: {
                TransferViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSelectTargetClick();
                }
                break;
            }
            // Id 3 comes from layoutSelectAccount, the row that executeBindings hides when
            // showNoPOC is false.
            case 3: {
                TransferViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSelectAccountClick();
                }
                break;
            }
            // Id 4 comes from containerRight.
            case 4: {
                TransferViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onRightContainerClick();
                }
                break;
            }
            // Id 5 comes from layoutClickable, whose visibility follows needShowSelectAddress.
            case 5: {
                TransferViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSelectAddressClick();
                }
                break;
            }
            // Id 6 comes from buttonMax.
            case 6: {
                TransferViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onMaxClick();
                }
                break;
            }
            // Id 7 comes from buttonConfirm, which still receives clicks only while confirmEnable
            // left it enabled.
            case 7: {
                TransferViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onConfirmClick();
                }
                break;
            }
            // The constructor builds callbacks only with ids 1 to 7, so no callback made here
            // reaches this branch.
            default:
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfirmEnable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmptyAddress((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentSelectedBalance((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowSelectTransforAccount((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelCurrentSelectedTransfarTo((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelCurrentWalletAddressString((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelShowError((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelCurrentCoin((ObservableField<CoinSymbol>) object, fieldId);
            case 8 :
                return onChangeViewModelShowNoPOC((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelErrorText((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelAmount((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelNeedShowSelectAddress((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the whole-object change that set reports on
     * ObservableBoolean and ObservableField, and ORs in the bit 1 << slot. Here slot 0 gives 0x1.
     */
    private boolean onChangeViewModelConfirmEnable(ObservableBoolean ViewModelConfirmEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyAddress(ObservableBoolean ViewModelIsEmptyAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentSelectedBalance(ObservableField<String> ViewModelCurrentSelectedBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 gives 0x8, which only the imageScan visibility group reads.
     */
    private boolean onChangeViewModelShowSelectTransforAccount(ObservableBoolean ViewModelShowSelectTransforAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 gives 0x10, which feeds the 0x7010 group that chooses the pay-to or exchange hint.
     */
    private boolean onChangeViewModelCurrentSelectedTransfarTo(ObservableField<Integer> ViewModelCurrentSelectedTransfarTo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentWalletAddressString(ObservableField<String> ViewModelCurrentWalletAddressString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowError(ObservableBoolean ViewModelShowError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentCoin(ObservableField<CoinSymbol> ViewModelCurrentCoin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNoPOC(ObservableBoolean ViewModelShowNoPOC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorText(ObservableField<String> ViewModelErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 gives 0x400; this is the path by which the inverse listener's write returns to
     * editAmount.
     */
    private boolean onChangeViewModelAmount(ObservableField<String> ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 is the last slot and gives 0x800, the highest per-field bit below the profile bit
     * 0x1000.
     */
    private boolean onChangeViewModelNeedShowSelectAddress(ObservableBoolean ViewModelNeedShowSelectAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits and requests another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so a setter called during the pass cannot mix
        // old and new objects within it.
        TransferProfile profile = this.profile;
        TransferViewModel viewModel = this.viewModel;

        // values taken from the profile
        int hintTextColor = 0;
        String amountHint = null;
        String feeLabelText = null;
        String balancePrefix = null;
        int primaryTextColor = 0;
        String addressText = null;
        String amountLabelText = null;
        String noticeText = null;
        String confirmText = null;
        int balanceValueTextColor = 0;
        Drawable selectAccountBackground = null;
        String feeAmountText = null;
        String feeText = null;
        int errorBackgroundColor = 0;
        String noticeDetailText = null;
        int confirmTextColor = 0;
        int feeTextColor = 0;
        String balanceHintText = null;
        int noticeDetailTextColor = 0;
        String secondLabelText = null;
        Drawable leftIcon = null;
        int errorTextColor = 0;
        String currencyText = null;
        String maxText = null;
        int secondaryTextColor = 0;
        int feeAmountTextColor = 0;
        int noticeTextColor = 0;
        Drawable rightIcon = null;
        StateListDrawable confirmBackground = null;
        int backgroundColor = 0;
        Drawable actionIcon = null;
        int dividerColor = 0;
        Drawable containerBackground = null;
        int accentTextColor = 0;

        // 0x7084 joins every bit that feeds the balance line: the profile for its label, the
        // selected balance (0x4), the coin (0x80), the view model and invalidation.
        if ((dirtyFlags & 0x7084L) != 0) {
            // Profile values are read only when the profile changed or everything was invalidated.
            // A change to the view model alone leaves these locals at their defaults, and the
            // 0x5000 write group below is skipped under that same condition.
            if ((dirtyFlags & 0x5000L) != 0 && profile != null) {
                errorTextColor = profile.getErrorTextColor();
                actionIcon = profile.getActionIcon();
                noticeTextColor = profile.getNoticeTextColor();
                noticeDetailTextColor = profile.getNoticeDetailTextColor();
                hintTextColor = profile.getHintTextColor();
                maxText = profile.getMaxText();
                secondLabelText = profile.getSecondLabelText();
                amountHint = profile.getAmountHint();
                backgroundColor = profile.getBackgroundColor();
                feeAmountTextColor = profile.getFeeAmountTextColor();
                containerBackground = profile.getContainerBackground();
                feeLabelText = profile.getFeeLabelText();
                confirmBackground = profile.getConfirmBackground();
                rightIcon = profile.getRightIcon();
                currencyText = profile.getCurrencyText();
                primaryTextColor = profile.getPrimaryTextColor();
                addressText = profile.getAddressText();
                secondaryTextColor = profile.getSecondaryTextColor();
                amountLabelText = profile.getAmountLabelText();
                noticeText = profile.getNoticeText();
                confirmText = profile.getConfirmText();
                balanceValueTextColor = profile.getBalanceValueTextColor();
                selectAccountBackground = profile.getSelectAccountBackground();
                feeAmountText = profile.getFeeAmountText();
                accentTextColor = profile.getAccentTextColor();
                leftIcon = profile.getLeftIcon();
                feeText = profile.getFeeText();
                errorBackgroundColor = profile.getErrorBackgroundColor();
                noticeDetailText = profile.getNoticeDetailText();
                confirmTextColor = profile.getConfirmTextColor();
                feeTextColor = profile.getFeeTextColor();
                balanceHintText = profile.getBalanceHintText();
                dividerColor = profile.getDividerColor();
            }
            // The label gets a trailing space so the composed line reads as label, balance and
            // symbol; for example, the label "Balance:" gives the prefix "Balance: ".
            balancePrefix = (profile != null ? profile.getBalanceLabel() : null) + " ";
        }

        // values taken from the view model
        boolean viewModelConfirmEnableGet = false;
        int addressVisibility = 0;
        int emptyAddressVisibility = 0;
        String coinSymbol = null;
        String balanceString = null;
        int selectTransferAccountVisibility = 0;
        boolean transfarToIsZero = false;
        String address = null;
        int errorVisibility = 0;
        int noPocVisibility = 0;
        String viewModelErrorTextGet = null;
        String amount = null;
        int selectAddressVisibility = 0;

        // 0x7fff covers every bit that a setter, an observable or invalidation can set, so this
        // block is skipped only on a pass with an empty mask.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each read below also calls updateRegistration with its slot. That moves the listener
            // onto the current observable, or drops it when the observable is null, so every slot
            // number must match its case in onFieldChange.
            if ((dirtyFlags & 0x6001L) != 0) {
                // read viewModel.confirmEnable
                ObservableBoolean viewModelConfirmEnable = viewModel != null ? viewModel.getConfirmEnable() : null;
                updateRegistration(0, viewModelConfirmEnable);
                if (viewModelConfirmEnable != null) {
                    viewModelConfirmEnableGet = viewModelConfirmEnable.get();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                // read viewModel.isEmptyAddress
                ObservableBoolean viewModelIsEmptyAddress = viewModel != null ? viewModel.getIsEmptyAddress() : null;
                updateRegistration(1, viewModelIsEmptyAddress);
                boolean viewModelIsEmptyAddressGet = false;
                if (viewModelIsEmptyAddress != null) {
                    viewModelIsEmptyAddressGet = viewModelIsEmptyAddress.get();
                }
                if((dirtyFlags & 0x6002L) != 0) {
                    if(viewModelIsEmptyAddressGet) {
                            // These branch bits are ORed into the local copy only, recording which
                            // branch was taken; they never reach mDirtyFlags.
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // The values are View.VISIBLE (0) and View.GONE (8). An empty address shows the
                // views that use emptyAddressVisibility and hides those that use
                // addressVisibility; a present address does the reverse.
                emptyAddressVisibility = viewModelIsEmptyAddressGet ? 0x00000000 : 0x00000008;
                addressVisibility = viewModelIsEmptyAddressGet ? 0x00000008 : 0x00000000;
            }
            if ((dirtyFlags & 0x7084L) != 0) {
                ObservableField<String> viewModelCurrentSelectedBalance = null;
                ObservableField<CoinSymbol> viewModelCurrentCoin = null;
                if (viewModel != null) {
                    // read viewModel.currentSelectedBalance
                    viewModelCurrentSelectedBalance = viewModel.getCurrentSelectedBalance();
                    // read viewModel.currentCoin
                    viewModelCurrentCoin = viewModel.getCurrentCoin();
                }
                // Slots 2 and 7 are registered together, because a change to either the balance or
                // the coin must rebuild the same balance line.
                updateRegistration(2, viewModelCurrentSelectedBalance);
                updateRegistration(7, viewModelCurrentCoin);
                String viewModelCurrentSelectedBalanceGet = viewModelCurrentSelectedBalance != null ? viewModelCurrentSelectedBalance.get() : null;
                CoinSymbol viewModelCurrentCoinGet = null;
                if (viewModelCurrentCoin != null) {
                    viewModelCurrentCoinGet = viewModelCurrentCoin.get();
                }
                // Plain string concatenation is used, so a null balance or a null coin appears as
                // the text null. For example, a prefix of "Balance: ", a balance of "12.5" and a
                // coin whose symbol is "ABC" give "Balance: 12.5 ABC".
                String prefixedBalance = balancePrefix + viewModelCurrentSelectedBalanceGet;
                if (viewModelCurrentCoinGet != null) {
                    coinSymbol = viewModelCurrentCoinGet.getSymbol();
                }
                balanceString = prefixedBalance + " " + coinSymbol;
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                // read viewModel.showSelectTransforAccount
                ObservableBoolean viewModelShowSelectTransforAccount = null;
                if (viewModel != null) {
                    viewModelShowSelectTransforAccount = viewModel.getShowSelectTransforAccount();
                }
                updateRegistration(3, viewModelShowSelectTransforAccount);
                boolean viewModelShowSelectTransforAccountGet = false;
                if (viewModelShowSelectTransforAccount != null) {
                    viewModelShowSelectTransforAccountGet = viewModelShowSelectTransforAccount.get();
                }
                if((dirtyFlags & 0x6008L) != 0) {
                    if(viewModelShowSelectTransforAccountGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // This visibility is applied to imageScan, the second way to reach target
                // selection.
                selectTransferAccountVisibility = viewModelShowSelectTransforAccountGet ? 0x00000000 : 0x00000008;
            }
            if ((dirtyFlags & 0x7010L) != 0) {
                // read viewModel.currentSelectedTransfarTo
                ObservableField<Integer> viewModelCurrentSelectedTransfarTo = null;
                if (viewModel != null) {
                    viewModelCurrentSelectedTransfarTo = viewModel.getCurrentSelectedTransfarTo();
                }
                updateRegistration(4, viewModelCurrentSelectedTransfarTo);
                // safeUnbox turns a null Integer into 0, so a missing or unset target counts as
                // zero and selects the exchange hint; any other value selects the pay-to hint.
                transfarToIsZero = ViewDataBinding.safeUnbox(viewModelCurrentSelectedTransfarTo != null ? viewModelCurrentSelectedTransfarTo.get() : null) == 0;
                if((dirtyFlags & 0x7010L) != 0) {
                    if(transfarToIsZero) {
                            // Unlike the other branch bits, 0x1000000 and 0x800000 are read again
                            // below to decide which profile hint to fetch.
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                // read viewModel.currentWalletAddressString
                ObservableField<String> viewModelCurrentWalletAddressString = null;
                if (viewModel != null) {
                    viewModelCurrentWalletAddressString = viewModel.getCurrentWalletAddressString();
                }
                // Slot 5 registers the address string, which is shown in textFeeValue.
                updateRegistration(5, viewModelCurrentWalletAddressString);
                if (viewModelCurrentWalletAddressString != null) {
                    address = viewModelCurrentWalletAddressString.get();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                // read viewModel.showError
                ObservableBoolean viewModelShowError = viewModel != null ? viewModel.getShowError() : null;
                updateRegistration(6, viewModelShowError);
                boolean viewModelShowErrorGet = false;
                if (viewModelShowError != null) {
                    viewModelShowErrorGet = viewModelShowError.get();
                }
                if((dirtyFlags & 0x6040L) != 0) {
                    if(viewModelShowErrorGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // A shown error makes textTransferError visible; its text is bound separately
                // under 0x6200, so the text and the visibility update independently.
                errorVisibility = viewModelShowErrorGet ? 0x00000000 : 0x00000008;
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                // read viewModel.showNoPOC
                ObservableBoolean viewModelShowNoPOC = null;
                if (viewModel != null) {
                    viewModelShowNoPOC = viewModel.getShowNoPOC();
                }
                updateRegistration(8, viewModelShowNoPOC);
                boolean viewModelShowNoPOCGet = false;
                if (viewModelShowNoPOC != null) {
                    viewModelShowNoPOCGet = viewModelShowNoPOC.get();
                }
                if((dirtyFlags & 0x6100L) != 0) {
                    if(viewModelShowNoPOCGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // Showing the no-POC state makes layoutSelectAccount visible; otherwise that row
                // and its click target are gone.
                noPocVisibility = viewModelShowNoPOCGet ? 0x00000000 : 0x00000008;
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                // read viewModel.errorText
                ObservableField<String> viewModelErrorText = null;
                if (viewModel != null) {
                    viewModelErrorText = viewModel.getErrorText();
                }
                updateRegistration(9, viewModelErrorText);
                if (viewModelErrorText != null) {
                    viewModelErrorTextGet = viewModelErrorText.get();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                // read viewModel.amount
                ObservableField<String> viewModelAmount = null;
                if (viewModel != null) {
                    viewModelAmount = viewModel.getAmount();
                }
                updateRegistration(10, viewModelAmount);
                if (viewModelAmount != null) {
                    amount = viewModelAmount.get();
                }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                // read viewModel.needShowSelectAddress
                ObservableBoolean viewModelNeedShowSelectAddress = null;
                if (viewModel != null) {
                    viewModelNeedShowSelectAddress = viewModel.getNeedShowSelectAddress();
                }
                updateRegistration(11, viewModelNeedShowSelectAddress);
                boolean viewModelNeedShowSelectAddressGet = false;
                if (viewModelNeedShowSelectAddress != null) {
                    viewModelNeedShowSelectAddressGet = viewModelNeedShowSelectAddress.get();
                }
                if((dirtyFlags & 0x6800L) != 0) {
                    if(viewModelNeedShowSelectAddressGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // This visibility controls layoutClickable, the row whose clicks reach
                // onSelectAddressClick.
                selectAddressVisibility = viewModelNeedShowSelectAddressGet ? 0x00000000 : 0x00000008;
            }
        }
        // batch finished

        String profilegetPayToHint = null;
        String profilegetExchangeHint = null;
        // Only the hint for the branch taken above is fetched, and only when a profile is present.
        // Both branch bits are set only inside the 0x7010 group, so outside it both hints stay
        // null.
        if ((dirtyFlags & 0x1800000L) != 0) {
            if ((dirtyFlags & 0x800000L) != 0 && profile != null) {
                profilegetPayToHint = profile.getPayToHint();
            }
            if ((dirtyFlags & 0x1000000L) != 0 && profile != null) {
                profilegetExchangeHint = profile.getExchangeHint();
            }
        }
        String transferTargetText = null;
        if ((dirtyFlags & 0x7010L) != 0) {
            // For example, a target of 0 gives the exchange hint and a target of 2 gives the
            // pay-to hint; with no profile, the text is null either way.
            transferTargetText = transfarToIsZero ? profilegetExchangeHint : profilegetPayToHint;
        }

        // Applies the profile to every themed view. Several views share one value: dividerColor
        // colors four dividers, actionIcon goes to both iconAction and imageIcon, and
        // primaryTextColor is used by six texts.
        if ((dirtyFlags & 0x5000L) != 0) {
            this.editAmount.setHint(amountHint);
            this.editAmount.setTextColor(primaryTextColor);
            this.editAmount.setHintTextColor(hintTextColor);
            BindingAdapters.setImageDrawable(this.iconLeft, leftIcon);
            BindingAdapters.setImageDrawable(this.iconRight, rightIcon);
            TextViewBindingAdapter.setText(this.textCurrency, currencyText);
            this.textCurrency.setTextColor(secondaryTextColor);
            BindingAdapters.setImageDrawable(this.iconAction, actionIcon);
            BindingAdapters.setViewBackgroundColor(this.scrollView, backgroundColor);
            BindingAdapters.setViewBackgroundColor(this.separatorTop, dividerColor);
            BindingAdapters.setViewBackgroundDrawable(this.layoutSelectAccount, selectAccountBackground);
            BindingAdapters.setViewBackgroundDrawable(this.containerLeft, containerBackground);
            TextViewBindingAdapter.setText(this.labelAmount, amountLabelText);
            this.labelAmount.setTextColor(primaryTextColor);
            this.textBalance.setTextColor(accentTextColor);
            BindingAdapters.setImageDrawable(this.imageIcon, actionIcon);
            BindingAdapters.setViewBackgroundColor(this.viewDivider2, dividerColor);
            BindingAdapters.setViewBackgroundDrawable(this.layoutConstraint, containerBackground);
            BindingAdapters.setViewBackgroundColor(this.viewDivider3, dividerColor);
            TextViewBindingAdapter.setText(this.textLabel2, secondLabelText);
            this.textLabel2.setTextColor(primaryTextColor);
            this.textBalanceValue.setTextColor(balanceValueTextColor);
            BindingAdapters.setViewBackgroundColor(this.viewDivider4, dividerColor);
            this.textBalanceLabel.setTextColor(secondaryTextColor);
            TextViewBindingAdapter.setText(this.buttonMax, maxText);
            this.buttonMax.setTextColor(accentTextColor);
            TextViewBindingAdapter.setText(this.textFee, feeText);
            this.textFee.setTextColor(feeTextColor);
            // The confirm background is a StateListDrawable, which picks what it draws from the
            // view's state, including the enabled flag set in the 0x6001 group.
            BindingAdapters.setBackgroundSelector(this.buttonConfirm, confirmBackground);
            TextViewBindingAdapter.setText(this.buttonConfirm, confirmText);
            this.buttonConfirm.setTextColor(confirmTextColor);
            BindingAdapters.setViewBackgroundColor(this.textTransferError, errorBackgroundColor);
            this.textTransferError.setTextColor(errorTextColor);
            TextViewBindingAdapter.setText(this.textAddress, addressText);
            this.textAddress.setTextColor(primaryTextColor);
            this.textSelectAccount.setTextColor(primaryTextColor);
            TextViewBindingAdapter.setText(this.textBalanceHint, balanceHintText);
            this.textBalanceHint.setTextColor(secondaryTextColor);
            TextViewBindingAdapter.setText(this.textFeeLabel, feeLabelText);
            this.textFeeLabel.setTextColor(primaryTextColor);
            this.textFeeValue.setTextColor(accentTextColor);
            TextViewBindingAdapter.setText(this.textFeeAmount, feeAmountText);
            this.textFeeAmount.setTextColor(feeAmountTextColor);
            TextViewBindingAdapter.setText(this.textNotice, noticeText);
            this.textNotice.setTextColor(noticeTextColor);
            TextViewBindingAdapter.setText(this.textNoticeDetail, noticeDetailText);
            this.textNoticeDetail.setTextColor(noticeDetailTextColor);
        }
        // Runs when the amount changes, on a new view model, and on invalidation; a change that
        // came from the user's own typing comes back here with the same text.
        if ((dirtyFlags & 0x6400L) != 0) {
            TextViewBindingAdapter.setText(this.editAmount, amount);
        }
        // The watcher and the click listeners are attached only when 0x4000 is set, which only
        // invalidateAll does. Every callback reads this.viewModel at event time, so a new view
        // model needs no reattachment.
        if ((dirtyFlags & 0x4000L) != 0) {
            // The null before, on and after callbacks mean only the inverse listener is wired, so
            // every text change in editAmount runs editTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.editAmount, null, null, null, editTextAttrChanged);
            this.layoutSelectAccount.setOnClickListener(mCallback11);
            this.containerRight.setOnClickListener(mCallback12);
            this.layoutClickable.setOnClickListener(mCallback13);
            this.buttonMax.setOnClickListener(mCallback14);
            this.buttonConfirm.setOnClickListener(mCallback15);
            this.textSelectAccount.setOnClickListener(mCallback9);
            this.imageScan.setOnClickListener(mCallback10);
        }
        // The empty-address flag decides whether textFeeValue or textFeeAmount is shown, and it
        // also hides iconAction while the address is empty.
        if ((dirtyFlags & 0x6002L) != 0) {
            this.iconAction.setVisibility(addressVisibility);
            this.textFeeValue.setVisibility(addressVisibility);
            this.textFeeAmount.setVisibility(emptyAddressVisibility);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            // When showNoPOC is false, layoutSelectAccount is gone, and with it the source of
            // callback id 3.
            this.layoutSelectAccount.setVisibility(noPocVisibility);
        }
        // textBalance and textBalanceValue both show only the coin symbol. 0x6080 is a subset of
        // 0x7084, so coinSymbol was computed in this same pass.
        if ((dirtyFlags & 0x6080L) != 0) {
            TextViewBindingAdapter.setText(this.textBalance, coinSymbol);
            TextViewBindingAdapter.setText(this.textBalanceValue, coinSymbol);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            this.layoutClickable.setVisibility(selectAddressVisibility);
        }
        // Guarded by the same mask that built balanceString, so the line is never written from a
        // stale or uncomputed value.
        if ((dirtyFlags & 0x7084L) != 0) {
            TextViewBindingAdapter.setText(this.textBalanceLabel, balanceString);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            // Disabling the button also stops it from delivering callback id 7.
            this.buttonConfirm.setEnabled(viewModelConfirmEnableGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            TextViewBindingAdapter.setText(this.textTransferError, viewModelErrorTextGet);
        }
        // Written on its own mask, so toggling showError alone does not rewrite the error text.
        if ((dirtyFlags & 0x6040L) != 0) {
            this.textTransferError.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x7010L) != 0) {
            // Rewritten when the target, the profile or the view model changes, because the chosen
            // hint depends on both the target and the profile.
            TextViewBindingAdapter.setText(this.textSelectAccount, transferTargetText);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            // Hides or shows imageScan according to showSelectTransforAccount; textSelectAccount
            // stays available for the same target selection.
            this.imageScan.setVisibility(selectTransferAccountVisibility);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            // The wallet address is shown in textFeeValue, the same view whose visibility the
            // empty-address flag controls above.
            TextViewBindingAdapter.setText(this.textFeeValue, address);
        }
    }
}
