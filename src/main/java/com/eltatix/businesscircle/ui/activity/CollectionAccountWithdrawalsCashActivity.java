/*
 * Lets a merchant withdraw money from a collection account balance into a bank card. initData
 * reads the balance from the launching intent and shows it, then filters the amount field and asks
 * the presenter for the fee rule and the default card. The presenter answers through the query
 * success and fail callbacks, which fill the fee line and the card panel and set sBancardCardNo.
 * The text watcher enables submit only for an amount above zero that is no more than the balance.
 * Submit collects the card number, contact name and amount and calls requestWithdrawalsCash; on
 * success the activity returns RESULT_OK and closes.
 */
package com.eltatix.businesscircle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.BankCardSelectedModel;
import com.eltatix.businesscircle.module.contract.CollectionAccountWithdrawalsCashContract;
import com.eltatix.businesscircle.module.presenter.CollectionWithdrawalsCashPresenterImple;
import com.eltatix.businesscircle.util.CashierInputFilter;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;
import com.eltatix.businesscircle.util.UserInfoUtil;

import java.util.List;

/**
 * 提现
 *
 */
public class CollectionAccountWithdrawalsCashActivity extends BaseMvpActivity<CollectionAccountWithdrawalsCashContract.IPresenter> implements CollectionAccountWithdrawalsCashContract.IView {


	/**
	 * Intent key for the balance, read as a double. A caller that leaves it out gives a balance of
	 * 0, so the watcher rejects every amount.
	 */
	public static final String EXTRA_ACCOUNT_AMOUNT = "EXTRA_ACCOUNT_AMOUNT";

	@BindView(R.id.bank_image)
	AppCompatImageView bankImage;
	@BindView(R.id.bankname_tv)
	AppCompatTextView banknameTv;
	@BindView(R.id.bank_number_tv)
	AppCompatTextView bankNumberTv;
	@BindView(R.id.bank_layout)
	LinearLayout bankLayout;
	@BindView(R.id.inputEt)
	AppCompatEditText inputEt;
	@BindView(R.id.toolbarTitle)
	AppCompatTextView toolbarTitle;
	@BindView(R.id.no_bind_tv)
	AppCompatTextView noBindTv;
	@BindView(R.id.rate_tv)
	AppCompatTextView rateTv;
	@BindView(R.id.allMoneyIntoTv)
	AppCompatTextView allMoneyIntoTv;
	@BindView(R.id.balanceTv)
	AppCompatTextView balanceTv;
	@BindView(R.id.submit_report_btn)
	AppCompatButton submitReportBtn;
	/**
	 * Passed to JumpUtil.goActivity for the card picker and matched again in onActivityResult.
	 */
	private final int REQUEST_CODE_SELECTED_CARD = 1010;

	@Override
	protected CollectionAccountWithdrawalsCashContract.IPresenter createPresenter() {
		return new CollectionWithdrawalsCashPresenterImple();
	}


	@Override
	protected void initToolbar() {
		super.initToolbar();
		toolbarTitle.setText(R.string.toolbar_withdrawal_cash);
	}


	@Override
	protected void initData(Bundle bundle) {
		mAccountAmount = getIntent().getDoubleExtra(EXTRA_ACCOUNT_AMOUNT, 0);
		balanceTv.setText(String.format(getString(R.string.collection_account_withdrawal_cash_3), DecimalFormatUtil.format(mAccountAmount)));
		//设置输入框的小数位数
		inputEt.setFilters(new InputFilter[]{new CashierInputFilter()});
		// The watcher only reacts to later edits, so submit keeps its initial state from the
		// layout until the text first changes.
		inputEt.addTextChangedListener(mTextWatcher);
		//查询取现费率规则
		presenter.queryWithdrawalsCashFee();
		//查询默认的银行卡
		presenter.queryDefaultBankCard();
	}

