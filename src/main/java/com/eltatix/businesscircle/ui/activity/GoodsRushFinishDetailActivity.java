/*
 * Shows one rush-purchase order: product image, original and current price, the winning buyer, the
 * delivery address, and a status-dependent action button. The product id, status and order number
 * come either from the launching intent's extras or from a sticky BackPageEvent of type 26 that
 * carries them as JSON. Both paths end in presenter.getGoodsDeatil. The presenter answers through
 * getGoodsDeatilSuccess, which fills the views and stores the model that the action button later
 * reads. When opened through a back-page event and left as the only tracked activity, the back
 * button starts WelcomeActivity before finishing.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.event.BackPageEvent;
import com.eltatix.businesscircle.model.GoodsDetailModel;
import com.eltatix.businesscircle.model.Logisticstemp;
import com.eltatix.businesscircle.module.contract.GoodsMangerContract;
import com.eltatix.businesscircle.module.presenter.GoodsMangerImple;
import com.eltatix.businesscircle.util.ActivityCollector;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.EventBusUtil;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SpannableStringUtil;
import com.eltatix.businesscircle.util.transformations.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsRushFinishDetailActivity extends BaseMvpActivity<GoodsMangerContract.IPresenter> implements GoodsMangerContract.IView {


    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.originalPrice)
    TextView mOriginalPrice;
    @BindView(R.id.currentPrice)
    TextView mCurrentPrice;
    @BindView(R.id.count)
    TextView mCount;
    @BindView(R.id.participation)
    LinearLayout mParticipation;
    @BindView(R.id.nameOfTheWinner)
    TextView mNameOfTheWinner;
    @BindView(R.id.timerOfTheWinner)
    TextView mTimerOfTheWinner;
    @BindView(R.id.address_layout)
    LinearLayout mAddressLayout;
    @BindView(R.id.state)
    TextView mState;
    @BindView(R.id.address_view)
    LinearLayout mAddressView;
    @BindView(R.id.submitState)
    MaterialButton mSubmitState;
    @BindView(R.id.name_phone_tv)
    TextView mNamePhoneTv;
    @BindView(R.id.details_address_tv)
    TextView mDetailsAddressTv;
    @BindView(R.id.toolbarBack)
    AppCompatImageView mToolbarBack;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView mToolbarTitle;
    @BindView(R.id.avatarOfTheWinner)
    ImageView mAvatarOfTheWinner;
    /**
     * -1 means no product id is known yet; onResume skips the request until one arrives by intent
     * or event.
     */
    private int productId = -1;
    private int SubStatus;
    private List<GoodsDetailModel.JoinUsersBean> joinUsersBeanList = new ArrayList<>();
    /**
     * Set only by a back-page event. It makes the back button launch WelcomeActivity when this is
     * the last tracked activity.
     */
    private boolean whetherToReturnOffline = false;
    /**
     * Filled by getGoodsDeatilSuccess. The submit button reads its order status, so it must be
     * loaded before that button is tapped.
     */
    private GoodsDetailModel goodsDetailModel;
    private String orderNo;
    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbarTitle.setText("商品详情");

        // Missing extras leave productId at -1 and orderNo null; an absent subState key reads as
        // 0.
        if (getIntent().getExtras() != null) {
            productId = getIntent().getExtras().getInt("productId", -1);
            SubStatus = getIntent().getExtras().getInt("subState");
            orderNo = getIntent().getExtras().getString("orderNo");
        }
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_1e1e1e)     //修改状态栏颜色
                .statusBarDarkFont(false)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected GoodsMangerContract.IPresenter createPresenter() {
        return new GoodsMangerImple();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (whetherToReturnOffline) {
                    // A count of one or less means no other tracked activity is below this one, so
                    // the welcome screen is started before this one finishes.
                    if (ActivityCollector.getActivitiesCount().size() <= 1) {
                        JumpUtil.goActivity(GoodsRushFinishDetailActivity.this, WelcomeActivity.class);
                    }
                }
                finish();
            }
        });
        mSubmitState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 3 opens shipping for orderNo, and status 4 opens the logistics web page
                // with orderNo as the query value. Other statuses do nothing, which matches
                // getGoodsDeatilSuccess showing the button only for 3 and 4.
                if (goodsDetailModel.getOrderStatus() == 3) {
                    JumpUtil.goShipActivity(GoodsRushFinishDetailActivity.this, GoodsShipActivity.class, orderNo);
                } else if (goodsDetailModel.getOrderStatus() == 4) {
                    Intent intent = new Intent(GoodsRushFinishDetailActivity.this, WebCommonActivity.class);
                    intent.putExtra("wab-title", "物流信息");
                    intent.putExtra("wab-url", "https://html.shop.example/logistics?orderno=" + orderNo);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void getGoodsDeatilSuccess(GoodsDetailModel goodsDetailModel) {
        // Stored for the submit button's click handler.
        this.goodsDetailModel=goodsDetailModel;
        // The old price is turned into a string, passed through DateUtil.removeZeros, wrapped in a
        // line-through span, and then parsed as HTML.
        String label = "<font></font><span style=text-decoration:line-through>￥" + DateUtil.removeZeros(goodsDetailModel.getOldPrice() + "") + "</span>";
        mOriginalPrice.setText(Html.fromHtml(label));
        // The current price is the yen sign followed by the price, with setProportion(1.4f)
        // applied after the price is appended.
        mCurrentPrice.setText(SpannableStringUtil.getBuilder("¥ ").append(DateUtil.removeZeros(goodsDetailModel.getPrice())).setProportion(1.4f).create());
        mTitle.setText(goodsDetailModel.getTitle());
        // The image, winner and address views are filled only when the order has a receive
        // address; otherwise they keep their layout defaults.
        if (goodsDetailModel.getAddrReceive() != null) {
            // An http image path loads as given. Any other value is treated as a path on the
            // static host and prefixed with it.
            if (GlideUtil.isHttp(goodsDetailModel.getMainImage())) {
                GlideUtil.loadRoundedCorners(GoodsRushFinishDetailActivity.this, goodsDetailModel.getMainImage(), mIcon, RoundedCornersTransformation.CornerType.ALL);
            } else {
                GlideUtil.loadRoundedCorners(GoodsRushFinishDetailActivity.this, "https://static.shop.example" + goodsDetailModel.getMainImage(), mIcon, RoundedCornersTransformation.CornerType.ALL);
            }
            // An empty or null photo falls back to the bundled member logo.
            if (TextUtils.isEmpty(goodsDetailModel.getAddrReceive().getUserPhoto())) {
                GlideUtil.loadCircle(mContext, R.drawable.memeber_logo, mAvatarOfTheWinner);
            } else {
                if (GlideUtil.isHttp(goodsDetailModel.getAddrReceive().getUserPhoto())) {
                    GlideUtil.loadCircle(GoodsRushFinishDetailActivity.this, goodsDetailModel.getAddrReceive().getUserPhoto(), mAvatarOfTheWinner);
                } else {
                    GlideUtil.loadCircle(GoodsRushFinishDetailActivity.this, "https://static.shop.example" + goodsDetailModel.getAddrReceive().getUserPhoto(), mAvatarOfTheWinner);
                }
            }
            mNameOfTheWinner.setText(goodsDetailModel.getAddrReceive().getUserNickName());
            mTimerOfTheWinner.setText(goodsDetailModel.getAddrReceive().getCreateTime());
            // Name and phone are joined by three spaces, with missing parts left blank. For
            // example, a name with no phone gives the name followed by three spaces.
            mNamePhoneTv.setText((TextUtils.isEmpty(goodsDetailModel.getAddrReceive().getReceiverName()) ? "" : goodsDetailModel.getAddrReceive().getReceiverName()) + "   " + (!TextUtils.isEmpty(goodsDetailModel.getAddrReceive().getReceiverPhone()) ? goodsDetailModel.getAddrReceive().getReceiverPhone() : ""));
            mDetailsAddressTv.setText(goodsDetailModel.getAddrReceive().getReceiverAddress());
        }
        // Statuses 2 and 6 hide the button, 3 labels it for shipping and 4 for tracking. Any other
        // status leaves the title, state text and button as they were.
        switch (goodsDetailModel.getOrderStatus()) {
            case 2:
                mToolbarTitle.setText("待使用");
                mState.setText("待使用");
                mSubmitState.setVisibility(View.GONE);
                break;
            case 3:
                mToolbarTitle.setText("待发货");
                mState.setText("待发货");
                mSubmitState.setText("发货");
                mSubmitState.setVisibility(View.VISIBLE);
                break;
            case 4:
                mToolbarTitle.setText("已发货");
                mState.setText("已发货");
                mSubmitState.setText("查看物流");
                mSubmitState.setVisibility(View.VISIBLE);
                break;
            case 6:
                mToolbarTitle.setText("交易完成");
                mState.setText("交易完成");
                mSubmitState.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void getGoodsDeatilFailed(String msg) {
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

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true asks the base class to register this screen on the event bus, which is
        // how onBackPageEvent gets called.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so returning from the shipping screen shows the updated
        // status.
        if (productId != -1) {
            presenter.getGoodsDeatil(productId,orderNo);
        }
    }

    @Override
    public void onBackPageEvent(BackPageEvent event) {
        Log.d("WDW====", "onBackPageEvent" + event.getType() + "======" + event.getExt());
        // Only type 26 is handled. The sticky event is removed so that later registrations do not
        // receive it again.
        if (event.getType() == 26) {
            EventBusUtil.removeStickyEvent(event);
            try {
                // ext must be JSON holding productId, subState and orderNo. A missing key throws
                // after the earlier fields were already overwritten, and the error is only
                // printed.
                JSONObject jsonObject = new JSONObject(event.getExt());
                productId = jsonObject.getInt("productId");
                SubStatus = jsonObject.getInt("subState");
                orderNo = jsonObject.getString("orderNo");
                // Both branches fetch the detail; only a back-page event also sets
                // whetherToReturnOffline.
                if (event.isBackPageEvent()) {
                    whetherToReturnOffline = true;
                    presenter.getGoodsDeatil(productId,orderNo);
                } else {
                    presenter.getGoodsDeatil(productId,orderNo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_rush_finish_detail;
    }

    @Override
    public void getProduceGroupSuccess(List<Logisticstemp> data) {

    }

    @Override
    public void getProduceGroupFail(String msg) {

    }



}
