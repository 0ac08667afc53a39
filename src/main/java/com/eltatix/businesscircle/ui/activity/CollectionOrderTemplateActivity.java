/*
 * Shows the collection-order template picker, a list with five fixed rows. Tapping the first row
 * opens CollectionOrderNormalActivity; tapping any other row opens CollectionOrderSchoolActivity
 * with the tapped position in the "pos" extra. The screen also listens on EventBus for
 * JumpPushPageEvent. On a back-page event of type 1002, it posts a new event with false and 1003
 * and then closes itself.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.event.JumpPushPageEvent;
import com.eltatix.businesscircle.module.contract.CollectionOrderContract;
import com.eltatix.businesscircle.module.presenter.CollectionOrderPresenterImple;
import com.eltatix.businesscircle.ui.adapter.CollectionOrderTemplateAdapter;
import com.eltatix.businesscircle.util.EventBusUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectionOrderTemplateActivity extends BaseMvpActivity<CollectionOrderContract.IPresenter> implements CollectionOrderContract.IView{

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightImg)
    AppCompatImageView toolbarRightImg;
    @BindView(R.id.orderTemplateList)
    RecyclerView orderTemplateListView;
    private CollectionOrderTemplateAdapter collectionOrderTemplateAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_order_template;
    }

    @Override
    protected CollectionOrderContract.IPresenter createPresenter() {
        return new CollectionOrderPresenterImple();
    }

    /**
     * Nothing is loaded here; the list and its click handling are set up in initToolbar.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initToolbar() {
        toolbarTitle.setText("收款单");
        toolbarRightImg.setVisibility(View.GONE);
        orderTemplateListView.setLayoutManager(new LinearLayoutManager(this));
        // Five entries give the adapter five rows; only the position of a tapped row is used here,
        // not its string.
        List<String >stringList = new ArrayList<>();
        stringList.add("1");
        stringList.add("2");
        stringList.add("3");
        stringList.add("4");
        stringList.add("5");
        collectionOrderTemplateAdapter = new CollectionOrderTemplateAdapter(this,stringList);
        orderTemplateListView.setAdapter(collectionOrderTemplateAdapter);
        collectionOrderTemplateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 opens the normal form. Positions 1 to 4 start the school form with
                // the position passed as the int extra "pos".
                if(position == 0) {
                    JumpUtil.goActivity(CollectionOrderTemplateActivity.this, CollectionOrderNormalActivity.class);
                }else {
                    Intent intent = new Intent(CollectionOrderTemplateActivity.this,CollectionOrderSchoolActivity.class);
                    intent.putExtra("pos",position);
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick(R.id.toolbarBack)
    public void onViewClicked(View view) {
        // A click that SingleClickUtil reports as too fast is ignored before the id check runs.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        if (view.getId() == R.id.toolbarBack) {
            finish();
        }
    }

    /**
     * The base handler runs first. This screen then reacts only when the event is a back-page
     * event and its type is 1002; any other event leaves it open.
     */
    @Override
    protected void jumpPushPageEvent(JumpPushPageEvent event) {
        super.jumpPushPageEvent(event);
        if(event.isBackPageEvent()) {
            if(event.getType() == 1002){
                EventBusUtil.sendEvent(new JumpPushPageEvent(false,1003));
                finish();
            }
        }
    }

    /**
     * No loading indicator is used here; both contract methods are empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