	/**
	 * Balance read once in initData. The watcher and the all-in button both measure against it.
	 */
	double mAccountAmount;
	@OnClick({R.id.no_bind_tv, R.id.bank_layout, R.id.allMoneyIntoTv, R.id.submit_report_btn, R.id.toolbarBack})
	public void onViewClicked(View view) {
		// Drops clicks that SingleClickUtil reports as too quick, on top of the debouncing
		// listeners that the binding installs.
		if (SingleClickUtil.isFastClick(view)) {
			return;
		}
		switch (view.getId()) {
			// The not-bound prompt and the card panel both open the card picker; the result
			// arrives in onActivityResult.
			case R.id.no_bind_tv:
			case R.id.bank_layout:
				JumpUtil.goActivity(this, BankCardSelectedActivity.class, REQUEST_CODE_SELECTED_CARD);
				break;
			case R.id.allMoneyIntoTv:
				// setText fires the watcher, which checks the filled amount against mAccountAmount
				// again and sets the submit state.
				inputEt.setText(DecimalFormatUtil.format(mAccountAmount));
				break;
			case R.id.submit_report_btn:
				// noEmpty also reloads sRealName and sAmount, so it must run before the request
				// reads them.
				if (noEmpty()) {
					presenter.requestWithdrawalsCash(sBancardCardNo, sRealName, sAmount);
				}
				break;
			case R.id.toolbarBack:
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_collection_account_withdrawals_cash;
	}

	@Override
	public void queryDefaultBankCardSuccess(List<BankCardSelectedModel> bankCardSelectedModels) {
		// An empty list shows the not-bound prompt and leaves sBancardCardNo unchanged; if it is
		// still null, noEmpty stops at the card check.
		if (bankCardSelectedModels.isEmpty()) {
			noBindTv.setVisibility(View.VISIBLE);
			bankLayout.setVisibility(View.GONE);
		} else {
			noBindTv.setVisibility(View.GONE);
			bankLayout.setVisibility(View.VISIBLE);
			// Only the first card in the list is used as the default.
			BankCardSelectedModel model = bankCardSelectedModels.get(0);
			// Image paths that isHttp rejects get a fixed static host prefixed before loading.
			if (GlideUtil.isHttp(model.getImg())) {
				GlideUtil.load(this, model.getImg(), bankImage);
			} else {
				GlideUtil.load(this, "https://static.example" + model.getImg(), bankImage);
			}
			banknameTv.setText(model.getBankName());
			// Shows the last four digits and the card type: type 1 is labelled 储蓄卡 and any other
			// value 信用卡. For example, "6222001234567890" with type 1 gives "尾号 7890 储蓄卡".
			bankNumberTv.setText(String.format("尾号 %s %s", model.getBankCardNo().substring(model.getBankCardNo().length() - 4), model.getCardType() == 1 ? "储蓄卡" : "信用卡"));
			sBancardCardNo = model.getBankCardNo();
		}
	}

	@Override
	public void queryDefaultBankCardFail(String message) {
		// Hides both the prompt and the panel and resets the card number to empty, so a later
		// submit stops at the card check.
		noBindTv.setVisibility(View.GONE);
		bankLayout.setVisibility(View.GONE);
		sBancardCardNo = "";
	}

	@Override
	public void queryWithdrawalsCashFeeSuccess(double mFee) {
		// Builds the fee line from a fixed prefix, the formatted fee and a suffix.
		rateTv.setText(SpannableStringUtils.getBuilder("* 自主提现收取")
				.append(DecimalFormatUtil.format(mFee))
				.setForegroundColor(Color.parseColor("#FD4A2E"))
				.append("手续费")
				.create());
	}

	@Override
	public void queryWithdrawalsCashFeeFail(String message) {
		// On failure, shows the same line with a fee of 0.00.
		rateTv.setText(SpannableStringUtils.getBuilder("* 自主提现收取")
				.append(DecimalFormatUtil.format(0.00))
				.setForegroundColor(Color.parseColor("#FD4A2E"))
				.append("手续费")
				.create());
	}

	@Override
	public void requestWithdrawalsCashSuccess(String message) {
		toast(message);
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	public void requestWithdrawalsCashFail(String message) {

	}

	/**
	 * The presenter's loading callbacks map onto the base activity's dialog.
	 */
	@Override
	public void showLoading() {
		showDialog();
	}

	@Override
	public void hideLoading() {
		dismissDialog();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, such as a cancelled picker, leaves the current card as it was.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CODE_SELECTED_CARD:
					// A missing intent or a missing "bankModel" parcelable means there is no card
					// to apply.
					if (data == null) {
						return;
					}
					BankCardSelectedModel model = data.getParcelableExtra("bankModel");
					if (model == null) {
						return;
					}
					// Same display as the non-empty branch of queryDefaultBankCardSuccess. The
					// picked card replaces sBancardCardNo.
					noBindTv.setVisibility(View.GONE);
					bankLayout.setVisibility(View.VISIBLE);
					if (GlideUtil.isHttp(model.getImg())) {
						GlideUtil.load(this, model.getImg(), bankImage);
					} else {
						GlideUtil.load(this, "https://static.example" + model.getImg(), bankImage);
					}
					banknameTv.setText(model.getBankName());
					bankNumberTv.setText(String.format("尾号 %s %s", model.getBankCardNo().substring(model.getBankCardNo().length() - 4), model.getCardType() == 1 ? "储蓄卡" : "信用卡"));
					sBancardCardNo = model.getBankCardNo();
					break;
			}
		}
	}

