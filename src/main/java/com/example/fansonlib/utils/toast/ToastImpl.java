/*
 * Shows short or long toasts with a custom layout: a tinted nine-patch frame, a tinted icon and
 * styled text. Style lives in static fields shared by every instance. ToastBuilder starts from
 * them, and apply or setStyle writes them back, so a style change affects all later toasts. Each
 * show call builds a fresh Toast through makeToast and createCustomToast, cancelling the previous
 * one so only the newest stays on screen.
 */
package com.example.fansonlib.utils.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CheckResult;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.example.fansonlib.R;
import com.example.fansonlib.base.AppContext;

public class ToastImpl implements Toaster {

    private static int textColor = Color.parseColor("#ffffff");
    private static int backgroundColor = Color.parseColor("#333333");
    private static Typeface typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    private static int textSize = 12; // in SP
    private static int iconRes =R.mipmap.ic_tip;
    private static boolean tintIcon = true;
    /**
     * While false, each new toast cancels the one created before it.
     */
    private static boolean keepPrevious=false;
    /**
     * Most recently created toast, kept so the next one can cancel it; it is recorded at creation,
     * before show.
     */
    private static Toast lastToast=null;

    /**
     * Collects style values starting from the current statics and copies them back only when apply
     * is called; until then nothing changes.
     */
    public static class ToastBuilder {
        private int textColor = ToastImpl.textColor;
        private int backgroundColor = ToastImpl.backgroundColor;
        private Typeface typeface = ToastImpl.typeface;
        private int textSize = ToastImpl.textSize;
        /**
         * Unlike the other fields, tintIcon and iconRes start from fixed values rather than the
         * current statics, so apply resets a previously chosen icon unless setIconRes is called
         * again.
         */
        private boolean tintIcon=true;
        private int iconRes = R.mipmap.ic_tip;

        /**
         * Use this method to create a new Builder instance
         *
         * @return the new Builder instance
         */
        @CheckResult
        public static ToastBuilder create() {
            return new ToastBuilder();
        }

        public ToastBuilder setBackgroundColor(@ColorInt int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public ToastBuilder setTextColor(@ColorInt int textColor) {
            this.textColor = textColor;
            return this;
        }

        public ToastBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /**
         * Overwrites all six static style fields at once. Toasts built afterwards pick them up,
         * while toasts already created keep their look.
         */
        public void apply(){
            ToastImpl.textColor = textColor;
            ToastImpl.backgroundColor = backgroundColor;
            ToastImpl.typeface = typeface;
            ToastImpl.textSize = textSize;
            ToastImpl.tintIcon = tintIcon;
            ToastImpl.iconRes = iconRes;
        }

        public ToastBuilder setIconRes(int iconRes){
            this.iconRes=iconRes;
            return this;
        }
    }

    @Override
    public void showShort(String message) {
        // Exceptions while building or showing the toast are printed and swallowed rather than
        // thrown to the caller.
        try{
            makeToast(message, Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    public static Drawable createToastBackground(@NonNull Context context, @ColorInt int color) {
        // The cast requires toast_frame to be a nine-patch; another drawable type throws
        // ClassCastException.
        NinePatchDrawable background = (NinePatchDrawable) getDrawableCompat(context, R.drawable.toast_frame);
        return tintDrawable(background, color);
    }

    @Override
    public void setStyle(ToastStyle toastStyle){
        // Because zero means unset, a colour of 0, which is fully transparent, cannot be applied
        // through a style.
        ToastBuilder builder=ToastBuilder.create();
        // A value the style leaves unset (0) keeps the default.
        if (toastStyle.getTextColor() != 0) builder.setTextColor(toastStyle.getTextColor());
        if (toastStyle.getTextSize() != 0) builder.setTextSize(toastStyle.getTextSize());
        if (toastStyle.getBackgroundColor() != 0) builder.setBackgroundColor(toastStyle.getBackgroundColor());
        if (toastStyle.getIconRes() != 0) builder.setIconRes(toastStyle.getIconRes());
        builder.apply();
    }

    /**
     * Always requests an icon and a tinted background, loading the icon from the current iconRes
     * on each call.
     */
    private static Toast makeToast(String message,int duration){
        return createCustomToast(AppContext.getContext(),message,getDrawableCompat(AppContext.getContext(),iconRes),
                duration,true,true);
    }

    @Override
    public void showLong(String message) {
        try {
            makeToast(message,Toast.LENGTH_LONG).show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * A toast that contains an icon
     *
     * @param context     the context from which the toast comes from
     * @param message     the message to display
     * @param icon        the icon to display, to respect the material design color, make it transparent
     * @param duration    the duration of the toast
     * @param withIcon    whether the toast will show an icon or not
     * @param shouldTint  whether the background of the toast is tinted or not
     * @return the toast
     */
    @SuppressLint("InflateParams")
    @CheckResult
    private static Toast createCustomToast(@NonNull Context context,
                                           @NonNull CharSequence message,
                                           Drawable icon,
                                           int duration,
                                           boolean withIcon,
                                           boolean shouldTint) {
        // makeText only provides a Toast with the requested duration; its default view is replaced
        // by the inflated layout below.
        Toast currentToast = Toast.makeText(context, "", duration);
        @SuppressLint("ShowToast") View toastLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_toast, null);
        ImageView toastIcon = (ImageView) toastLayout.findViewById(R.id.iv_toast);
        TextView tvText = (TextView) toastLayout.findViewById(R.id.tv_toast);

        // The frame is tinted with backgroundColor via SRC_IN, so its shape and transparency stay
        // while its colour changes.
        Drawable background = shouldTint ? createToastBackground(context, backgroundColor) :
                getDrawableCompat(context, R.drawable.toast_frame);
        setViewBackground(toastLayout, background);

        if (withIcon) {
            // A null icon with withIcon set is rejected with IllegalArgumentException, which
            // showShort and showLong catch and print.
            if (icon == null) {
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            }
            // When tintIcon is set the icon takes the text colour, keeping icon and text matched.
            if (tintIcon) icon = tintDrawable(icon, textColor);
            setViewBackground(toastIcon, icon);
        } else {
            toastIcon.setVisibility(View.GONE);
        }
        tvText.setTextColor(textColor);
        tvText.setText(message);
        tvText.setTypeface(typeface);
        // Size is in scaled pixels, so the default 12 renders as 12sp and follows the user's font
        // scale.
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        currentToast.setView(toastLayout);
        // The previous toast is cancelled here, at creation, so building a toast already hides the
        // last one even before show runs.
        if(!keepPrevious){
            if(lastToast!=null){
                lastToast.cancel();
            }
            lastToast=currentToast;
        }
        return currentToast;
    }



    /**
     * Applies the colour to the given drawable itself and returns that same object, so callers see
     * it changed in place.
     */
    public static Drawable tintDrawable(@NonNull Drawable drawable, @ColorInt int tintColor) {
        drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    public static void setViewBackground(@NonNull View view, Drawable drawable) {
        // setBackground exists from API 16; older releases need setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            //noinspection deprecation
            view.setBackgroundDrawable(drawable);
        }
    }

    public static Drawable getDrawableCompat(@NonNull Context context, @DrawableRes int id) {
        // Context.getDrawable exists from API 21; earlier releases go through
        // Resources.getDrawable.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                context.getDrawable(id) : context.getResources().getDrawable(id);
    }
}
