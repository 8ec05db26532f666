/*
 * Shows one goods item, where the user picks a face value and a payment channel, types an account
 * and pays inside an embedded web view. initView wires the views, makes "weixin" the default
 * channel and builds a three-column face-value grid; initData subscribes to two message-bus
 * channels and then loads the goods info that fills the grid. submitPay sends the selection
 * through PayRepository and loads the returned pay URL into the web view. Matching pay-result
 * events open a confirmation dialog; confirming it queries the order and either opens
 * OrderDetailFragment or shows a retry dialog that repeats the query.
 */
package mall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zh.pocket.base.adapter.BaseAdapter;
import com.zh.pocket.base.adapter.listener.OnItemClickListener;
import com.zh.pocket.base.base.BaseFragment;
import com.zh.pocket.base.bus.YaMessageBus;
import com.zh.pocket.base.common.config.LEConfig;
import com.zh.pocket.base.http.Callback;
import com.zh.pocket.base.http.impl.ApiFactory;
import com.zh.pocket.base.http.restful.YaCallback;
import com.zh.pocket.base.http.restful.YaResponse;
import com.zh.pocket.base.utils.SharedPreferencesHelper;
import com.zh.pocket.base.view.CustomToolbar;
import com.zh.pocket.base.view.LoadingDialog;
import com.zh.pocket.mall.R;
import com.zh.pocket.mall.http.request.OrderDetailBO;
import com.zh.pocket.mall.http.response.GoodsInfoVO;
import com.zh.pocket.mall.http.response.OrderDetailVO;
import com.zh.pocket.mall.http.response.PayInfoVO;

public class GoodsDetailFragment extends BaseFragment {

	private PayRepository payRepository;
	private LoadingDialog loadingDialog;
	private ConfirmDialog payConfirmDialog;
	private ConfirmDialog payFailDialog;
	private TextView priceText;
	private TextView discountPriceText;
	private TextView couponText;
	private TextView accountLabelText;
	private TextView rewardText;
	private ImageView wxCheck;
	private ImageView aliCheck;
	private RecyclerView faceValueList;
	private EditText accountInput;
	/**
	 * Holds "weixin" or "alipay" as set by selectPayChannel and is sent unchanged with the pay
	 * request.
	 */
	private String payChannel;
	private String goodsId;
	private String goodsName = "";
	/**
	 * Overwritten by every redirect event; both dialogs and fetchOrderDetail do nothing while it
	 * is empty.
	 */
	private String orderId;
	/**
	 * Id of the selected face value; it stays null until selectFaceValue runs, and submitPay
	 * refuses to pay while it is empty.
	 */
	private String faceValueId;
	private FaceValueAdapter faceValueAdapter;
	private GridLayoutManager faceValueLayoutManager;
	private WebView webView;

	public static GoodsDetailFragment newInstance(String id, String name) {
		GoodsDetailFragment goodsDetailFragment = new GoodsDetailFragment();
		Bundle args = new Bundle();
		args.putString("goods_id", id);
		args.putString("goods_name", name);
		goodsDetailFragment.setArguments(args);
		return goodsDetailFragment;
	}

	@Override
	public void handleBundle(Bundle bundle) {
		// Reads the two keys written by newInstance; goodsName may become null here, which the
		// TextUtils.isEmpty check in initView tolerates.
		goodsId = bundle.getString("goods_id");
		goodsName = bundle.getString("goods_name");
	}

	@Override
	public int getLayoutRes() {
		return R.layout.le_mall_fragment_goods_detail;
	}