	/**
	 * Arguments for requestWithdrawalsCash. sBancardCardNo is set by the card callbacks; the other
	 * two are set again on each submit by noEmpty.
	 */
	private double sAmount;
	private String sBancardCardNo;
	private String sRealName;

	private boolean noEmpty() {
		// The payee name is the stored merchant contact name; an empty name stops the submit with
		// a message.
		sRealName = UserInfoUtil.getInstance().getMechantContactName();
		sAmount = Double.parseDouble(inputEt.getText().toString());
		// The card is checked before the name, so a missing card is the one reported when both are
		// absent.
		if (TextUtils.isEmpty(sBancardCardNo)) {
			toast("请选择到账储蓄卡");
			return false;
		}
		if (TextUtils.isEmpty(sRealName)) {
			toast("获取收款人姓名错误,请联系客服");
			return false;
		}
		return true;
	}

	private TextWatcher mTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Empty text disables submit and restores the balance line. A value above the balance,
			// or exactly 0, shows the red warning and disables submit. Anything else enables it.
			// For example, with a balance of 50, "60" and "0" warn, while "20" enables submit.
			if (s.length() > 0) {
				if (Double.parseDouble(s.toString()) > mAccountAmount || Double.parseDouble(s.toString()) == 0) {
					balanceTv.setTextColor(ContextCompat.getColor(mContext, R.color.actionsheet_red));
					balanceTv.setText("输入金额超过余额");
					submitReportBtn.setClickable(false);
					submitReportBtn.setEnabled(false);
				} else {
					balanceTv.setTextColor(ContextCompat.getColor(mContext, R.color.color6));
					balanceTv.setText(String.format(getString(R.string.collection_account_withdrawal_cash_3), DecimalFormatUtil.format(mAccountAmount)));
					submitReportBtn.setClickable(true);
					submitReportBtn.setEnabled(true);
				}
			} else {
				// Restores the normal colour and the balance text, in case an earlier warning
				// replaced them.
				balanceTv.setTextColor(ContextCompat.getColor(mContext, R.color.color6));
				balanceTv.setText(String.format(getString(R.string.collection_account_withdrawal_cash_3), DecimalFormatUtil.format(mAccountAmount)));
				submitReportBtn.setClickable(false);
				submitReportBtn.setEnabled(false);
			}
		}
	};
}
