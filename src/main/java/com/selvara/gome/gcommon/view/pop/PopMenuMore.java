/*
 * Wraps a PopupWindow that lists PopMenuMoreItem rows in a RecyclerView and reports picks through
 * OnItemSelectedListener. The constructor builds the content through the protected onCreateView,
 * findCornerView, findListView and onCreateAdapter hooks, so a subclass can replace them, though
 * they run before the subclass's own field initializers. addItem and addItems edit mItemList, the
 * list handed to the adapter, and then notify the adapter. An optional arrowTv gets its drawable
 * swapped when the menu opens and closes, chosen by whether its text color matches the adapter's
 * clicked color.
 */
package com.selvara.gome.gcommon.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvara.gome.gcommon.R;
import com.selvara.gome.gcommon.util.DisplayUtils;
import com.selvara.gome.gcommon.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 弹出编辑列表
 */
public class PopMenuMore {


    private static final String TAG = "PopMenuMore";
    public PopupWindow mPopupWindow;

    private ArrayList<PopMenuMoreItem> mItemList;
    private BaseQuickAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private RecyclerView mListView;
    private ImageView cornerIcon;
    private Context mContext;
    private TextView arrowTv;

    public PopMenuMore(final Context context) {
        this.mContext = context;
        mItemList = new ArrayList<>();

        View view = onCreateView(context);
        // The view is focusable in touch mode so the root can receive the MENU key handled below.
        view.setFocusableInTouchMode(true);

        mAdapter = onCreateAdapter(mItemList);
        cornerIcon= findCornerView(view);
        mListView = findListView(view);
        mListView.setLayoutManager(new LinearLayoutManager(context));
        mListView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // On a click, selected() runs first and dismiss() then fires the dismiss listener,
                // so callers see selected() before onDismiss().
                PopMenuMoreItem bean = (PopMenuMoreItem) mAdapter.getItem(position);
                if (mListener != null) {
                    mListener.selected(view, bean, position);
                }
                mPopupWindow.dismiss();
            }
        });
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_MENU) && (mPopupWindow.isShowing())) {
                    mPopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        // The final true makes the window focusable, so it takes key events such as the MENU key
        // above.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        //必须设置背景，并且背景不能为null，否则无法拦截点击事件，setOutsideTouchable才起作用
        ColorDrawable cd = new ColorDrawable(0x000000);
        mPopupWindow.setBackgroundDrawable(cd);

        // A white rounded background and the corner image are set as defaults, and callers can
        // replace them afterwards through setBackgroundColor and setCorner.
        setBackgroundColor(Color.parseColor("#FFFFFF"));
        setCorner(R.drawable.shangla_onselect);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mListener != null) {
                    mListener.onDismiss();
                }
                if(arrowTv!=null){
                    // Masking drops the alpha byte so only RGB is compared; for example, an opaque
                    // 0xFFE8380D formats as "#E8380D", the same color the adapter gives clicked
                    // rows.
                    String hexColor = String.format("#%06X", (0xFFFFFF & arrowTv.getCurrentTextColor()));
                    if(hexColor.equals("#E8380D")){
                        // 下箭（选中色）
                        ViewUtil.setDrawables(context,arrowTv,2,R.drawable.xiala);
                    }else{
                        // 下箭
                        ViewUtil.setDrawables(context,arrowTv,2,R.drawable.xiala_onselect);
                    }
                }
            }
        });
    }

    public void setBackgroundColor(int color){
        GradientDrawable  gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setColor(color);
        // The radius is in pixels, so the rounding looks smaller on denser screens.
        gradientDrawable2.setCornerRadius(5);
        mListView.setBackgroundDrawable(gradientDrawable2);
    }
    public void setCorner(int id){
        cornerIcon.setBackgroundResource(id);
    }
    protected View onCreateView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_pop_menu, null);
    }

    protected ImageView findCornerView( View view) {
        return view.findViewById(R.id.corner_iv);
    }

    protected RecyclerView findListView( View view) {
        return view.findViewById(R.id.menu_list);
    }

    protected BaseQuickAdapter onCreateAdapter( ArrayList<PopMenuMoreItem> data) {
        return new PopMenuMoreAdapter(data);
    }


    public void addItem(PopMenuMoreItem popMenuItem) {
        // Appends to the list given to the adapter at construction and redraws every row.
        mItemList.add(popMenuItem);
        mAdapter.notifyDataSetChanged();

    }

    public void addItems(List<PopMenuMoreItem> itemList){
        // A null list leaves the items unchanged, a non-null one replaces them all, and the
        // adapter is notified either way.
        if(itemList!=null){
            mItemList.clear();
            mItemList.addAll(itemList);
        }
        mAdapter.notifyDataSetChanged();
    }
    public void showAsDropDown(View anchor,int dstY) {
        if(arrowTv!=null){
            ViewUtil.setDrawables(mContext,arrowTv,2,R.drawable.shangla_onselect);
            String hexColor = String.format("#%06X", (0xFFFFFF & arrowTv.getCurrentTextColor()));
            if(hexColor.equals("#E8380D")){
                // 由下切换成上箭状态
                ViewUtil.setDrawables(mContext,arrowTv,2,R.drawable.xiangshang);
            }else{
                // 由上切换成下箭状态
                ViewUtil.setDrawables(mContext,arrowTv,2,R.drawable.shangla_onselect);
            }
        }
        // The second parameter goes to PopupWindow's horizontal offset, and the vertical offset is
        // zero.
        mPopupWindow.showAsDropDown(anchor,dstY,0);

    }


    /**
     * 显示当指定view某个点的位置位置
     * @param anchor view对象
     * @param marginRightDp 未使用，右边距固定为14dp
     */
    public void showAsDropDownLocation(View anchor,int marginRightDp) {
        if(arrowTv!=null){
            ViewUtil.setDrawables(mContext,arrowTv,2,R.drawable.shangla_onselect);
            String hexColor = String.format("#%06X", (0xFFFFFF & arrowTv.getCurrentTextColor()));
            if(hexColor.equals("#E8380D")){
                // 由下切换成上箭状态
                ViewUtil.setDrawables(mContext,arrowTv,2,R.drawable.xiangshang);
            }else{
                // 由上切换成下箭状态
                ViewUtil.setDrawables(mContext,arrowTv,2,R.drawable.shangla_onselect);
            }
        }

        if (mPopupWindow == null) {
            return;
        }
        // An open popup is dismissed first so a repeat call reopens it at the new position; this
        // also fires the dismiss listener.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // 获取需要在其中显示的布局
        View contentView = mPopupWindow.getContentView();

        // 经过判断，计算得出在指点位置点击显示弹出菜单应该显示的x轴坐标和y轴坐标
        // 显示弹出菜单时就从此 x 和 y 点进行显示
        int dstX = location[0];
        int dstY = location[1] + anchor.getHeight();
        // measure(0, 0) passes UNSPECIFIED specs, so the content reports its wrap-content size
        // before it is shown.
        contentView.measure(0, 0);
        int dropdownHeight = contentView.getMeasuredHeight(); // 弹出菜单高度
        int dropdownWidth=contentView.getMeasuredWidth();
        int anchorWidth = anchor.getWidth();
        marginRightDp = DisplayUtils.dip2px(mContext,14);

        // x = anchorLeft - (menuWidth - anchorWidth - margin) puts the menu's right edge margin
        // pixels past the anchor's right edge. For example, an anchor at 600 that is 100 wide, a
        // menu 300 wide and a margin of 42 give x = 442 and a right edge of 742. The top edge sits
        // at the anchor's bottom.
        mPopupWindow.showAtLocation(anchor, Gravity.START|Gravity.TOP ,dstX-(dropdownWidth-anchorWidth-marginRightDp), dstY);
        Log.e(TAG, "showAsDropDownLocation: "+(dropdownWidth-anchorWidth) );
    }
    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /**
     * When set, both show methods and the dismiss listener replace its drawable through
     * ViewUtil.setDrawables.
     */
    public void setArrowTv(TextView tv){
        this.arrowTv=tv;
    }
    /**
     * selected() runs before the popup closes, and onDismiss() runs on every dismissal, whether
     * from a pick, the MENU key, dismiss() or a repeat showAsDropDownLocation.
     */
    public interface OnItemSelectedListener {
        void selected(View view, PopMenuMoreItem item, int position);
        void onDismiss();
    }
}
