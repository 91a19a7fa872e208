/*
 * Declares the typed view fields and two bindable view-model slots for the wallet_asset layout,
 * and leaves the setters abstract for a concrete subclass of ViewDataBinding. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.wallet_asset, and the bind
 * overloads go through ViewDataBinding.bind with the same layout ID. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The constructor forwards the component,
 * root and local field count to the base class and stores each view passed in.
 */
package org.welnovel.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.welnovel.ui.main.HomeViewModel;
import org.welnovel.ui.wallet.view.TextBannerView;
import org.welnovel.ui.wallet.viewModel.WalletViewModel;

import tadb.potato.messenger.R;

public abstract class WalletAssetBinding extends ViewDataBinding {

  /**
   * Nothing in this class assigns this field; getMainViewModel returns whatever a subclass has
   * stored in it, or null.
   */
  @Bindable
  protected HomeViewModel mMainViewModel;

  /**
   * Same as mMainViewModel: read by getWalletViewModel and only written outside this class.
   */
  @Bindable
  protected WalletViewModel mWalletViewModel;

  @NonNull
  public final LinearLayout mAnnouncementContainer;

  @NonNull
  public final TextView mAssetTotalTip;

  @NonNull
  public final View mBottomStub;

  @NonNull
  public final TextBannerView mBroadcast;

  @NonNull
  public final LinearLayout mCashBtnContainer;

  @NonNull
  public final ImageView mIvBeneficiary;

  @NonNull
  public final View mMiddleStub;

  @NonNull
  public final View mTopStub;

  protected WalletAssetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mAnnouncementContainer, TextView mAssetTotalTip, View mBottomStub,
      TextBannerView mBroadcast, LinearLayout mCashBtnContainer, ImageView mIvBeneficiary,
      View mMiddleStub, View mTopStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAnnouncementContainer = mAnnouncementContainer;
    this.mAssetTotalTip = mAssetTotalTip;
    this.mBottomStub = mBottomStub;
    this.mBroadcast = mBroadcast;
    this.mCashBtnContainer = mCashBtnContainer;
    this.mIvBeneficiary = mIvBeneficiary;
    this.mMiddleStub = mMiddleStub;
    this.mTopStub = mTopStub;
  }

  /**
   * Left to the subclass, which decides how a new model is stored and when the views are rebound.
   */
  public abstract void setMainViewModel(@Nullable HomeViewModel mainViewModel);

  @Nullable
  public HomeViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setWalletViewModel(@Nullable WalletViewModel walletViewModel);

  @Nullable
  public WalletViewModel getWalletViewModel() {
    return mWalletViewModel;
  }

  @NonNull
  public static WalletAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding
        .<WalletAssetBinding>inflateInternal(inflater, R.layout.wallet_asset, root,
            attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WalletAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding
        .<WalletAssetBinding>inflateInternal(inflater, R.layout.wallet_asset, null, false, component);
  }

  public static WalletAssetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletAssetBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding; the cast expects the view to have been inflated
    // from wallet_asset and mapped to this type.
    return (WalletAssetBinding) bind(component, view, R.layout.wallet_asset);
  }
}
