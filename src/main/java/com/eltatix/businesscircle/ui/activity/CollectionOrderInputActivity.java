/*
 * Screen for adding or editing one question title in a merchant form. It registers for EventBus,
 * and its setup arrives as a MchFormEvent with a nonzero type, which sets the question kind, the
 * position, the edit and school flags and the existing questions, and pre-fills the title when
 * editing. The add button rejects a blank title or a case-insensitive duplicate of an existing
 * title. When editing, a match at the question's own position is allowed. Otherwise it posts a
 * MchFormEvent carrying the new bean and finishes.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.event.MchFormEvent;
import com.eltatix.businesscircle.model.MchFormCreateModel;
import com.eltatix.businesscircle.module.contract.CollectionOrderContract;
import com.eltatix.businesscircle.module.presenter.CollectionOrderPresenterImple;
import com.eltatix.businesscircle.util.EventBusUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增问题页面
 */
public class CollectionOrderInputActivity extends BaseMvpActivity<CollectionOrderContract.IPresenter> implements CollectionOrderContract.IView {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightImg)
    AppCompatImageView toolbarRightImg;
    @BindView(R.id.title)
    AppCompatEditText mTitle;
    @BindView(R.id.single)
    AppCompatEditText mSingle;
    @BindView(R.id.multiply)
    AppCompatEditText mMultiply;
    @BindView(R.id.mustFillIn_switch)
    SwitchButton mMustFillIn_switch;

    /**
     * type stays 0 and pos stays -1 until a setup event arrives; pos is the index of the entry
     * being edited.
     */
    private int type, pos = -1;
    private boolean isEdit = false;
    private boolean isSchool = false;

    /**
     * Existing questions used for the duplicate check; addAll appends, so each setup event adds to
     * what earlier events left here.
     */
    private List<MchFormCreateModel.FormListBean> listBeansBefor = new ArrayList<>();

    @Override
    protected CollectionOrderContract.IPresenter createPresenter() {
        return new CollectionOrderPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_order_input;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initToolbar() {
        // Only hides the right toolbar image; the title text is set later from the event's type.
        toolbarRightImg.setVisibility(View.GONE);
    }

    /**
     * Left empty because all state comes from MchFormEvent rather than the intent.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.toolbarBack, R.id.add_btn})
    public void onViewClicked(View v) {
        // SingleClickUtil filters rapid repeat clicks on top of ButterKnife's debouncing listener.
        if (SingleClickUtil.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.toolbarBack:
                CollectionOrderInputActivity.this.finish();
                break;
            case R.id.add_btn:
                // The title is trimmed first, so a title of only spaces counts as empty.
                if (TextUtils.isEmpty(mTitle.getText().toString().trim())) {
                    this.toast("请编辑问题名称");
                    return;
                }
                if (isEdit) {//编辑
                    // indexOf gives the entry's position so that a match on the edited entry
                    // itself is allowed. Example: titles Name and Phone with pos 1; entering phone
                    // matches index 1, which equals pos, and is accepted; entering name matches
                    // index 0 and is rejected.
                    for (MchFormCreateModel.FormListBean formListBean : listBeansBefor) {
                        int intIndex = listBeansBefor.indexOf(formListBean);
                        if (formListBean.getTitle().equalsIgnoreCase(mTitle.getText().toString().trim())) {
                            if (intIndex != pos) {
                                this.toast("问题名称不能重复");
                                return;
                            }
                        }
                    }
                } else {//新增
                    // When adding, any case-insensitive match rejects the title.
                    for (MchFormCreateModel.FormListBean formListBean : listBeansBefor) {
                        if (formListBean.getTitle().equalsIgnoreCase(mTitle.getText().toString().trim())) {
                            this.toast("问题名称不能重复");
                            return;
                        }
                    }
                }
                // Builds the result from the trimmed title, the type from the setup event and the
                // switch state as the required flag.
                MchFormCreateModel.FormListBean formListBean = new MchFormCreateModel.FormListBean();
                formListBean.setTitle(mTitle.getText().toString().trim());
                formListBean.setFormType(type);
                formListBean.setIsMaster(mMustFillIn_switch.isOpened());
                // The result goes back as an EventBus event built from isEdit, isSchool, 0, pos
                // and the bean, and the screen then finishes.
                EventBusUtil.sendEvent(new MchFormEvent(isEdit, isSchool, 0, pos, formListBean));
                this.finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void MchFormEvent(MchFormEvent event) {
        super.MchFormEvent(event);
        // Events with type 0 are ignored, so type, pos, the flags and the list are changed only by
        // nonzero events.
        if (event.getType() != 0) {
            type = event.getType();
            pos = event.getPos();
            isEdit = event.isEdit();
            isSchool = event.isSchool();
            listBeansBefor.addAll(event.getListBeansBefor());
            // Type 1 shows the single-line field and type 2 the multi-line one; any other nonzero
            // type leaves the title and visibility unchanged.
            if (type == 1) {
                toolbarTitle.setText("单行输入");
                mSingle.setVisibility(View.VISIBLE);
                mMultiply.setVisibility(View.GONE);
            } else if (type == 2) {
                mSingle.setVisibility(View.GONE);
                mMultiply.setVisibility(View.VISIBLE);
                toolbarTitle.setText("多行输入");
            }
            // When editing, the title and switch are pre-filled from the event's bean; when
            // adding, only the title is cleared.
            if (event.isEdit()) {
                mTitle.setText(event.getFormListBean().getTitle());
                mMustFillIn_switch.setOpened(event.getFormListBean().isIsMaster());
            } else {
                mTitle.setText("");
            }
        }
    }
}
