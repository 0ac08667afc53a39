/*
 * Lets a merchant build a payment-collection form: a list of form fields shown in a RecyclerView,
 * an optional fixed amount, a title and a description. initToolbar seeds the field list from a
 * preset chosen by the "pos" extra, and initData wires up the amount-mode toggle and each row's
 * edit and delete buttons. New or edited fields are handed to an input or select editor screen
 * through a sticky MchFormEvent, and the edited field comes back through the same event type in
 * MchFormEvent. Submitting checks the inputs, copies everything into a MchFormCreateModel and
 * passes it to the presenter, whose success callback posts a JumpPushPageEvent and closes the
 * screen.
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

import androidx.annotation.IdRes;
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
import com.eltatix.businesscircle.base.BaseDialog;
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
import com.eltatix.businesscircle.widget.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 收款单-教育版
 */
public class CollectionOrderSchoolActivity extends BaseMvpActivity<CollectionOrderContract.IPresenter>
        implements CollectionOrderContract.IView {
    @BindView(R.id.toolbarRightImg)
    AppCompatImageView toolbarRightImg;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.mchName)
    TextView mMchName;
    @BindView(R.id.modificationMode)
    TextView mModificationMode;
    @BindView(R.id.optionList)
    RecyclerView mOptionList;
    @BindView(R.id.addOptionLayout)
    LinearLayout mAddOptionLayout;
    @BindView(R.id.add_btn)
    MaterialButton mAddBtn;
    @BindView(R.id.optionListSchool)
    RecyclerView mOptionListSchool;
    @BindView(R.id.title_et)
    AppCompatEditText mTitleEt;
    @BindView(R.id.description)
    AppCompatEditText mDescription;
    @BindView(R.id.moneyEdit)
    AppCompatEditText mMoneyEdit;
    @BindView(R.id.moneyUnit)
    TextView moneyUnit;
    /**
     * Field type currently picked in the add-field popup, using the same codes as the edit switch:
     * 1 single-line text, 2 multi-line text, 3 single choice, 4 multiple choice, 5 dropdown.
     * showOptionsPopupWindow resets it to 1 and the radio group updates it.
     */
    private int type = 1;

    /**
     * Defaults to 1 when the intent has no extras. If extras exist but lack "pos", Bundle.getInt
     * returns 0, which matches no preset branch and leaves the field list empty.
     */
    private int position = 1;//页面位置，决定初始化的表单选项

    private CollectionOrderOptionsAdapter collectionOrderOptionsAdapter;

    /**
     * Rebuilt on every showOptionsPopupWindow call; dismissOptionsPopupWindow tolerates it being
     * null or already hidden.
     */
    private PopupWindow mOptionsPopupWindow;
    // true时使用固定金额，false时由顾客输入
    private boolean isInput = false;
    /**
     * Stays false until the first MchFormEvent arrives, so that first event is ignored and every
     * later one is handled.
     */
    private boolean isFirst = false;

    @Override
    protected CollectionOrderContract.IPresenter createPresenter() {
        return new CollectionOrderPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_order_school;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initToolbar() {
        if (getIntent().getExtras() != null) {
            position = getIntent().getExtras().getInt("pos");
        }

        toolbarTitle.setText("收款单");
        toolbarRightImg.setVisibility(View.GONE);
        mOptionList.setLayoutManager(new LinearLayoutManager(this));
        collectionOrderOptionsAdapter = new CollectionOrderOptionsAdapter(this, null);
        mOptionList.setAdapter(collectionOrderOptionsAdapter);

        // Each preset adds rows in display order, and that order is the index used later by edit,
        // delete and the edit event. Only the type 5 (dropdown) rows carry an option list; text
        // rows pass null.
        if (position == 1) {
            // 设置初始化的选项
            collectionOrderOptionsAdapter.addData(new MchFormCreateModel.FormListBean("姓名", 1, null,true));
            collectionOrderOptionsAdapter.addData(new MchFormCreateModel.FormListBean("手机号", 1, null,true));
            List<String> list = new ArrayList<>();
            list.add("UI设计入门教程");
            list.add("IP形象设计教程");
            list.add("项目管理必修课");
            list.add("电商产品经理必修课");
            collectionOrderOptionsAdapter.addData(new MchFormCreateModel.FormListBean("课程名称", 5, list,true));

        } else if (position == 2) {

            // 设置初始化的选项
            collectionOrderOptionsAdapter.addData(new MchFormCreateModel.FormListBean("姓名", 1, null,true));
            collectionOrderOptionsAdapter.addData(new MchFormCreateModel.FormListBean("楼道号", 1, null,true));
            collectionOrderOptionsAdapter.addData(new MchFormCreateModel.FormListBean("门牌号", 1, null,true));

        } else if (position == 3) {

            // 设置初始化的选项
            collectionOrderOptionsAdapter.addData(new MchFormCreateModel.FormListBean("商品", 1, null,true));
            collectionOrderOptionsAdapter.addData(new MchFormCreateModel.FormListBean("姓名", 1, null,true));
            collectionOrderOptionsAdapter.addData(new MchFormCreateModel.FormListBean("手机号", 1, null,true));
            // Address uses type 2 (multi-line text); every other field in this preset is
            // single-line.
            collectionOrderOptionsAdapter.addData(new MchFormCreateModel.FormListBean("配送地址", 2, null,true));

        } else if (position == 4) {
            collectionOrderOptionsAdapter.addData(new MchFormCreateModel.FormListBean("学生姓名", 1, null,true));
            List<String> list = new ArrayList<>();
            list.add("1年级");
            list.add("2年级");
            list.add("3年级");
            list.add("4年级");
            list.add("5年级");
            list.add("6年级");
            List<String> list2 = new ArrayList<>();
            list2.add("1班");
            list2.add("2班");
            list2.add("3班");
            list2.add("4班");
            list2.add("5班");
            list2.add("6班");
            list2.add("7班");
            collectionOrderOptionsAdapter.addData(new MchFormCreateModel.FormListBean("年级", 5, list,true));
            collectionOrderOptionsAdapter.addData(new MchFormCreateModel.FormListBean("班级", 5, list2,true));
            collectionOrderOptionsAdapter.addData(new MchFormCreateModel.FormListBean("手机号", 1, null,true));
            // Only this preset calls notifyDataSetChanged explicitly after its addData calls.
            collectionOrderOptionsAdapter.notifyDataSetChanged();

        }
        // Shows the shop name held by the UserInfoUtil singleton.
        mMchName.setText(UserInfoUtil.getInstance().getMechantShopName());

    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // 模式改变
        mModificationMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between two modes. When isInput becomes true, the amount box is enabled
                // and the unit label is shown so the merchant can type a fixed price. When it
                // becomes false, the box is disabled and the unit label is hidden. The button text
                // always offers the opposite mode.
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
                // The position parameter shadows the page-preset field of the same name; here it
                // is the clicked row's index.
                MchFormCreateModel.FormListBean formListBean = collectionOrderOptionsAdapter.getData().get(position);
                if (view.getId() == R.id.delete) {
                    // 删除,提示 是/否
                    new MessageDialog.Builder(CollectionOrderSchoolActivity.this)
                            .setTitle(R.string.alert_dialog_title_2)
                            .setMessage("是否确定册除当前所选问题？")
                            .setConfirm(R.string.alert_dialog_confirm_3)
                            .setCancel(R.string.alert_dialog_cancel_7)
                            .setCanceledOnTouchOutside(false).setCancelable(false)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // Removes by the index captured at click time, then refreshes
                                    // the whole list.
                                    collectionOrderOptionsAdapter.getData().remove(position);
                                    collectionOrderOptionsAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            }).show();

                } else if (view.getId() == R.id.edit) {
                    // This local type is the row's own form type and is separate from the popup's
                    // type field. Text types open the input editor and choice types open the
                    // select editor. Any other value opens nothing, but the event below is still
                    // sent.
                    int type = collectionOrderOptionsAdapter.getData().get(position).getFormType();
                    switch (type) {
                        case 1://单行文本
                        case 2://多行文本
                            Intent intentInput = new Intent(CollectionOrderSchoolActivity.this, CollectionOrderInputActivity.class);
                            startActivity(intentInput);
                            break;
                        case 3://单选项
                        case 4://多选项
                        case 5://下拉选项
                            Intent intentSelect = new Intent(CollectionOrderSchoolActivity.this, CollectionOrderSelectActivity.class);
                            startActivity(intentSelect);


                            break;
                    }
                    // 发送Eventbus
                    EventBusUtil.sendStickyEvent(new MchFormEvent(true, false, type, position, formListBean, collectionOrderOptionsAdapter.getData()));

                }
            }
        });

    }

    @OnClick({R.id.addOptionLayout, R.id.add_btn, R.id.toolbarBack})
    public void onViewClicked(View view) {
        // Ignores rapid repeated taps on the same view, which would otherwise open several popups
        // or submit the form twice.
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.addOptionLayout:
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard before the bottom popup appears so the keyboard does not
                // cover it.
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                showOptionsPopupWindow();
                break;
            case R.id.add_btn:
                // 判断各项是否已录入
                if (TextUtils.isEmpty(mTitleEt.getText().toString().trim())) {
                    toast("请输入表单标题");
                    return;
                }
                // The amount is checked only in fixed-amount mode. It must be non-empty and parse
                // as a double: "12.5" passes, "abc" shows the same toast as an empty box, and
                // "1e3" parses to 1000.0.
                if (isInput) {
                    if (TextUtils.isEmpty(mMoneyEdit.getText().toString().trim())) {
                        toast("请输入固定金额");
                        return;
                    }
                    try {
                        Double.parseDouble(mMoneyEdit.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        toast("请输入固定金额");
                        return;
                    }
                }
                MchFormCreateModel mchFormCreateModel = new MchFormCreateModel();
                mchFormCreateModel.setTitle(mTitleEt.getText().toString().trim());
                mchFormCreateModel.setDescription(mDescription.getText().toString().trim());
                // In customer-input mode the amount sent is 0, whatever text is left in the amount
                // box.
                mchFormCreateModel.setAmount(isInput ? Double.parseDouble(mMoneyEdit.getText().toString().trim()) : 0);
                List<MchFormCreateModel.FormListBean> formListBeans = new ArrayList<>();
                // Copies the adapter's current rows into a new list, so later changes to the
                // adapter's list do not change the model's list. The bean objects themselves are
                // shared.
                formListBeans.addAll(collectionOrderOptionsAdapter.getData());
                mchFormCreateModel.setFormList(formListBeans);
                // The outcome arrives asynchronously through setMchFormSuccess or setMchFormFail.
                presenter.setMchForm(mchFormCreateModel);
                break;
            case R.id.toolbarBack:
                finish();
                break;
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void setBackgroundAlpha(Activity ativity, float bgAlpha) {
        WindowManager.LayoutParams lp = ativity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // An alpha of exactly 1 means fully opaque, so the dim flag is cleared. Any other value,
        // such as the 0.5 used while the popup is open, turns dimming on.
        if (bgAlpha == 1) {
            ativity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            ativity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        ativity.getWindow().setAttributes(lp);
    }

    /**
     * 创建选项
     */
    private void showOptionsPopupWindow() {
        // Resets the pick to single-line text each time the popup opens, so a choice made in an
        // earlier popup does not carry over.
        type = 1;
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_options, null);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        RadioButton single = (RadioButton) view.findViewById(R.id.single);
        RadioButton more = (RadioButton) view.findViewById(R.id.more);
        RadioButton singleOption = (RadioButton) view.findViewById(R.id.singleOption);
        RadioButton multipleSelection = (RadioButton) view.findViewById(R.id.multipleSelection);
        RadioButton pullDown = (RadioButton) view.findViewById(R.id.pullDown);


        mOptionsPopupWindow = new PopupWindow(
                view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);


        // Neither focusable nor dismissed by outside touches, so the popup closes only through
        // cancel, confirm or an explicit dismiss.
        mOptionsPopupWindow.setFocusable(false);
        mOptionsPopupWindow.setOutsideTouchable(false);
        mOptionsPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Every close path restores full opacity. When this listener runs after a dismiss,
        // dismissOptionsPopupWindow returns early because the popup is no longer showing.
        mOptionsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissOptionsPopupWindow();
                setBackgroundAlpha(CollectionOrderSchoolActivity.this, 1f);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOptionsPopupWindow();
                setBackgroundAlpha(CollectionOrderSchoolActivity.this, 1f);
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 传递参数
                switch (type) {
                    case 1://单行文本
                    case 2://多行文本
                        Intent intentInput = new Intent(CollectionOrderSchoolActivity.this, CollectionOrderInputActivity.class);
                        startActivity(intentInput);
                        break;
                    case 3://单选项
                    case 4://多选项
                    case 5://下拉选项
                        Intent intentSelect = new Intent(CollectionOrderSchoolActivity.this, CollectionOrderSelectActivity.class);
                        startActivity(intentSelect);
                        break;
                }
                // Unlike the edit path, this sticky event carries no row index and a null bean,
                // because the field does not exist yet. It also carries the current list.
                EventBusUtil.sendStickyEvent(new MchFormEvent(false, type, null, collectionOrderOptionsAdapter.getData()));
                // 隐藏选项弹窗
                dismissOptionsPopupWindow();
                setBackgroundAlpha(CollectionOrderSchoolActivity.this, 1f);
            }
        });

        // Each branch records the type code and bolds only the checked button, leaving the other
        // four normal.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.single) {
                    type = 1;
                    single.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    more.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    singleOption.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    multipleSelection.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    pullDown.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else if (checkedId == R.id.more) {
                    type = 2;
                    single.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    more.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    singleOption.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    multipleSelection.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    pullDown.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else if (checkedId == R.id.singleOption) {
                    type = 3;
                    single.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    more.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    singleOption.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    multipleSelection.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    pullDown.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else if (checkedId == R.id.multipleSelection) {
                    type = 4;
                    single.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    more.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    singleOption.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    multipleSelection.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    pullDown.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else if (checkedId == R.id.pullDown) {
                    type = 5;
                    single.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    more.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    singleOption.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    multipleSelection.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    pullDown.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        });

        // The anchor view is used only to reach a window token; Gravity.BOTTOM with zero offsets
        // pins the popup to the bottom edge.
        mOptionsPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(CollectionOrderSchoolActivity.this, 0.5f);
    }

    /**
     * dismiss操作选项
     */
    private void dismissOptionsPopupWindow() {
        // Guards against being called before any popup was created, and against a second dismiss
        // from the OnDismissListener.
        if (mOptionsPopupWindow == null) {
            return;
        }
        if (!mOptionsPopupWindow.isShowing()) {
            return;
        }

        mOptionsPopupWindow.dismiss();
    }

    @Override
    public void setMchFormSuccess(String data) {
        // Posted before finish so the page-jump request is sent while this screen is still alive.
        EventBusUtil.sendEvent(new JumpPushPageEvent(true, 1002));

        finish();
    }

    @Override
    public void setMchFormFail(String errMsg) {
        // Shows the presenter's error text unchanged; the form stays open so the user can retry.
        toast(errMsg);
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void MchFormEvent(MchFormEvent event) {
        super.MchFormEvent(event);
        // Only events whose getType() is 0 change the list, and only after the first event has
        // been skipped. An edit replaces the row at getPos() in place: removing and re-inserting
        // at the same index keeps the row order. Any other event appends the bean to the end.
        if (isFirst && event.getType() == 0) {
            if (event.isEdit()) {
                collectionOrderOptionsAdapter.getData().remove(event.getPos());
                collectionOrderOptionsAdapter.getData().add(event.getPos(), event.getFormListBean());
                collectionOrderOptionsAdapter.notifyDataSetChanged();
            } else {
                collectionOrderOptionsAdapter.getData().add(event.getFormListBean());
                collectionOrderOptionsAdapter.notifyDataSetChanged();
            }
        }
        // Set after the check, so whatever event arrives first, of any type, only arms the
        // handler.
        isFirst = true;

    }
}
