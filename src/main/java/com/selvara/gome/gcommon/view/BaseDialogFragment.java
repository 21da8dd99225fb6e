package com.selvara.gome.gcommon.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog fragment that shows the layout of getContentViewId() on a transparent window without a
 * title; subclasses look up their views in initView.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract int getContentViewId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(getContentViewId(), container, false);
        initView(view);
        return view;
    }

    /**
     * Called with the inflated layout before it is shown; the base has no views of its own.
     */
    protected void initView(View view) {
    }
}
