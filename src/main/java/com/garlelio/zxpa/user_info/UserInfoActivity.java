/*
 * Hosts a PersonIndexFragment for the user id passed in the intent and reports that fragment's
 * follow status back to the caller. initData adds the fragment to fl_main only when a non-empty
 * "user_id" extra is present. Both the system back press and the back icon end in
 * setResultAndFinish. That method returns the follow status under the "follow_state" extra with
 * result code 10001.
 */
package com.garlelio.zxpa.user_info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.fansonlib.utils.StatusBarUtils;
import com.garlelio.zxpa.index.PersonIndexFragment;
import com.garlelio.zxpa.lib_common.base.MyBaseActivity;
import com.garlelio.zxpa.module_person.R;
import com.garlelio.zxpa.module_person.databinding.BackButtonBaseBinding;

/**
 * 用户主页
 */
@Route(path = "/person/user_info")
public class UserInfoActivity extends MyBaseActivity<BackButtonBaseBinding> {

    /**
     * Copied from the "user_id" extra in initData; it stays null when the extra is missing or
     * empty.
     */
    private String userId;
    /**
     * Created lazily so that the fragment added in initData and the one queried for follow status
     * are the same instance.
     */
    private PersonIndexFragment userInfoFragment;

    private void setResultAndFinish() {
        Intent intent = new Intent();
        // getUserInfoFragment builds a new, unattached fragment here if initData never created
        // one.
        intent.putExtra("follow_state", getUserInfoFragment().getFollowStatus());
        setResult(10001, intent);
        finish();
    }

    private PersonIndexFragment getUserInfoFragment() {
        if (userInfoFragment == null) {
            userInfoFragment = PersonIndexFragment.newInstance(userId, false);
        }
        return userInfoFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_user_info;
    }

    @Override
    public void onBackPressed() {
        setResultAndFinish();
    }

    @Override
    protected void initData() {
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("user_id"))) {
            userId = getIntent().getStringExtra("user_id");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_main, getUserInfoFragment())
                    .commit();
        }
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResultAndFinish();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtils.setTranslucent(this, 0, null);
    }
}
