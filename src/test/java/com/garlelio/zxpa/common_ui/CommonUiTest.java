package com.garlelio.zxpa.common_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.garlelio.zxpa.common_ui.binding.RefreshRecyclerBinding;
import com.garlelio.zxpa.common_ui.dialog.ConfirmDialog;
import com.garlelio.zxpa.common_ui.dialog.VipWindowPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CommonUiTest {

    @Test
    public void hideCancelHidesTheCancelOfThatDialog() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConfirmDialog first = ConfirmDialog.newInstance("first");
        ConfirmDialog.newInstance("second");
        ConfirmDialog hidden = first.hideCancel();
        assertTrue(hidden == first);

        first.show(activity.getSupportFragmentManager(), "confirm");
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, first.getView().findViewById(R.id.tv_cancel).getVisibility());
    }

    @Test
    public void theRefreshListLayoutBindsThroughTheAppMapper() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RefreshRecyclerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.layout_refresh_recycler_view, new FrameLayout(activity), false);
        assertNotNull(binding.recyclerView);
        assertNotNull(binding.recyclerView.getRecyclerView());
    }

    @Test
    public void aPopupShowsItsContentAndClosesFromItsCloseButton() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VipWindowPopup popup = new VipWindowPopup(activity, 3, "2030-01-01");
        popup.showPopupWindow();
        ShadowLooper.idleMainLooper();
        assertTrue(popup.isShowing());
        assertTrue(popup.getContentView().isAttachedToWindow());

        popup.findViewById(R.id.iv_close).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(popup.isShowing());
    }
}
