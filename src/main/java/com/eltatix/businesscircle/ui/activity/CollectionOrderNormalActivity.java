/*
 * Builds a normal collection-order form where the merchant enters a title, a description, an
 * optional fixed amount and a list of option entries, then submits them through the presenter. The
 * option entries live in collectionOrderOptionsAdapter's data list. Adding one opens a bottom
 * popup that picks a type from 1 to 5, starts CollectionOrderInputActivity for types 1–2 or
 * CollectionOrderSelectActivity for 3–5, and posts a MchFormEvent with the type and the current
 * list. Later MchFormEvent deliveries insert or replace entries. Submission validates the input,
 * builds a MchFormCreateModel and waits for setMchFormSuccess or setMchFormFail.
 */
package com.eltatix.businesscircle.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.event.JumpPushPageEvent;
import com.eltatix.businesscircle.event.MchFormEvent;
import com.eltatix.businesscircle.model.MchFormCreateModel;
import com.eltatix.businesscircle.module.contract.CollectionOrderContract;
import com.eltatix.businesscircle.module.presenter.CollectionOrderPresenterImple;
import com.eltatix.businesscircle.ui.adapter.CollectionOrderOptionsAdapter;
import com.eltatix.businesscircle.util.EventBusUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;

/**
 * description：收款单：普通收款单
 */
