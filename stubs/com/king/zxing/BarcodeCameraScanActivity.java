/*
 * Stand-in for ZXingLite's BarcodeCameraScanActivity (com.king.zxing, not served; its camera needs
 * a device): the scan screen's layout, a preview area in a FrameLayout, with no camera behind it.
 * A decoded code reaches onScanResultCallback, as the library hands it on.
 */
package com.king.zxing;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.king.camera.scan.AnalyzeResult;

public abstract class BarcodeCameraScanActivity extends AppCompatActivity {
    protected View previewView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        previewView = new View(this);
        previewView.setBackgroundColor(Color.BLACK);
        root.addView(previewView, new FrameLayout.LayoutParams(-1, -1));
        setContentView(root);
        initUI();
    }

    public void initUI() {
    }

    public abstract void onScanResultCallback(AnalyzeResult<Result> result);
}
