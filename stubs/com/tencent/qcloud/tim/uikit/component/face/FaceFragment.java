/* Stand-in for Tencent's TUIKit (see TUIKitImpl): the face panel, a grid of the faces. */
package com.tencent.qcloud.tim.uikit.component.face;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

public class FaceFragment extends Fragment {
    private OnEmojiClickListener listener;

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridLayout grid = new GridLayout(getActivity());
        grid.setColumnCount(8);
        for (final Emoji emoji : FaceManager.faces()) {
            TextView face = new TextView(getActivity());
            face.setText(emoji.getFilter());
            face.setTextSize(24);
            face.setGravity(Gravity.CENTER);
            face.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEmojiClick(emoji);
                    }
                }
            });
            grid.addView(face);
        }
        TextView delete = new TextView(getActivity());
        delete.setText("⌫");
        delete.setTextSize(24);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEmojiDelete();
                }
            }
        });
        grid.addView(delete);
        return grid;
    }

    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);

        /**
         * This stub never calls onCustomFaceClick; TUIKit calls it when a face from a custom face
         * group is tapped.
         */
        void onCustomFaceClick(int groupIndex, Emoji emoji);
    }
}