public class CollectionOrderNormalActivity extends BaseMvpActivity<CollectionOrderContract.IPresenter> implements CollectionOrderContract.IView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightImg)
    AppCompatImageView toolbarRightImg;
    @BindView(R.id.title_et)
    AppCompatEditText mTitleEt;
    @BindView(R.id.description)
    AppCompatEditText mDescription;
    @BindView(R.id.mchName)
    TextView mMchName;
    @BindView(R.id.moneyUnit)
    TextView moneyUnit;
    @BindView(R.id.modificationMode)
    TextView mModificationMode;
    @BindView(R.id.moneyEdit)
    AppCompatEditText mMoneyEdit;
    @BindView(R.id.optionList)
    RecyclerView mOptionList;
    @BindView(R.id.addOptionLayout)
    LinearLayout mAddOptionLayout;
    @BindView(R.id.add_btn)
    MaterialButton mAddBtn;
    /**
     * A new popup is created on each showOptionsPopupWindow call and kept here so
     * dismissOptionsPopupWindow can close it; it is null until the first popup is shown.
     */
    private PopupWindow mOptionsPopupWindow;
    /**
     * Its getData() list is edited in place by delete and by MchFormEvent, and the same list is
     * handed to the model on submit.
     */
    private CollectionOrderOptionsAdapter collectionOrderOptionsAdapter;

    //默认选项是 单行单选
    private int type = 1;
    /**
     * Money mode: false means the customer enters the amount and mMoneyEdit is disabled; true
     * means a fixed amount must be typed, parsed and sent. It starts false, so the first tap on
     * mModificationMode enables the amount field.
     */
    private boolean isInput = false;//是否输入固定金额
    /**
     * Set true at the end of every MchFormEvent call, so the first event delivered to this
     * activity is never applied to the list; only later ones are.
     */
    private boolean isFirst = false;//是否初次加载完毕

    @Override
    protected CollectionOrderContract.IPresenter createPresenter() {
        return new CollectionOrderPresenterImple();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_order_normal;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initToolbar() {
        toolbarTitle.setText("收款单");
        toolbarRightImg.setVisibility(View.GONE);

        // initData dereferences collectionOrderOptionsAdapter, so the adapter must be created
        // before initData runs.
        mOptionList.setLayoutManager(new LinearLayoutManager(this));
        collectionOrderOptionsAdapter = new CollectionOrderOptionsAdapter(this, null);
        mOptionList.setAdapter(collectionOrderOptionsAdapter);

        //回显商户名称
        mMchName.setText(UserInfoUtil.getInstance().getMechantShopName());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //更改模式
        mModificationMode.setOnClickListener(new View.OnClickListener() {//false顾客输入 true固定金额
            @Override
            public void onClick(View v) {
                // Switching back to customer-entered mode disables the field and hides the unit
                // but does not clear the typed text; submit ignores that text while isInput is
                // false and sends 0.
                if (isInput) {
                    mModificationMode.setText("改为固定金额");
                    mMoneyEdit.setHint("请输入付款金额");
                    mMoneyEdit.setEnabled(false);
                    moneyUnit.setVisibility(View.GONE);
                    isInput = false;
                } else {
                    mModificationMode.setText("改为顾客输入");
                    mMoneyEdit.setHint("请输入需固定付款的金额");
                    mMoneyEdit.setEnabled(true);
                    moneyUnit.setVisibility(View.VISIBLE);
                    isInput = true;
                }
            }
        });

        collectionOrderOptionsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position is used directly as the list index, and the whole list is
                // refreshed afterwards.
                if (view.getId() == R.id.delete) {//删除
                    collectionOrderOptionsAdapter.getData().remove(position);
                    collectionOrderOptionsAdapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.edit) {//编辑  传递对应的-->type:  position:    formListBean:
                    //1.编辑之前弹出当前位置的对应内容     2.编辑后是否更新对应位置的内容*

                    switch (collectionOrderOptionsAdapter.getData().get(position).getFormType()) {
                        // Types 1–2 open the input editor and 3–5 the select editor; any other
                        // formType opens nothing, yet the event after the switch is still posted
                        // with isEdit true, the formType, the index, the entry and the whole list.
                        case 1:
                        case 2:
                            Intent intent = new Intent(CollectionOrderNormalActivity.this, CollectionOrderInputActivity.class);
                            startActivity(intent);
                            break;
                        case 3:
                        case 4:
                        case 5:
                            Intent intent1 = new Intent(CollectionOrderNormalActivity.this, CollectionOrderSelectActivity.class);
                            startActivity(intent1);
                            break;
                    }
                    //传递需要编辑的位置信息(关键)及类型和数组
                    EventBusUtil.sendStickyEvent(new MchFormEvent(true, collectionOrderOptionsAdapter.getData().get(position).getFormType(), position, collectionOrderOptionsAdapter.getData().get(position), collectionOrderOptionsAdapter.getData()));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void MchFormEvent(MchFormEvent event) {
        super.MchFormEvent(event);

        // Only events with getType() equal to 0 are applied. An edit is a remove followed by an
        // add at the same index: with three entries and pos 1, the old entry 1 is removed and the
        // new bean takes index 1 again, keeping the order. A new entry is appended at the end.
        if (isFirst) {
            if (event.getType() == 0) {
                if (event.isEdit()) {//编辑的情况  先删除再添加
                    //编辑数据更新
                    collectionOrderOptionsAdapter.getData().remove(event.getPos());

                    //在对应位置添加上刷新内容
                    collectionOrderOptionsAdapter.getData().add(event.getPos(), event.getFormListBean());
                    collectionOrderOptionsAdapter.notifyDataSetChanged();

                } else {//新增的情况
                    //数据添加数据后刷新即可
                    collectionOrderOptionsAdapter.getData().add(event.getFormListBean());
                    collectionOrderOptionsAdapter.notifyDataSetChanged();
                }
            }
        }

        // This runs for every event, including ones skipped above, so only the very first delivery
        // is ignored.
        isFirst = true;//部分初始化数据加载完毕
    }

    @OnClick({R.id.toolbarBack, R.id.addOptionLayout, R.id.add_btn})
    public void onViewClicked(View view) {
        // A fast repeated click, as judged by SingleClickUtil, returns here, in addition to the
        // debouncing in the generated binding.
        if (SingleClickUtil.isFastClick(view))
            return;

        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.addOptionLayout:
                //先隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                showOptionsPopupWindow();//弹出选项配置popwindow
                break;
            case R.id.add_btn:
                //新增数据
                //基础判断
                if (TextUtils.isEmpty(mTitleEt.getText().toString().trim())) {
                    toast("请输入表单标题");
                    return;
                }

                if (isInput && TextUtils.isEmpty(mMoneyEdit.getText().toString().trim())) {
                    toast("请输入固定金额");
                    return;
                }

                // amount stays 0 in customer-entered mode. In fixed mode the trimmed text is
                // parsed, e.g. " 12.50 " gives 12.5.
                double amount = 0f;
                if (isInput) {
                    try {
                        amount = Double.parseDouble(mMoneyEdit.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        toast("请输入固定金额");
                        return;
                    }
                }

                MchFormCreateModel model = new MchFormCreateModel();
                model.setTitle(mTitleEt.getText().toString().trim());
                model.setDescription(mDescription.getText().toString().trim());
                // Non-numeric text such as "." is rejected above. A 0 amount is sent whenever the
                // customer enters the amount.
                model.setAmount(amount);//有时可能会传递0
                //选项
                model.setFormList(collectionOrderOptionsAdapter.getData());

                // The outcome comes back through setMchFormSuccess or setMchFormFail.
                presenter.setMchForm(model);

                break;
            default:
                break;
        }
    }

    /**
     * 设置屏幕透明度
     *
     * @param bgAlpha
     */
    private void setBackgroundAlpha(Activity activity, float bgAlpha) {
        // An alpha of 1 removes the dim flag and any other value adds it. Callers pass only 0.5f
        // when the popup opens and 1f when it closes.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //不遮蔽
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //遮蔽
        }
        activity.getWindow().setAttributes(lp);
    }

    //显示选项配置 popwindow
    private void showOptionsPopupWindow() {
        // type is reset on every open, so confirming without changing the selection sends type 1
        // and opens the input editor.
        type = 1;//每次添加都从1开始初始化
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_options, null);
        final TextView cancelText = (TextView) contentView.findViewById(R.id.cancel);
        final TextView confirmText = (TextView) contentView.findViewById(R.id.confirm);
        RadioGroup group = (RadioGroup) contentView.findViewById(R.id.radioGroup);
        final RadioButton radioButtonsingle = (RadioButton) contentView.findViewById(R.id.single);
        final RadioButton radioButtonmore = (RadioButton) contentView.findViewById(R.id.more);
        final RadioButton radioButtonsingleOption = (RadioButton) contentView.findViewById(R.id.singleOption);
        final RadioButton radioButtonmultipleSelection = (RadioButton) contentView.findViewById(R.id.multipleSelection);
        final RadioButton radioButtonpullDown = (RadioButton) contentView.findViewById(R.id.pullDown);

        // 一个自定义的布局，作为显示的内容
        mOptionsPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is neither focusable nor outside-touchable, so taps outside do not close it;
        // cancel and confirm are the buttons that close it.
        mOptionsPopupWindow.setFocusable(false);
        mOptionsPopupWindow.setOutsideTouchable(false);
        mOptionsPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置好参数之后再show

        mOptionsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Any dismissal restores full brightness. The dismissOptionsPopupWindow call here
            // returns early because the window is no longer showing.
            @Override
            public void onDismiss() {
                dismissOptionsPopupWindow();
                setBackgroundAlpha(CollectionOrderNormalActivity.this, 1f);
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOptionsPopupWindow();
                setBackgroundAlpha(CollectionOrderNormalActivity.this, 1f);
            }
        });
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //此时跳转到指定选项中 并传递对应的 type 值
                if (type == 1 || type == 2) {
                    // This uses the same type-to-editor mapping as editing. The event posted next
                    // has isEdit false and no position, the case MchFormEvent handles by
                    // appending.
                    Intent intent = new Intent(CollectionOrderNormalActivity.this, CollectionOrderInputActivity.class);
                    startActivity(intent);
                } else if (type == 3 || type == 4 || type == 5) {
                    Intent intent = new Intent(CollectionOrderNormalActivity.this, CollectionOrderSelectActivity.class);
                    startActivity(intent);
                }
                //传递选项类型和数组
                EventBusUtil.sendStickyEvent(new MchFormEvent(false, type, null, collectionOrderOptionsAdapter.getData()));
                dismissOptionsPopupWindow();
                setBackgroundAlpha(CollectionOrderNormalActivity.this, 1f);
            }
        });
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch sets type from 1 to 5 according to the checked button and bolds only
                // that button, leaving the other four normal.
                if (checkedId == R.id.single) {
                    type = 1;
                    radioButtonsingle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    radioButtonmore.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    radioButtonsingleOption.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    radioButtonmultipleSelection.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    radioButtonpullDown.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else if (checkedId == R.id.more) {
                    type = 2;
                    radioButtonsingle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    radioButtonmore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    radioButtonsingleOption.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    radioButtonmultipleSelection.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    radioButtonpullDown.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else if (checkedId == R.id.singleOption) {
                    type = 3;
                    radioButtonsingle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    radioButtonmore.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    radioButtonsingleOption.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    radioButtonmultipleSelection.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    radioButtonpullDown.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else if (checkedId == R.id.multipleSelection) {
                    type = 4;
                    radioButtonsingle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    radioButtonmore.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    radioButtonsingleOption.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    radioButtonmultipleSelection.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    radioButtonpullDown.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else if (checkedId == R.id.pullDown) {
                    type = 5;
                    radioButtonsingle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    radioButtonmore.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    radioButtonsingleOption.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    radioButtonmultipleSelection.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    radioButtonpullDown.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        });
        // The window is dimmed only after the popup is shown; every close path sets it back to 1f.
        mOptionsPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(CollectionOrderNormalActivity.this, 0.5f);
    }

    /**
     * 单行单选、单行多选弹出窗口的关闭
     */
    private void dismissOptionsPopupWindow() {
        // Both guards make repeated calls harmless: when no popup exists yet or it is already
        // closed, the method returns without calling dismiss.
        if (mOptionsPopupWindow == null) {
            return;
        }
        // 隐藏窗口，如果设置了点击窗口外小时即不需要此方式隐藏
        if (!mOptionsPopupWindow.isShowing()) {
            return;
        }
        mOptionsPopupWindow.dismiss();
    }

    @Override
    public void setMchFormSuccess(String msg) {
        // A JumpPushPageEvent(true, 1002) is posted first, then this screen closes.
        EventBusUtil.sendEvent(new JumpPushPageEvent(true, 1002));//自动跳转表单页面
        finish();
    }

    @Override
    public void setMchFormFail(String msg) {
        // On failure the screen and the entered data stay as they are, and the presenter's message
        // is shown.
        toast(msg);
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }
}
