/*
 * Shows a centered, undimmed exit dialog for a game, with a four-column grid of recommended games
 * fetched by game id and a native ad slot. The host's OnQuitListener receives the confirm button
 * and taps on recommended games and decides what follows; the close and cancel buttons only
 * dismiss. The back key and outside taps do not close it. showDialog lets one instance be opened
 * repeatedly: it is added the first time, and show is called on it later.
 */
package game.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zh.pocket.ads.nativ.NativeAD;
import com.zh.pocket.ads.nativ.NativeADListener;
import com.zh.pocket.base.R;
import com.zh.pocket.base.adapter.BaseAdapter;
import com.zh.pocket.base.adapter.listener.OnItemClickListener;
import com.zh.pocket.base.bean.LEError;
import com.zh.pocket.base.http.Callback;
import com.zh.pocket.base.view.LoadingDialog;
import com.zh.pocket.game.http.response.RecommendGame;
import com.zh.pocket.game.http.response.RecommendGameBean;

/**
 * Description: 退出游戏弹窗
 */
public class QuitGameDialog extends DialogFragment {

    /**
     * Used as the fragment tag when the dialog is added; the value is LoadingDialog's simple class
     * name.
     */
    private static final String TAG = LoadingDialog.class.getSimpleName();

    private RecyclerView recyclerView;

    private QuitRecommendAdapter recommendAdapter;

    private ViewGroup adContainer;

    /**
     * The id goes into the arguments and is read back in onViewCreated to fetch recommendations.
     */
    public static QuitGameDialog newInstance(String gameId) {
        QuitGameDialog dialog = new QuitGameDialog();
        Bundle bundle = new Bundle();
        bundle.putString("game_id", gameId);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void showDialog(FragmentManager fragmentManager) {
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Running pending transactions first makes isAdded reflect any add still queued, so
            // one instance is not added twice.
            fragmentManager.executePendingTransactions();
            if (isAdded()) {
                ft.show(QuitGameDialog.this);
            } else {
                ft.add(QuitGameDialog.this, TAG);
                // commitAllowingStateLoss lets the add go through even after the host has saved
                // its state, where commit would throw.
                ft.commitAllowingStateLoss();
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException here, such as from running pending transactions while
            // another transaction is in progress, is printed and the dialog is not shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(com.zh.pocket.game.R.layout.le_game_dialog_quit_game, container, false);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window dialogWindow = getDialog().getWindow();
            // Transparent window background and a dim amount of 0 mean only the inflated layout is
            // visible and the game behind is not darkened.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            dialogWindow.getDecorView().setBackgroundColor(0x00000000);
            dialogWindow.setDimAmount(0f);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }
        // Set on every start, so back presses and outside taps never dismiss the dialog; only its
        // own buttons or the host do.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments or an id, the recommendation request below is skipped and the list
        // keeps its layout visibility.
        String gameId = null;
        if (getArguments() != null) {
            gameId = getArguments().getString("game_id");
        }

        recyclerView = view.findViewById(com.zh.pocket.game.R.id.recycler_view);
        // The adapter is created before the request below, so the callback always has one to add
        // data to.
        setupRecommendList();

        // 广告位
        adContainer = view.findViewById(com.zh.pocket.game.R.id.fl_container);
        // A new ad is requested each time the dialog's view is created.
        loadAd();

        // 关闭按钮
        view.findViewById(com.zh.pocket.game.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 取消
        view.findViewById(com.zh.pocket.game.R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 确认退出
        view.findViewById(com.zh.pocket.game.R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not dismiss the dialog itself; with no listener set, it does
                // nothing.
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        if (!TextUtils.isEmpty(gameId)) {
            // 获取推荐数据
            new GameRequest().getRecommendGames(gameId, new Callback<RecommendGameBean>() {
                @Override
                public void onSuccess(RecommendGameBean bean) {
                    // The list is shown only for a non-null, non-empty list of recommendations; a
                    // null bean, an empty list or a failed request hides it.
                    if (bean != null) {
                        recommendAdapter.addData(bean.getList());
                        if (bean.getList() != null && bean.getList().size() != 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        recyclerView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    recyclerView.setVisibility(View.GONE);
                }
            });
        }
    }

    private void setupRecommendList() {
        recommendAdapter = new QuitRecommendAdapter();
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseAdapter<?, ?> adapter, View view, int position) {
                // Taps on positions past the current data are ignored.
                if (recommendAdapter.getData().size() > position) {
                    // 点击其他游戏
                    if (listener != null) {
                        RecommendGame recommendGame = recommendAdapter.getItem(position);
                        listener.onGameClick(recommendGame.getId(), recommendGame.getLink());
                    }
                }
            }
        });
        // Recommendations are laid out four per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(recommendAdapter);
    }

    private void loadAd() {
        // Every ad callback is empty, so a failed or closed ad leaves the container as it is.
        new NativeAD(getActivity(), adContainer, 14, new NativeADListener() {
            @Override
            public void onFailed(LEError error) {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClosed() {
            }

            @Override
            public void onADClicked() {
            }
        }).loadAD();
    }

    /**
     * Set by the host after newInstance and kept only in this instance, not in the arguments, so
     * an instance recreated by the system has no listener.
     */
    private OnQuitListener listener;

    public void setListener(OnQuitListener listener) {
        this.listener = listener;
    }

    /**
     * onConfirm answers the confirm button; onGameClick receives the id and link of a tapped
     * recommendation.
     */
    public interface OnQuitListener {
        // 确认退出
        void onConfirm();

        // 游戏推荐
        void onGameClick(String id, String link);
    }
}
