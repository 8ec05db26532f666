/*
 * Shows the activity_test layout and does nothing else; it holds no state, listeners or data
 * loading.
 */
package com.garlelio.zxpa.module_matching.setting;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.garlelio.zxpa.module_matching.R;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