	@Override
	public void initView() {
		priceText = findViewById(R.id.tv_price);
		aliCheck = findViewById(R.id.iv_select_ali);
		wxCheck = findViewById(R.id.iv_select_wx);
		accountLabelText = findViewById(R.id.tv_account_label);
		discountPriceText = findViewById(R.id.tv_discount_price);
		couponText = findViewById(R.id.tv_coupon);
		rewardText = findViewById(R.id.tv_reward);
		accountInput = findViewById(R.id.et_account);

		webView = findViewById(R.id.web_view);
		WebViewHelper.bindWebView(webView);
		WebViewHelper.initWebView(getActivity(), webView);
		WebViewHelper.configure(webView);
		// The loading dialog covers every page load in the web view, including the pay URL loaded
		// by submitPay.
		WebViewHelper.setCallback(new WebViewHelper.WebViewCallback() {
			@Override
			public void onPageStarted() {
				getLoadingDialog().show(GoodsDetailFragment.this.getChildFragmentManager());
			}

			@Override
			public void onPageFinished() {
				getLoadingDialog().dismiss();
			}
		});

		CustomToolbar toolbar = findViewById(R.id.toolbar);
		if (!TextUtils.isEmpty(goodsName)) {
			toolbar.setTitleText(goodsName);
		}
		toolbar.setOnClickLeftListener(new CustomToolbar.OnClickLeftListener() {
			@Override
			public void onClick() {
				close();
			}
		});
		findViewById(R.id.v_wx_pay).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectWechatPay();
			}
		});

		findViewById(R.id.v_ali_pay).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectAliPay();
			}
		});

		findViewById(R.id.v_buy).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitPay();
			}
		});
		// Runs after the click listeners are set, so payChannel already holds a value before the
		// user can press buy.
		selectWechatPay();
		initFaceValueList();
	}

	private void submitPay() {
		// Checks run in the order account, goods id, face value and stop at the first empty one
		// with a toast; only after all three pass is the loading dialog shown and the request
		// sent.
		String account = accountInput.getText().toString().trim();
		if (TextUtils.isEmpty(account)) {
			showToast("请填写账号");
			return;
		}
		if (TextUtils.isEmpty(goodsId)) {
			showToast("商品标识不能为空");
			return;
		}
		if (TextUtils.isEmpty(faceValueId)) {
			showToast("请选择面值");
			return;
		}
		getLoadingDialog().show(getChildFragmentManager());
		// Created lazily here and in loadGoodsInfo, whichever runs first, so both share one
		// instance.
		if (payRepository == null) {
			payRepository = new PayRepository();
		}
		payRepository.pay(goodsId, faceValueId, account, payChannel, new Callback<PayInfoVO>() {
			@Override
			public void onSuccess(PayInfoVO data) {
				// Payment completion is not handled in this callback; the fragment reacts only to
				// the message-bus events observed in initData.
				webView.loadUrl(data.getPay_url());
				getLoadingDialog().dismiss();
			}

			@Override
			public void onFail(int code, String message) {
				getLoadingDialog().dismiss();
			}
		});
	}

	@Override
	public void initData() {
		// Observers are tied to this fragment's lifecycle. The redirect event always stores its
		// order id, but the confirm dialog opens only when both its goods id and face value id
		// equal the current selection.
		YaMessageBus.with("mall_pay_result_redirect").observe(this, new Observer<PayParams>() {
			@Override
			public void onChanged(PayParams callbackEvent) {
				orderId = callbackEvent.getOrderId();
				if (isCurrentPayResult(callbackEvent)) {
					showPayConfirmDialog();
				}
			}
		});
		YaMessageBus.with("mall_pay_result_processor").observe(this, new Observer<Integer>() {
			@Override
			public void onChanged(Integer callbackEvent) {
				// Codes 0, 1 and 2 each show a toast and other values are ignored; only 0 also
				// opens the confirm dialog, which still needs an orderId stored by an earlier
				// redirect event.
				switch (callbackEvent) {
					case 0:
						showToast("支付成功");
						showPayConfirmDialog();
						break;
					case 1:
						showToast("支付失败");
						break;
					case 2:
						showToast("取消支付");
						break;
				}
			}
		});

		loadGoodsInfo();
	}

	private void loadGoodsInfo() {
		// Without a goods id no request is made and the face-value grid stays empty.
		if (TextUtils.isEmpty(goodsId)) {
			return;
		}
		if (payRepository == null) {
			payRepository = new PayRepository();
		}
		payRepository.fetchGoodsInfo(goodsId, new Callback<GoodsInfoVO>() {
			@Override
			public void onSuccess(GoodsInfoVO data) {
				if (data != null) {
					bindGoodsInfo(data);
				}
			}

			@Override
			public void onFail(int code, String message) {

			}
		});
	}

	/**
	 * Asks the server for the order by app id, device id and orderId. A successful response opens
	 * the order detail page; a 4001 code or a transport failure shows the retry dialog, whose
	 * confirm button calls this method again through close(ConfirmDialog). Any other error code
	 * only dismiss the loading dialog.
	 */
	private void fetchOrderDetail() {
		if (TextUtils.isEmpty(orderId)) {
			return;
		}
		getLoadingDialog().show(getChildFragmentManager());
		OrderDetailBO params = new OrderDetailBO();
		params.setApp_id(LEConfig.sAppId);
		params.setIdentification_id(SharedPreferencesHelper.getAndroidId());
		params.setOrder_id(orderId);
		ApiFactory.create(MallApi.class).getOrderDetail(params).enqueue(new YaCallback<OrderDetailVO>() {
			@Override
			public void onSuccess(YaResponse<OrderDetailVO> response) {
				if (response.isSuccess()) {
					OrderDetailFragment orderDetailFragment = OrderDetailFragment.newInstance(getOrderId());
					// The container id is the parent of this fragment's root view, so the order
					// page is shown in the same container as this fragment.
					showOrderDetailPage(((View) getDetailHostView().getParent()).getId(), orderDetailFragment);
				} else {
					if (response.getCode() == 4001) {
						showPayFailDialog();
					}
				}
				getLoadingDialog().dismiss();
			}

			@Override
			public void onFailed(Throwable t) {
				showPayFailDialog();
				getLoadingDialog().dismiss();
			}
		});
	}

	/**
	 * After filling the label, hint and grid, it waits 100 ms and then selects position 0 if the
	 * list is not empty, so prices are shown without a tap.
	 */
	private void bindGoodsInfo(GoodsInfoVO data) {
		accountLabelText.setText(data.getAccount_lable());
		accountInput.setHint(data.getAccount_hint());
		faceValueAdapter.addData(data.getFace_values());
		HANDLER.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (faceValueAdapter.getData().size() > 0) {
					selectFaceValue(0);
				}
			}
		}, 100);
	}

	private void initFaceValueList() {
		faceValueList = findViewById(R.id.recycler_view);
		// Vertical scrolling is switched off in the layout manager, so the grid does not scroll on
		// its own.
		faceValueLayoutManager = new GridLayoutManager(getContext(), 3) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		faceValueAdapter = new FaceValueAdapter();
		faceValueAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(@NonNull BaseAdapter<?, ?> adapter, @NonNull View view, int position) {
				// Positions past the end of the data and null items are ignored, so
				// selectFaceValue only receives an index that holds an item.
				if (getFaceValueAdapter().getData().size() <= position || getFaceValueAdapter().getData().get(position) == null) {
					return;
				}
				selectFaceValue(position);
			}
		});
		faceValueList.setLayoutManager(faceValueLayoutManager);
		faceValueList.setAdapter(faceValueAdapter);
	}

	/**
	 * Marks the item in the adapter, keeps its id for submitPay, and shows its payment and
	 * discount prices. An empty coupon price or reward description shows fixed placeholder text; a
	 * coupon price of "5", for example, is shown as the fixed coupon prefix followed by "5".
	 */
	private void selectFaceValue(int position) {
		faceValueAdapter.setSelected(position);
		faceValueId = faceValueAdapter.getData().get(position).getId();
		priceText.setText(faceValueAdapter.getData().get(position).getPayment_price());
		discountPriceText.setText(faceValueAdapter.getData().get(position).getDiscount_price());
		String couponPrice = faceValueAdapter.getData().get(position).getCoupon_price();
		String rewardDesc = faceValueAdapter.getData().get(position).getReward_desc();
		couponText.setText(TextUtils.isEmpty(couponPrice) ? "无优惠" : "自动领取优惠券 - "
				+ faceValueAdapter.getData().get(position).getCoupon_price());
		rewardText.setText(TextUtils.isEmpty(rewardDesc) ? "无奖励" : faceValueAdapter.getData().get(position).getReward_desc());
	}

	private void close() {
		finishFragment();
	}

	private void selectWechatPay() {
		selectPayChannel("weixin");
	}

	private void selectAliPay() {
		selectPayChannel("alipay");
	}

	/**
	 * Stores the value and shows the check mark beside the chosen option only; any other string
	 * still changes payChannel but leaves both marks as they were.
	 */
	private void selectPayChannel(String payment) {
		payChannel = payment;
		if (TextUtils.equals(payment, "weixin")) {
			wxCheck.setVisibility(View.VISIBLE);
			aliCheck.setVisibility(View.GONE);
		} else if (TextUtils.equals(payChannel, "alipay")) {
			wxCheck.setVisibility(View.GONE);
			aliCheck.setVisibility(View.VISIBLE);
		}
	}

	private FaceValueAdapter getFaceValueAdapter() {
		return faceValueAdapter;
	}

	private View getDetailHostView() {
		return mRootView;
	}

	private boolean isCurrentPayResult(PayParams callbackEvent) {
		return TextUtils.equals(callbackEvent.getGoodsId(), goodsId) && TextUtils.equals(callbackEvent.getFaceValuesId(), faceValueId);
	}

	private LoadingDialog getLoadingDialog() {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog();
		}
		return loadingDialog;
	}

	private ConfirmDialog getPayConfirmDialog() {
		return payConfirmDialog;
	}

	private ConfirmDialog getPayFailDialog() {
		return payFailDialog;
	}

	private String getOrderId() {
		return orderId;
	}

	/**
	 * Both dialogs' confirm buttons go through here: the dialog is dismissed and the order is
	 * queried again.
	 */
	private void close(ConfirmDialog dialog) {
		dialog.dismiss();
		fetchOrderDetail();
	}

	/**
	 * Needs orderId; the dialog is built once and reused, and its listener is set again on each
	 * show.
	 */
	private void showPayConfirmDialog() {
		if (TextUtils.isEmpty(orderId)) {
			return;
		}
		if (payConfirmDialog == null) {
			payConfirmDialog = ConfirmDialog.newInstance("支付确认", "如已完成支付，清点已付款如未完成支付，请点击取消并重新去付款", "取消", "我已付款");
		}
		payConfirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
			@Override
			public void onConfirm() {
				close(GoodsDetailFragment.this.getPayConfirmDialog());
			}
		});
		payConfirmDialog.show(getChildFragmentManager());
	}

	private void showPayFailDialog() {
		if (TextUtils.isEmpty(orderId)) {
			return;
		}
		if (payFailDialog == null) {
			payFailDialog = ConfirmDialog.newInstance("未支付成功", "若已付款，可能是银行反应延迟了，请重新检测。", "取消", "重新检测");
		}
		payFailDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
			@Override
			public void onConfirm() {
				close(GoodsDetailFragment.this.getPayFailDialog());
			}
		});
		payFailDialog.show(getChildFragmentManager());
	}

	private void showOrderDetailPage(int parentId, Fragment oderDetailFragment) {
		showFragment(parentId, oderDetailFragment);
	}

	/**
	 * Relies on initView having assigned webView; the helper's binding made there is released here
	 * too.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		webView.destroy();
		WebViewHelper.release();
	}
}
