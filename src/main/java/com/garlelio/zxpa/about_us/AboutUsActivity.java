/*
 * Shows the app's version from the package manager and closes on the toolbar's left button; the
 * rest of the page comes from the layout.
 */
package com.garlelio.zxpa.about_us;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.lib_common.base.MyBaseActivity;
import com.garlelio.zxpa.module_person.R;
import com.garlelio.zxpa.module_person.databinding.AbstractAboutUsBinding;

/**
 * 关于我们：应用名称、版本号、投诉举报与商务合作的联系方式
 */
@Route(path = "/person/about_us")
public class AboutUsActivity extends MyBaseActivity<AbstractAboutUsBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_about_us;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        try {
            // versionName "1.2.0" shows as "V1.2.0"; the lookup is for this app's own package.
            binding.tvVersion.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup throws, the version line is left blank rather than showing "V" alone.
            binding.tvVersion.setText("");
        }
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View v) {
                // Ends this activity, returning to whichever screen opened it.
                finish();
            }
        });
    }
}
