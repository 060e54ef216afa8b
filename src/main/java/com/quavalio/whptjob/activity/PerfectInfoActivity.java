/*
 * Shows the stored user profile in an editable form and writes the edited values back to
 * AppSetting on confirm. initView copies each UserInfo field into its input and maps the numeric
 * sex and age onto positions in the sex and age string arrays. onViewClick reverses the same
 * mappings, saves the profile and closes the screen. Both paths close the activity when no user
 * info is stored.
 */
package com.quavalio.whptjob.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.whptjob.R;
import com.quavalio.whptjob.base.AppSetting;
import com.quavalio.whptjob.base.BaseActivity;
import com.quavalio.whptjob.bean.UserInfo;

import java.util.Arrays;
import java.util.List;

public class PerfectInfoActivity extends BaseActivity {

    @BindView(R.id.perfect_info_phone)
    TextView txtPhone;
    @BindView(R.id.perfect_info_name)
    EditText editName;
    @BindView(R.id.perfect_info_sex)
    Spinner spinnerSex;
    @BindView(R.id.perfect_info_age)
    Spinner spinnerAge;
    @BindView(R.id.perfect_info_inyear)
    EditText editInYear;
    @BindView(R.id.perfect_info_school)
    EditText editSchoolName;
    @BindView(R.id.perfect_info_jingli)
    EditText editJingLi;
    @BindView(R.id.perfect_info_pingjia)
    EditText editPingJia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_perfect_info);
    }

    @Override
    public void initView(int layoutId) {
        super.initView(layoutId);
        SetToolBar(true, "完善信息");

        UserInfo userInfo = AppSetting.getUserInfo();
        // Without a stored profile there is nothing to edit, so the screen closes before any view
        // is filled.
        if (userInfo == null) {
            finish();
            return;
        }
        txtPhone.setText(userInfo.getPhone());
        editName.setText(userInfo.getName() == null ? "" : userInfo.getName());
        int selected = 0;
        List<String> listSex = Arrays.asList(getResources().getStringArray(R.array.sex));
        // Sex 1 maps to the female label and any other value maps to the male label. That label is
        // then looked up in the sex array, and the first entry stays selected if nothing matches.
        String strSex = userInfo.getSex() == 1 ? "女" : "男";
        for (int i = 0; i < listSex.size(); i++) {
            if (strSex.equals(listSex.get(i))) {
                selected = i;
                break;
            }
        }
        spinnerSex.setSelection(selected);
        selected = 0;
        List<String> listAge = Arrays.asList(getResources().getStringArray(R.array.age));
        // An unset age (0) keeps the first entry selected
        if (userInfo.getAge() != 0) {
            // Age is matched as text, so an age of 25 selects the entry "25"; an age that is not
            // in the array leaves the first entry selected.
            String strAge = userInfo.getAge() + "";
            for (int i = 0; i < listAge.size(); i++) {
                if (strAge.equals(listAge.get(i))) {
                    selected = i;
                    break;
                }
            }
        }
        spinnerAge.setSelection(selected);
        editInYear.setText(userInfo.getIntime() == null ? "" : userInfo.getIntime());
        editSchoolName.setText(userInfo.getSchool() == null ? "" : userInfo.getSchool());
        editJingLi.setText(userInfo.getJingli() == null ? "" : userInfo.getJingli());
        editPingJia.setText(userInfo.getPingjia() == null ? "" : userInfo.getPingjia());
    }

    @OnClick({R.id.perfect_info_confirm})
    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.perfect_info_confirm:
                UserInfo userInfo = AppSetting.getUserInfo();
                if (userInfo == null) {
                    finish();
                    return;
                }
                userInfo.setName(editName.getText().toString().trim());
                // Reverses the display mapping: the male label gives 0 and any other label gives
                // 1, so a value shown as female is stored as 1.
                userInfo.setSex(spinnerSex.getSelectedItem().toString().equals("男") ? 0 : 1);
                // Every entry in the age array must be integer text, because the selected label is
                // parsed directly.
                userInfo.setAge(Integer.parseInt(spinnerAge.getSelectedItem().toString()));
                userInfo.setIntime(editInYear.getText().toString().trim());
                userInfo.setSchool(editSchoolName.getText().toString().trim());
                userInfo.setJingli(editJingLi.getText().toString().trim());
                userInfo.setPingjia(editPingJia.getText().toString().trim());
                // The setters above act on the object returned by getUserInfo; SaveUserInfo then
                // stores that object.
                AppSetting.SaveUserInfo(userInfo);
                finish();
                break;
        }
    }
}
