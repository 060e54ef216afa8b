/*
 * Hosts four fragments in a ViewPager driven by a bottom navigation bar, and a listener on each
 * keeps the selected tab and the visible page in step. After the bar is initialised, it resizes
 * the bar's tab views through reflection. While a stored preference flag is false, it shows
 * UserXieYiPopup at startup. A back press is consumed, and the screen only finishes when a press
 * comes within two seconds of the previous toast.
 */
package com.quavalio.whptjob;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.quavalio.whptjob.base.BaseActivity;
import com.quavalio.whptjob.fragment.JingXuanFragment;
import com.quavalio.whptjob.fragment.MainFragment;
import com.quavalio.whptjob.fragment.MessageFragment;
import com.quavalio.whptjob.fragment.MineFragment;
import com.quavalio.whptjob.utils.SharePreferenceHelper;
import com.quavalio.whptjob.utils.ToastUtils;
import com.quavalio.whptjob.utils.UiUtils;
import com.quavalio.whptjob.view.UserXieYiPopup;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    @BindView(R.id.vp_home)
    ViewPager vpHome;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar navBar;

    ShapeBadgeItem mShapeBadgeItem;
    TextBadgeItem mTextBadgeItem;
    /**
     * Pages in tab order: indexes 0 to 3 match the four bar items added in initView. The pager
     * adapter reads straight from this list.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Time of the last back press that showed the exit toast. At 0 the elapsed time is always over
     * 2000, so the first press only shows the toast.
     */
    private long mExitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The override below uses vpHome and navBar right after super.initView, so the views must
        // be bound inside that base call.
        initView(R.layout.activity_main);
    }

    @Override
    public void initView(int layoutResId) {
        super.initView(layoutResId);
        // Items are added in the same order as mFragmentList, so a tab position equals a page
        // index. initialise() comes last because it builds the tabs from the settings above.
        navBar
                .setMode(BottomNavigationBar.MODE_FIXED)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_RIPPLE)
                .setBarBackgroundColor("#b71d1d")
                .setInActiveColor("#707070")
                .setActiveColor("#ffffff")
                .addItem(new BottomNavigationItem(R.drawable.index_1_1, "首页").setInactiveIconResource(R.drawable.index_1))
                .addItem(new BottomNavigationItem(R.drawable.index_2_1, "精选").setInactiveIconResource(R.drawable.index_2))
                .addItem(new BottomNavigationItem(R.drawable.index_3_1, "消息").setInactiveIconResource(R.drawable.index_3))
                .addItem(new BottomNavigationItem(R.drawable.index_4_1, "我的").setInactiveIconResource(R.drawable.index_4))
                .setFirstSelectedPosition(0)
                .initialise();
        // Runs after initialise() because it edits the tab views that initialise created. The
        // values give a 10 dp gap, 25 dp icons and 14-unit title text.
        setIconItemMargin(navBar, 10,25,14);
        // Tapping a tab moves the pager, and the page listener below selects the tab, so swiping
        // and tapping both keep the two in step.
        navBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                vpHome.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
        mFragmentList.add(new MainFragment());
        mFragmentList.add(new JingXuanFragment());
        mFragmentList.add(new MessageFragment());
        mFragmentList.add(new MineFragment());
        vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                navBar.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpHome.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });

        // The popup opens on every start until the USER_XIEYI flag is stored as true.
        if (!SharePreferenceHelper.getBoolean(SharePreferenceHelper.USER_XIEYI)){
            new UserXieYiPopup(this).showPopupWindow();
        }
    }

    // Resizes the tab views of the bar, reached through its private "mTabContainer" field.
    private void setIconItemMargin(BottomNavigationBar navigationBar, final int bottomMarginDp, final int iconWidthHeightDp ,final int textSizeSp){
        // getDeclaredFields covers only fields declared on the bar's exact runtime class. A field
        // of that name on a superclass would not be found.
        final Field[] declaredFields = navigationBar.getClass().getDeclaredFields();
        for (int i = 0; i < declaredFields.length; i++) {
            final Field field = declaredFields[i];
            field.setAccessible(true);
            if (field.getName().equals("mTabContainer")) {
                try {
                    final LinearLayout linearLayout = (LinearLayout) field.get(navigationBar);
                    for (int j = 0; j < linearLayout.getChildCount(); j++) {
                        final View view=linearLayout.getChildAt(j);
                        // Each tab gets full parent width, a 56 dp height and 12 dp padding on the
                        // left and right.
                        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dp2px(this, 56));
                        FrameLayout frameLayout =  view.findViewById(R.id.fixed_bottom_navigation_container);
                        frameLayout.setLayoutParams(layoutParams);
                        frameLayout.setPadding(UiUtils.dp2px(this,12),UiUtils.dp2px(this,0),UiUtils.dp2px(this,12),UiUtils.dp2px(this,0));
                        TextView textView=view.findViewById(R.id.fixed_bottom_navigation_title);
                        // The size is given in dp units, so the title does not follow the user's
                        // font scale setting.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSizeSp);
                        textView.setIncludeFontPadding(false);
                        // With the values passed above, the bottom padding is 20 - 14 - 10 / 2 = 1
                        // dp. Because of integer division, an odd margin such as 11 also halves to
                        // 5.
                        textView.setPadding(0, 0, 0, UiUtils.dp2px(this, 20 - textSizeSp -bottomMarginDp / 2));
                        ImageView imageView=view.findViewById(R.id.fixed_bottom_navigation_icon);
                        FrameLayout.LayoutParams layoutParams1=new FrameLayout.LayoutParams(UiUtils.dp2px(this, iconWidthHeightDp), UiUtils.dp2px(this, iconWidthHeightDp));
                        // setMargins takes raw pixels, so 10 / 2 gives a 5 px margin, unlike the
                        // dp2px-converted sizes above.
                        layoutParams1.setMargins(0,0,0,bottomMarginDp/2);
                        layoutParams1.gravity=Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
                        imageView.setLayoutParams(layoutParams1);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example with the clock at t, t+3000 and t+4500: the first two presses only show the
        // toast, and the third is within 2000 ms of the second, so it finishes. Returning true
        // consumes the key, so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtils.MakeText("再按一次退出应用");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
