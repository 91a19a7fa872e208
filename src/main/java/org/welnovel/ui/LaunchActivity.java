package org.welnovel.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.web.browser.view.main.ScanActivity;

import org.welnovel.messenger.ApplicationLoader;
import org.welnovel.messenger.UserConfig;
import org.welnovel.ui.ActionBar.ActionBar;
import org.welnovel.ui.ActionBar.BaseFragment;
import org.welnovel.ui.ptactivities.MainActivity_V2;

import java.util.ArrayList;

/**
 * The app's main activity: it sets up the accounts and the push channel, and hosts the app's
 * pages, the main page first. Without a signed-in user it opens the intro, or the sign-up steps when
 * the intro asks for them (EXTRA_SIGN_UP).
 */
public class LaunchActivity extends BaseActivity {

    public static final String EXTRA_SIGN_UP = "signUp";

    private final ArrayList<BaseFragment> fragmentsStack = new ArrayList<>();
    private final ArrayList<View> pages = new ArrayList<>();
    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationLoader.initApplication();
        boolean activated = UserConfig.getInstance(UserConfig.selectedAccount).isClientActivated();
        if (!activated && !getIntent().getBooleanExtra(EXTRA_SIGN_UP, false)) {
            startActivity(new Intent(this, IntroActivity.class));
            finish();
            return;
        }
        if (activated) {
            ((ApplicationLoader) getApplication()).initPlayServices(this);
        }
        container = new FrameLayout(this);
        setContentView(container);
        presentFragment(activated ? new MainActivity_V2() : new ProfileSetupActivity());
        // the SDK sign-in bridge's request 100: a scanned code, handed back as QR_RESULT (a closed scan as cancelled)
        if (savedInstanceState == null && getIntent().getBooleanExtra(SdkOAuthActivity.EXTRA_IS_SDK, false)
                && getIntent().getIntExtra(SdkOAuthActivity.EXTRA_REQUEST_CODE, 0) == SdkOAuthActivity.REQUEST_QR_CODE) {
            startActivityForResult(new Intent(this, ScanActivity.class), SdkOAuthActivity.REQUEST_QR_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SdkOAuthActivity.REQUEST_QR_CODE && getIntent().getBooleanExtra(SdkOAuthActivity.EXTRA_IS_SDK, false)) {
            if (resultCode == RESULT_OK && data != null) {
                setResult(RESULT_OK, new Intent().putExtra(SdkOAuthActivity.EXTRA_QR_RESULT, data.getStringExtra("data")));
            } else {
                setResult(RESULT_CANCELED, new Intent());
            }
            finish();
            return;
        }
        if (!fragmentsStack.isEmpty()) {
            fragmentsStack.get(fragmentsStack.size() - 1).onActivityResultFragment(requestCode, resultCode, data);
        }
    }

    public ArrayList<BaseFragment> getFragmentsStack() {
        return fragmentsStack;
    }

    public boolean presentFragment(BaseFragment fragment) {
        fragment.setParentActivity(this);
        if (!fragment.onFragmentCreate()) {
            return false;
        }
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(0xffffffff);
        ActionBar actionBar = fragment.createActionBar(this);
        fragment.setActionBar(actionBar);
        page.addView(actionBar);
        View view = fragment.createView(this);
        if (view != null) {
            page.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }
        if (!fragmentsStack.isEmpty()) {
            fragmentsStack.get(fragmentsStack.size() - 1).onPause();
            pages.get(pages.size() - 1).setVisibility(View.GONE);
        }
        fragmentsStack.add(fragment);
        pages.add(page);
        container.addView(page);
        fragment.onResume();
        return true;
    }

    public void removeFragment(BaseFragment fragment) {
        int index = fragmentsStack.indexOf(fragment);
        if (index < 0) {
            return;
        }
        boolean last = index == fragmentsStack.size() - 1;
        fragment.onPause();
        fragment.onFragmentDestroy();
        fragmentsStack.remove(index);
        container.removeView(pages.remove(index));
        if (fragmentsStack.isEmpty()) {
            finish();
        } else if (last) {
            pages.get(pages.size() - 1).setVisibility(View.VISIBLE);
            fragmentsStack.get(fragmentsStack.size() - 1).onResume();
        }
    }

    @Override
    public void onBackPressed() {
        if (fragmentsStack.isEmpty()) {
            super.onBackPressed();
            return;
        }
        BaseFragment top = fragmentsStack.get(fragmentsStack.size() - 1);
        if (top.onBackPressed()) {
            removeFragment(top);
        }
    }
}
