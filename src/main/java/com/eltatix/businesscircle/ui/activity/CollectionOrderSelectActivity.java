/*
 * Lets the user build or edit one choice question for a collection-order form: a title, a list of
 * option strings and a must-fill switch. Its setup arrives over EventBus as a MchFormEvent, which
 * supplies the question type, the edit position, the flags and the questions already on the form.
 * The add button checks the title and options against those questions, then posts a new
 * MchFormEvent carrying the finished FormListBean and closes the screen. The adapter's backing
 * list is the only store of option text. Typing rewrites the entry at its index, the delete child
 * removes it, and the add-option row appends an empty one.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.event.MchFormEvent;
import com.eltatix.businesscircle.model.MchFormCreateModel;
import com.eltatix.businesscircle.module.contract.CollectionOrderContract;
import com.eltatix.businesscircle.module.presenter.CollectionOrderPresenterImple;
import com.eltatix.businesscircle.ui.adapter.CollectionOrderSelectOptionsAdapter;
import com.eltatix.businesscircle.util.EventBusUtil;
import com.eltatix.businesscircle.widget.SwitchButton;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CollectionOrderSelectActivity extends BaseMvpActivity<CollectionOrderContract.IPresenter> implements CollectionOrderContract.IView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightImg)
    AppCompatImageView toolbarRightImg;
    @BindView(R.id.title)
    AppCompatEditText mTitle;
    @BindView(R.id.options)
    RecyclerView mOptionsView;
    @BindView(R.id.addOptionLayout)
    LinearLayout mAddOptionLayout;
    @BindView(R.id.mustFillIn_switch)
    SwitchButton mMustFillIn_switch;

    /**
     * Its getData() list is read directly on save, so option edits are written back into that list
     * rather than kept only in the row views.
     */
    private CollectionOrderSelectOptionsAdapter collectionOrderSelectOptionsAdapter;
    /**
     * Index of the question being edited within listBeansBefor; it stays -1 until an event
     * supplies one and is sent back unchanged in the result event.
     */
    private int pos = -1;
    /**
     * isEdit chooses between loading an existing question and starting a blank one; isSchool is
     * only carried through to the result event.
     */
    private boolean isEdit = false, isSchool = false;
    /**
     * Question type taken from the incoming event and stored on the FormListBean built on save.
     */
    private int type;
    /**
     * Questions already on the form; used here only to reject a duplicate title.
     */
    private List<MchFormCreateModel.FormListBean> listBeansBefor = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_order_select;
    }

    @Override
    protected CollectionOrderContract.IPresenter createPresenter() {
        return new CollectionOrderPresenterImple();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initToolbar() {
        toolbarRightImg.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mOptionsView.setLayoutManager(new LinearLayoutManager(this));
        collectionOrderSelectOptionsAdapter = new CollectionOrderSelectOptionsAdapter(this, null);
        mOptionsView.setAdapter(collectionOrderSelectOptionsAdapter);
        // The listener removes and re-inserts at the same index, so the list size never changes.
        // For example, typing "red" in row 1 of ["", ""] gives ["", "red"].
        collectionOrderSelectOptionsAdapter.setTextChangedListener(new CollectionOrderSelectOptionsAdapter.TextChangedListener() {
            @Override
            public void addTextChangedListener(int pos, String text) {
                collectionOrderSelectOptionsAdapter.getData().remove(pos);
                collectionOrderSelectOptionsAdapter.getData().add(pos, text);
            }
        });
        // Only the delete child is handled. Removing by position and then refreshing the whole
        // list re-indexes the remaining rows.
        collectionOrderSelectOptionsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.delete:
                        collectionOrderSelectOptionsAdapter.getData().remove(position);
                        collectionOrderSelectOptionsAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.toolbarBack, R.id.add_btn, R.id.addOptionLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.add_btn:
                // Validation runs in a fixed order and stops at the first failure with a toast.
                // The order is: empty title, duplicate title, fewer than two non-empty options,
                // then repeated options.
                if (TextUtils.isEmpty(mTitle.getText().toString().trim())) {
                    toast("请编辑问题名称");
                    return;
                }
                // When editing, a match found at index pos is the question itself and is skipped,
                // so saving without renaming it still passes.
                if (isEdit) {
                    for (MchFormCreateModel.FormListBean formListBean : listBeansBefor) {
                        int i = listBeansBefor.indexOf(formListBean);
                        // The input title is trimmed and compared ignoring case, so an input of "
                        // Name" clashes with an existing "name".
                        if (formListBean.getTitle().equalsIgnoreCase(mTitle.getText().toString().trim()) && i != pos) {
                            toast("问题名称不能重复");
                            return;
                        }
                    }
                } else {
                    // A new question may not share its title with any existing question.
                    for (MchFormCreateModel.FormListBean formListBean : listBeansBefor) {
                        if (formListBean.getTitle().equalsIgnoreCase(mTitle.getText().toString().trim())) {
                            toast("问题名称不能重复");
                            return;
                        }
                    }
                }
                // Empty option rows are dropped rather than rejected. For example, ["A", "", "B"]
                // yields ["A", "B"] and passes the two-option minimum.
                List<String> options = new ArrayList<>();
                for (int i = 0; i < collectionOrderSelectOptionsAdapter.getData().size(); i++) {
                    if (!TextUtils.isEmpty(collectionOrderSelectOptionsAdapter.getData().get(i))) {
                        options.add(collectionOrderSelectOptionsAdapter.getData().get(i));
                    }
                }
                if (options.size() < 2) {
                    toast("选项至少两个");
                    return;
                }
                MchFormCreateModel.FormListBean formListBean = new MchFormCreateModel.FormListBean();
                // This check is case-sensitive and does not trim, unlike the title check. ["A",
                // "a"] passes, while ["A", "A"] gets the repeated-options toast.
                if (new HashSet(options).size() == options.size()) {
                    formListBean.setOptions(options);
                    formListBean.setTitle(mTitle.getText().toString().trim());
                    formListBean.setFormType(type);
                    formListBean.setIsMaster(mMustFillIn_switch.isOpened());
                    // The result event carries the same isEdit, isSchool and pos that arrived,
                    // together with the built question; the screen then closes.
                    EventBusUtil.sendEvent(new MchFormEvent(isEdit, isSchool, 0, pos, formListBean));
                    finish();
                } else {
                    toast("选值不能一样");
                }
                break;
            case R.id.addOptionLayout:
                // Appends an empty option row, refreshes the list, then hides the soft keyboard
                // from the whole window.
                collectionOrderSelectOptionsAdapter.addDataSingle("");
                collectionOrderSelectOptionsAdapter.notifyDataSetChanged();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                break;
        }
    }

    /**
     * Only events with a nonzero type configure the screen. The handler copies the type, position
     * and flags and collects the existing questions. It then gives types 3, 4 and 5 each their own
     * toolbar title; other types leave the title unchanged. Finally it fills the form.
     */
    @Override
    protected void MchFormEvent(MchFormEvent event) {
        super.MchFormEvent(event);
        if (event.getType() != 0) {
            type = event.getType();
            pos = event.getPos();
            isEdit = event.isEdit();
            isSchool = event.isSchool();
            listBeansBefor.addAll(event.getListBeansBefor());
            if (event.getType() == 3) {
                toolbarTitle.setText("单选");
            } else if (event.getType() == 4) {
                toolbarTitle.setText("多选");
            } else if (event.getType() == 5) {
                toolbarTitle.setText("下拉选择");
            }
            if (event.isEdit()) {
                mTitle.setText(event.getFormListBean().getTitle());
                // In edit mode the adapter takes the existing question's option list before
                // setData is called on it. The title field and must-fill switch come from the same
                // question.
                collectionOrderSelectOptionsAdapter.setNewData(event.getFormListBean().getOptions());
                collectionOrderSelectOptionsAdapter.setData();
                mMustFillIn_switch.setOpened(event.getFormListBean().isIsMaster());
            } else {
                // A new question starts with an empty title and two empty option rows, which
                // matches the two-option minimum checked on save.
                mTitle.setText("");
                collectionOrderSelectOptionsAdapter.addDataSingle("");
                collectionOrderSelectOptionsAdapter.addDataSingle("");
                collectionOrderSelectOptionsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * No loading indicator is shown on this screen; the contract requires both methods, and both
     * do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
