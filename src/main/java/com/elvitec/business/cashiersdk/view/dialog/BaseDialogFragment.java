/*
 * Base for the bottom-sheet dialog fragments. Subclasses supply a layout id and an initView hook.
 * This class inflates the layout with no title, calls initView once the view exists, and in
 * onStart pins the window to the bottom at full width and 70% of the display height.
 */
package com.elvitec.business.cashiersdk.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.elvitec.business.cashiersdk.R;
import com.elvitec.business.cashiersdk.util.ScreenAttributeUtil;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set in onCreate so the style applies before the dialog is built.
    setStyle(STYLE_NO_TITLE, R.style.inputdialogstyle);
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    if (getDialog().getWindow() != null) {
      getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }
    return inflater.inflate(getContentId(), container);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after inflation so subclasses can look up their views, and runs again whenever the view
    // is recreated.
    initView(view);
  }

  @Override
  public void onStart() {
    super.onStart();

    if (getDialog().getWindow() != null) {
      getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    // 底部布局，高度为屏幕的70%
    Dialog dialog = getDialog();
    if (null != dialog && null != dialog.getWindow() && null != dialog.getWindow().getAttributes()) {
      DisplayMetrics dm = new DisplayMetrics();
      getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
      //屏幕高度（像素）
      int height = ScreenAttributeUtil.getDisplayHeight(getContext());
      // A 2400-pixel display height gives 1680 pixels, truncated to an int below.
      double dialogHeight = 0.7 * height;

      WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
      params.width = WindowManager.LayoutParams.MATCH_PARENT;
      params.height = (int) dialogHeight;
      dialog.getWindow().setAttributes(params);
    }
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    // Any exception from showing is caught and dropped, so callers get no signal when the dialog
    // fails to appear.
    try {
      super.show(manager, tag);
    } catch (Exception ex) {
    }
  }

  /**
   * Layout resource inflated as the dialog's content.
   */
  protected abstract int getContentId();

  protected abstract void initView(View contentView);
}
