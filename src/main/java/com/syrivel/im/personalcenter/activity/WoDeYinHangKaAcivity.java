/*
 * Shows the user's bound bank cards in a list, lets them add a card, view supported banks, or
 * unbind a card through a confirmation dialog. The presenter fetches the list on every onResume
 * and reports back through card_listSuccess or card_listFail, which replace the shared arrayList
 * the adapter draws from. Tapping a row reaches WoDeYinHangKa from the adapter, which opens the
 * dialog; confirming sends relievecard with the row's position, and relievecardSuccess removes
 * that same index. The supported-banks link text turns a distinct color whenever the list is
 * empty.
 */
package com.syrivel.im.personalcenter.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.WoDeYinHangKaCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.adapter.WoDeYinHangKaAdapter;
import com.syrivel.im.personalcenter.bean.WoDeYinHangKaBean;
import com.syrivel.im.progressdialog.AlertDialog;
import com.syrivel.im.prsenter.WoDeYinHangKaPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RecycleViewDivider;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class WoDeYinHangKaAcivity extends RxAppActivity<WoDeYinHangKaCallBack, WoDeYinHangKaPrsenter> implements WoDeYinHangKaAdapter.WoDeYinHangKaInterface, WoDeYinHangKaCallBack {


	ImageView imageFanhui;
	TextView tvBankNumber;
	RelativeLayout rlTitle;

	RecyclerView recyclerview;
	RelativeLayout rlAddyinhangka;
	TextView tvChankanzhichideyinhangka;
	/**
	 * Holds a reference to arrayList, so every change to the list must be followed by a notify
	 * call on this adapter.
	 */
	private WoDeYinHangKaAdapter adapter;
	private ArrayList<WoDeYinHangKaBean> arrayList;
	/**
	 * The link's original colors, saved so they can be restored once cards exist after being shown
	 * in the empty-state color.
	 */
	private ColorStateList defaultChankanColor;


	@Override
	public WoDeYinHangKaPrsenter initPresenter() {
		return new WoDeYinHangKaPrsenter();
	}


	@Override
	protected int getResLayout() {
		return R.layout.activity_wodeyinhangka;
	}


	@Override
	protected void intView() {
		recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(this));


		recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
				0, getResources().getColor(R.color.white)));
		// The adapter keeps this same list instance; card_listSuccess therefore clears and refills
		// it rather than assigning a new list.
		arrayList = new ArrayList<>();
		adapter = new WoDeYinHangKaAdapter(WoDeYinHangKaAcivity.this, arrayList);
		recyclerview.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		adapter.setWoDeYinHangKaInterface(this);
		adapter.notifyDataSetChanged();
		// Captured before any recoloring, otherwise the empty-state color would be saved as the
		// default.
		defaultChankanColor = tvChankanzhichideyinhangka.getTextColors();
		// The list was created empty just above, so this branch runs on setup and the link starts
		// in the empty-state color until data arrives.
		if (arrayList.size() == 0) {
			tvChankanzhichideyinhangka.setTextColor(getResources().getColor(R.color.meiyouyihangka));
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on each resume means returning from AddBankActivity shows a newly added card
		// without extra wiring.
		presenter.card_list();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	/**
	 * Receives clicks from all three bound views and dispatches on the view id; ids outside the
	 * three cases do nothing.
	 */
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.image_fanhui:
				finish();
				break;
			case R.id.rl_addyinhangka:
				startActivity(new Intent(this, AddBankActivity.class));
				break;
			case R.id.tv_chankanzhichideyinhangka:
				Intent intent = new Intent(this, ChaKanZhiChiDdYinHangActivity.class);
				startActivity(intent);

				break;
		}
	}

	/**
	 * position is the adapter index of the tapped card; it is used both to build the masked
	 * message and, on confirm, to pick the card id and later remove the row.
	 */
	private void showJieBangDialog(final int position) {
		new AlertDialog(this).builder()
				.setTitle("\u786e\u5b9a\u89e3\u7ed1?")
				.setMsg("**** **** **** " + arrayList.get(position).getBank_no())
				.setPositiveButton("\u786e\u5b9a", new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// A TreeMap orders the keys, so the parameters reach getMap sorted as id,
						// token, uid regardless of insertion order.
						Map<String, String> map = new TreeMap<>();
						map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid() + "");
						map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
						map.put("id", arrayList.get(position).getId());

						presenter.relievecard(MapProcessingUtils.getInstance().getMap(map), position);
					}
				}).setNegativeButton("\u53d6\u6d88", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		}).show();
	}

	@Override
	public void WoDeYinHangKa(View view, int position) {
		showJieBangDialog(position);
	}


	@Override
	public void doNext(long number) {

	}

	@Override
	public void card_listSuccess(ArrayList<WoDeYinHangKaBean> list) {
		// Replacing contents in place keeps the adapter's list reference valid; for example 3
		// cards returned after 2 shown leaves exactly those 3.
		arrayList.clear();
		arrayList.addAll(list);
		adapter.notifyDataSetChanged();
		// Re-evaluated on every load so the link switches back to its saved colors once at least
		// one card exists.
		if (arrayList.size() == 0) {
			tvChankanzhichideyinhangka.setTextColor(getResources().getColor(R.color.meiyouyihangka));
		} else {
			tvChankanzhichideyinhangka.setTextColor(defaultChankanColor);
		}
	}

	@Override
	public void card_listFail(String message) {
		showToast(message);
	}

	@Override
	public void relievecardSuccess(String message, int position) {
		showToast(message);
		// Removing by the index captured when the dialog opened, then notifying that single
		// removal, lets the row animate out without reloading the list.
		arrayList.remove(position);
		adapter.notifyItemRemoved(position);
	}


	@Override
	public void relievecardFail(String message) {
		showToast(message);
	}
}
