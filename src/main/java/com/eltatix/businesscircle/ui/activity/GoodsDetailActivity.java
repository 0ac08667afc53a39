/*
 * Shows one product's detail screen, either by loading it from the presenter or by rendering a
 * model handed over in the starting intent. initToolbar reads the "goodsDetailModel" extra and
 * builds the banner and image-list adapters with no data. A type of 0 stores productId and orderNo
 * for requests made by initData and refresh; any other type renders the extra at once as a
 * preview. getGoodsDeatilSuccess replaces the stored model, sets which contract buttons show, then
 * fills the views through displayDetail. initData and refresh read fields set in initToolbar, so
 * initToolbar must run first.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.GoodsDetailModel;
import com.eltatix.businesscircle.model.Logisticstemp;
import com.eltatix.businesscircle.module.contract.GoodsMangerContract;
import com.eltatix.businesscircle.module.presenter.GoodsMangerImple;
import com.eltatix.businesscircle.ui.adapter.BannerShopDetailAdapter;
import com.eltatix.businesscircle.ui.adapter.GoodDetaislPicAdapter;
import com.eltatix.businesscircle.ui.adapter.PanicBuyingheaderAdapter;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.SpannableStringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 商品详情页
 */
public class GoodsDetailActivity extends BaseMvpActivity<GoodsMangerContract.IPresenter> implements GoodsMangerContract.IView {
   /**
    * Starts as the intent extra and is replaced by each loaded result, so the contract buttons
    * send the contract id and status from the latest load. Its type chooses between loading and
    * preview.
    */
   private GoodsDetailModel goodsDetailModel;
    @BindView(R.id.toolbarBack)
    AppCompatImageView mToolbarBack;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView mToolbarTitle;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.pageTv)
    TextView mPageTv;
    @BindView(R.id.goods_price_pack)
    AppCompatImageView mGoodsPricePack;
    @BindView(R.id.goods_price)
    AppCompatTextView mGoodsPrice;
    @BindView(R.id.goods_yuanjia)
    AppCompatTextView mGoodsYuanjia;
    @BindView(R.id.goods_stock)
    AppCompatTextView mGoodsStock;
    @BindView(R.id.theNumberOfParticipants)
    LinearLayout mTheNumberOfParticipants;
    @BindView(R.id.shop_self)
    AppCompatTextView mShopSelf;
    @BindView(R.id.shop_post)
    AppCompatTextView mShopPost;
    @BindView(R.id.shop_self_post)
    RelativeLayout mShopSelfPost;
    @BindView(R.id.goods_name_tv)
    AppCompatTextView mGoodsNameTv;
    @BindView(R.id.panicBuyingHeader)
    RecyclerView mPanicBuyingHeader;
    @BindView(R.id.panicBuyingLayout)
    LinearLayout mPanicBuyingLayout;
    @BindView(R.id.panicBuyLayout)
    RelativeLayout mPanicBuyLayout;
    @BindView(R.id.goodsDetailsRv)
    RecyclerView mGoodsDetailsRv;
    @BindView(R.id.scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.return_top_image)
    AppCompatImageView mReturnTopImage;
    @BindView(R.id.more)
    LinearLayout more;
    @BindView(R.id.shop_type)
    AppCompatTextView shop_type;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BannerShopDetailAdapter mBannerShopDetailAdapter;
    private GoodDetaislPicAdapter mGoodDetaislPicAdapter;
    private PanicBuyingheaderAdapter mPanicBuyingheaderAdapter;
    private int type;
    /**
     * Copied from the extra in initToolbar and sent with every detail request together with
     * orderNo.
     */
    private int productId;
    private int SubStatus;
    /**
     * Never null: a missing order number from the extra becomes "" before any request uses it.
     */
    private String orderNo = "";
    @BindView(R.id.toSign)
    MaterialButton toSign;
    @BindView(R.id.viewContract)
    MaterialButton viewContract;
    @BindView(R.id.contractLayout)
    RelativeLayout contractLayout;
    @Override
    protected GoodsMangerContract.IPresenter createPresenter() {
        return new GoodsMangerImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        if (getIntent().getExtras() != null) {
            goodsDetailModel = (GoodsDetailModel) getIntent().getSerializableExtra("goodsDetailModel");
        }
        setOnPullListener(refreshLayout);
        // Every adapter starts empty. displayDetail supplies their lists once a model is
        // available.
        mBannerShopDetailAdapter = new BannerShopDetailAdapter(this, null);
        // Starts on index 1, matching the setCurrentItem(1) call in displayDetail.
        mBanner.setStartPosition(1);
        mBanner.setAdapter(mBannerShopDetailAdapter);
        mBanner.start();
        mGoodsDetailsRv.setLayoutManager(new LinearLayoutManager(this));
        mGoodDetaislPicAdapter = new GoodDetaislPicAdapter(null);
        mGoodsDetailsRv.setAdapter(mGoodDetaislPicAdapter);
        // The header grid lays its items out five per row.
        mPanicBuyingHeader.setLayoutManager(new GridLayoutManager(this, 5));
        mPanicBuyingheaderAdapter = new PanicBuyingheaderAdapter(null);
        mPanicBuyingHeader.setAdapter(mPanicBuyingheaderAdapter);
        // Type 0 only keeps the ids, and the request goes out from initData. A preview already
        // holds every field displayDetail reads, so it is drawn here with no request.
        if (goodsDetailModel.getType() == 0) {
            mToolbarTitle.setText("商品详情");
            productId = goodsDetailModel.getProductId();
            SubStatus =   goodsDetailModel.getSubStatus();
            orderNo = goodsDetailModel.getOrderNo() == null?"":goodsDetailModel.getOrderNo();
        } else {
            mToolbarTitle.setText("预览详情");
            displayDetail(goodsDetailModel);
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // Reuses the ids captured in initToolbar. Preview mode has no ids, so it sends no request.
        if (goodsDetailModel.getType() == 0) {
            presenter.getGoodsDeatil(productId,orderNo);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Initial load. Preview mode skips it because its content was drawn in initToolbar.
        if (goodsDetailModel.getType() == 0) {
            presenter.getGoodsDeatil(productId,orderNo);
        }

        mToolbarBack.setOnClickListener(v->finish());
         mScrollview.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
             // The back-to-top button shows only once the page has scrolled more than 10 px:
             // scrollY 11 shows it, and 10 or less hides it.
             if(scrollY>10){
                 mReturnTopImage.setVisibility(View.VISIBLE);
             }else{
                 mReturnTopImage.setVisibility(View.GONE);
             }
         });
        // Posting the scroll queues it on the view, so it runs after any pending layout and not in
        // the middle of the click.
        mReturnTopImage.setOnClickListener(v-> mScrollview.post(new Runnable() {
            @Override
            public void run() {
                mScrollview.fullScroll(View.FOCUS_UP);
            }
        }));
        // The listener body is empty, so tapping this view does nothing.
        more.setOnClickListener(v->{

        });
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is zero-based, so it gets +1. On the third page of a five-image
                // banner the label reads "3/5".
                mPageTv.setText((position+1) + "/" + mBannerShopDetailAdapter.getRealCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBannerShopDetailAdapter.setOnItemClickListen(new BannerShopDetailAdapter.OnItemClickListen() {
            @Override
            public void toDetail(String imgUrl, int position) {
                // Opens the preview screen with the whole banner list and the tapped index, so the
                // preview starts on the image that was tapped.
                Intent intent = new Intent(GoodsDetailActivity.this,PicPreviewActivity.class);
                intent.putExtra("describe", "");
                intent.putExtra("mPosition", position);
                intent.putExtra("imageList", (Serializable) mBannerShopDetailAdapter.getData());
                startActivity(intent);
            }
        });
        mGoodDetaislPicAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(GoodsDetailActivity.this,PicPreviewActivity.class);
            intent.putExtra("describe", "");
            intent.putExtra("mPosition", position);
            intent.putExtra("imageList", (Serializable) mGoodDetaislPicAdapter.getData());
            startActivity(intent);
        });

        // Both contract buttons start the same screen with the same extras. getGoodsDeatilSuccess
        // decides which of the two is visible.
        toSign.setOnClickListener(v -> {
            Intent intent = new Intent(this, SupplierCooperationPreviewActivity.class);
            intent.putExtra("id", goodsDetailModel.getContractId());
            intent.putExtra("type",2);
            intent.putExtra("contractStates",goodsDetailModel.getContractStatus());
            startActivity(intent);
        });

        viewContract.setOnClickListener(v -> {
            Intent intent = new Intent(this, SupplierCooperationPreviewActivity.class);
            intent.putExtra("id", goodsDetailModel.getContractId());
            intent.putExtra("type", 2);
            intent.putExtra("contractStates",goodsDetailModel.getContractStatus());
            startActivity(intent);
        });
    }

    @Override
    public void getGoodsDeatilSuccess(GoodsDetailModel model) {
        goodsDetailModel = model;
        // The contract panel appears only for sub status 7 or 8. Inside it, contract status 10
        // shows toSign and any other value shows viewContract. For example, sub status 8 with
        // contract status 3 shows only viewContract.
        if(model.getSubStatus() == 7||model.getSubStatus() == 8){
            contractLayout.setVisibility(View.VISIBLE);
            if (model.getContractStatus() == 10){
                toSign.setVisibility(View.VISIBLE);
                viewContract.setVisibility(View.GONE);
            }else{
                toSign.setVisibility(View.GONE);
                viewContract.setVisibility(View.VISIBLE);
            }
        }else{
            contractLayout.setVisibility(View.GONE);
        }
        // Runs after the model field is reassigned, so the contract buttons and the shown details
        // come from the same result.
        displayDetail(model);
    }

    @Override
    public void getGoodsDeatilFailed(String msg) {
        // On failure only a toast appears, and whatever content is already on screen stays.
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

    //设置详情信息
    private void displayDetail(GoodsDetailModel model){
        // Slideshow and detail images arrive as comma-joined URLs. "a.jpg,b.jpg" becomes two
        // banner pages with the counter at "1/2".
        String img[] = model.getSlideshow().split(",");
        mBannerShopDetailAdapter.setDatas(Arrays.asList(img));
        // Jumps back to the first page and writes the counter here, so a new image list never
        // keeps an old page number.
        mBanner.setCurrentItem(1);
        mPageTv.setText("1/" + mBannerShopDetailAdapter.getRealCount());
        mGoodDetaislPicAdapter.setNewData(Arrays.asList(model.getDetailImages().split(",")));
        mGoodsNameTv.setText(model.getTitle());
        // The pickup label and the delivery label are shown or hidden separately, so both can
        // appear at once.
        if(model.isTransport_IsPickUp()){
            mShopSelf.setVisibility(View.VISIBLE);
        }else{
            mShopSelf.setVisibility(View.GONE);
        }
        if(model.isTransport_IsDelivery()){
            mShopPost.setVisibility(View.VISIBLE);
        }else{
            mShopPost.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(model.getProductGroupName())){
            // Removes every parenthesised part, matching as little as possible each time, and then
            // trims the ends. "Apples(A1)" becomes "Apples".
            shop_type.setText(model.getProductGroupName().replaceAll("\\(.*?\\)", "").trim());
            shop_type.setVisibility(View.VISIBLE);
        }else{
            shop_type.setVisibility(View.GONE);
        }
        // The old price is built as an HTML fragment with line-through styling and is rendered
        // through Html.fromHtml below.
        String priceOld = "<font></font><span style=text-decoration:line-through>￥" + DateUtil.optimizeData(String.valueOf(model.getOldPrice())) + "</span>";
        // The "¥ " prefix stays at normal size and the appended price is scaled by 1.4.
        mGoodsPrice.setText(SpannableStringUtil.getBuilder("¥ ")
                .append(model.getPrice())
                .setProportion(1.4f)
                .create());
        mGoodsYuanjia.setVisibility(View.VISIBLE);
        mGoodsPricePack.setVisibility(View.VISIBLE);
        mGoodsYuanjia.setText(Html.fromHtml(priceOld));
        // On every render the panic-buying block is hidden. The participants row is made
        // INVISIBLE, so it keeps its space in the layout.
        mPanicBuyingLayout.setVisibility(View.GONE);
        mTheNumberOfParticipants.setVisibility(View.INVISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void getProduceGroupSuccess(List<Logisticstemp> model) {

    }

    @Override
    public void getProduceGroupFail(String msg) {
    }
}
