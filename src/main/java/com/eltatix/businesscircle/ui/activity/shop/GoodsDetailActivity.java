/*
 * Shows one shop product's details, looked up by the "id" and "state" intent extras, and offers
 * only the actions that fit the product's state. initData reads the extras and wires the
 * back-to-top button, and onResume asks the presenter for the detail every time the screen returns
 * to the foreground. libraryDetailSuccess then fills the texts, the two image grids and the spec
 * list, and picks the visible buttons from getMchProductState. Clicks in onViewClicked call
 * presenter actions whose success callbacks either reload the detail or finish the screen. The
 * fields product, skuses, flag, type and delist carry state between the detail callback, the click
 * handler and the popup, so the spec toggle and popup depend on a detail having loaded first.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.listener.OnItemClickListener;
import com.eltatix.businesscircle.model.Product;
import com.eltatix.businesscircle.module.contract.GoodsDetailContract;
import com.eltatix.businesscircle.module.presenter.GoodsDetailPresenterImple;
import com.eltatix.businesscircle.ui.adapter.DrainageAdapter;
import com.eltatix.businesscircle.ui.adapter.GoodsMoreSpecAdapter;
import com.eltatix.businesscircle.ui.adapter.GoodsPicAdapter;
import com.eltatix.businesscircle.util.ActivityCollector;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.PictureSelectorUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.dialog.ShopDialog;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseMvpActivity<GoodsDetailContract.IPresenter> implements GoodsDetailContract.IView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView          toolbarTitle;//标题
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView          toolbarRightTv;
    @BindView(R.id.return_top_image)
    AppCompatImageView         mReturnTopImage;//回到顶部
    @BindView(R.id.scrollview)
    NestedScrollView           mScrollview;
    @BindView(R.id.tv_goodsname)
    AppCompatTextView          tv_goodsname;//商品名称
    @BindView(R.id.tv_goodstype)
    AppCompatTextView          tv_goodstype;//商品分类
    @BindView(R.id.tv_limited)
    AppCompatTextView          tv_limited;//限购名称
    @BindView(R.id.pic_rv)
    RecyclerView               pic_rv;//主图
    @BindView(R.id.pic_rvdetail)
    RecyclerView               pic_rvdetail;//详情主图
    @BindView(R.id.spec_rv)
    RecyclerView               spec_rv;//规格
    @BindView(R.id.btn_listing)
    MaterialButton             btn_listing;//上架
    @BindView(R.id.lin_bottom)
    LinearLayout               lin_bottom;//底部
    @BindView(R.id.btn_delist)
    MaterialButton             btn_delist;//下架
    @BindView(R.id.btn_delete)
    MaterialButton             btn_delete;//删除
    @BindView(R.id.btn_drainage)
    MaterialButton             btn_drainage;//引流
    @BindView(R.id.btn_edit)
    MaterialButton             btn_edit;//编辑
    @BindView(R.id.btn_clear)
    MaterialButton             btn_clear;//已清除
    @BindView(R.id.btn_revocation)
    MaterialButton             btn_revocation;//撤销申核
    @BindView(R.id.tv_more)
    AppCompatTextView          tv_more;
    @BindView(R.id.lin_delete)
    LinearLayout               lin_delete;//删除
    @BindView(R.id.lin_copy)
    LinearLayout               lin_copy;//复制
    @BindView(R.id.lin_edit)
    LinearLayout               lin_edit;//编辑
    @BindView(R.id.tv_state)
    AppCompatTextView          tv_state;//状态名称
    @BindView(R.id.lin_limited)
    LinearLayout               lin_limited;//限购
    @BindView(R.id.tv_type)
    AppCompatTextView          tv_type;//名称类型
    @BindView(R.id.tv_cancel)
    AppCompatTextView          tv_cancel;//到店自提
    @BindView(R.id.tv_delivery)
    AppCompatTextView          tv_delivery;//商家配送
    @BindView(R.id.tv_temp)
    AppCompatTextView          tv_temp;//物流模板
    @BindView(R.id.lin_wl)
    LinearLayout               lin_wl;//物流模板
    @BindView(R.id.tv_reason)
    AppCompatTextView          tv_reason;//失败原因
    @BindView(R.id.lin_reason)
    LinearLayout               lin_reason;//失败原因
    @BindView(R.id.btn_update)
    MaterialButton             btn_update;//重新编辑
    @BindView(R.id.btn_delete2)
    MaterialButton             btn_delete2;//删除
    /**
     * Spec list adapter, rebuilt on each detail load; the "more" toggle swaps the list it shows
     * between the first two specs and all of them.
     */
    private GoodsMoreSpecAdapter adapter;

    private List<LocalMedia> mainImageList   = new ArrayList<>();
    private List<LocalMedia> detailImageList = new ArrayList<>();

    /**
     * Adapter for the main-image grid, rebuilt only when the slideshow string is non-empty;
     * otherwise the grid keeps whatever the previous load set.
     */
    private GoodsPicAdapter goodsPicAdapter;
    /**
     * Adapter for the detail-image grid, rebuilt under the same non-empty rule as goodsPicAdapter.
     */
    private GoodsPicAdapter goodsPicAdapter2;

    /**
     * True while the spec list shows every spec; each detail load with more than two specs resets
     * it to false so it matches the collapsed list.
     */
    private boolean flag = false;
    /**
     * Product id from the intent (0 when the extra is missing); it is sent with every presenter
     * call and forwarded to the edit screen.
     */
    private int     id;
    /**
     * Intent state; it chooses draftDetail or libraryDetail in onResume and is forwarded to the
     * edit screen, while button visibility follows the loaded product's own state instead.
     */
    private int     state;
    /**
     * Popup built by the latest showOptionsPopupWindow call; dismissOptionsPopupWindow acts only
     * on this instance.
     */
    private PopupWindow mOptionsPopupWindow;
    /**
     * btn_update sets it to 1 and btn_drainage to 0 before the popup opens; the submit handler
     * turns any value other than 0 into isSet true.
     */
    private int         type             = 0;//0代表引流
    /**
     * Mirrors data.isFlow() from the last load and is passed to GoodsMoreSpecAdapter.
     */
    private boolean     specialoffer     = false;
    /**
     * Last loaded product, null until the first libraryDetailSuccess; the popup reads its fields
     * to build the spec rows.
     */
    private Product     product;
    /**
     * Set true by the off-shelf button and false by the listing button; the next successful detail
     * load shows a one-time dialog and clears it, so it stays set until such a load happens.
     */
    private boolean     delist = false;

    @Override
    protected GoodsDetailContract.IPresenter createPresenter() {
        return new GoodsDetailPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("商品详情");
        toolbarRightTv.setVisibility(View.GONE);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_goodsdetail;
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }

    /**
     * Specs shown in spec_rv, rebuilt by each libraryDetailSuccess; a single-spec product gets one
     * entry built from product-level fields.
     */
    List<Product.Skus> skuses;

    @Override
    protected void initData(Bundle savedInstanceState) {

        id = getIntent().getIntExtra("id", 0);
        state = getIntent().getIntExtra("state", 0);

        // Toggles the back-to-top image as the page scrolls.
        mScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Threshold in pixels: at scrollY 11 the image shows, and at 10 or less it hides.
                if (scrollY > 10) {
                    mReturnTopImage.setVisibility(View.VISIBLE);
                }
                else {
                    mReturnTopImage.setVisibility(View.GONE);
                }
            }
        });

    }


    /**
     * Reloads on every resume rather than once in initData, so changes made on the edit screen
     * appear when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //初始化请求数据
        if (state == 4)
            presenter.draftDetail(id);
        else
            presenter.libraryDetail(id);
    }

    @OnClick({R.id.tv_more, R.id.lin_delete, R.id.btn_clear, R.id.lin_copy, R.id.btn_delete2, R.id.btn_update, R.id.btn_delist,
              R.id.lin_edit, R.id.btn_delete, R.id.btn_drainage, R.id.btn_edit, R.id.btn_listing, R.id.btn_revocation
            , R.id.toolbarBack, R.id.return_top_image})
    public void onViewClicked(View view) {

        // Drops a repeated tap on the same view that comes too soon, so a double tap cannot send
        // two requests.
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.tv_more:
                // Toggles between all specs and the first two; with five specs, the first tap
                // shows five and labels the control "收起", and the second shows two again.
                if (!flag) {
                    adapter.setNotifyAdapter(skuses);
                    flag = true;
                    tv_more.setText("收起");
                    tv_more.setCompoundDrawables(null, null, setDrawableEnd(R.drawable.more_top_gray_small), null);
                }
                else {
                    // subList is a view over skuses; this branch is reachable only when tv_more is
                    // visible, which needs more than two specs.
                    adapter.setNotifyAdapter(skuses.subList(0, 2));
                    flag = false;
                    tv_more.setText("展开更多");
                    tv_more.setCompoundDrawables(null, null, setDrawableEnd(R.drawable.more_bottom_gray_small), null);
                }
                break;
            case R.id.lin_delete://删除
            case R.id.btn_delete2://删除
                // Asks for confirmation first; deleteSuccess then finishes the screen.
                new ShopDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确认删除此商品吗？")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new ShopDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {

                                dialog.dismiss();
                                presenter.productDelete(id);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            // Unlike the other delete entries, this one calls productDelete at once, without a
            // confirmation dialog.
            case R.id.btn_clear://已清除
                presenter.productDelete(id);
                break;
            case R.id.lin_copy://复制商品
                presenter.CopyGoods(id);
                break;
            case R.id.lin_edit://编辑商品
                // Opens the edit screen with type 2, the id and the intent state; onResume reloads
                // the detail when the user returns.
                Intent intent = new Intent(this, PublishGoodsActivity.class);
                intent.putExtra("type", 2);//编辑
                intent.putExtra("id", id);
                intent.putExtra("state", state);
                startActivity(intent);
                break;
            // Draft delete goes through draftDelete after confirmation, not productDelete.
            case R.id.btn_delete://删除草稿
                new ShopDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("删除后草稿不可恢复，是否继续？")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new ShopDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                dialog.dismiss();
                                presenter.draftDelete(id);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            // Clearing delist means the reload after OffSuccess shows no dialog.
            case R.id.btn_listing://上架
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", id);
                map.put("isOn", true);
                presenter.onOff(map);
                delist = false;
                break;
            // Marks the request so the reload that OffSuccess triggers shows the off-shelf dialog.
            case R.id.btn_delist://下架
                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("id", id);
                map2.put("isOn", false);
                presenter.onOff(map2);
                delist = true;
                break;
            // Opens the popup in type 1, which prefills the current flow price, flow stock, order
            // count and limit.
            case R.id.btn_update://改价
                type = 1;
                showOptionsPopupWindow(product, type);
                break;
            case R.id.btn_edit://编辑
                Intent intent3 = new Intent(this, PublishGoodsActivity.class);
                intent3.putExtra("type", 2);//编辑
                intent3.putExtra("id", id);
                intent3.putExtra("state", state);
                startActivity(intent3);
                break;
            // Opens the popup in type 0, which leaves the flow fields for the user to enter.
            case R.id.btn_drainage:
                type = 0;//弹引流框还是改价框
                showOptionsPopupWindow(product, type);
                break;
            // Revocation runs only after the user confirms in the dialog.
            case R.id.btn_revocation://撤销申核
                new ShopDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确认撤回审核的引流商品吗？")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new ShopDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                dialog.dismiss();
                                presenter.revocation(id);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.return_top_image:
                //回到顶部
                mScrollview.smoothScrollTo(0, 0);
                break;


        }
    }

    /**
     * Shows the shared loading dialog from the base class while a presenter request runs.
     */
    @Override
    public void showLoading() {

        showDialog();

    }

    /**
     * Hides the loading dialog shown by showLoading.
     */
    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * Stores the product, then fills the texts, the image grids, the spec list, the delivery rows
     * and the state buttons, in that order; the off-shelf dialog comes last so it appears over a
     * fully updated page.
     */
    @Override
    public void libraryDetailSuccess(Product data) {
        product = data;
        tv_goodsname.setText(!TextUtils.isEmpty(data.getTitle()) ? data.getTitle() : "暂无标题");
        tv_goodstype.setText(!TextUtils.isEmpty(data.getSubCategoryName()) ? data.getSubCategoryName() : "暂无分类");
        tv_type.setText(!TextUtils.isEmpty(data.getProductGroupName()) ? data.getProductGroupName() : "暂无类型");
        // Both image grids use five columns, so seven images lay out as rows of five and two.
        int maxColumn = 5;

        // Slideshow is a comma-separated string; "a,b" becomes two grid cells.
        if (!TextUtils.isEmpty(data.getSlideshow())) {
            String[] slidearray = data.getSlideshow().split(",");
            // Copied into an ArrayList so the adapter and the preview listener share one list of
            // the split entries.
            List<String> list = new ArrayList<>(Arrays.asList(slidearray));

            goodsPicAdapter = new GoodsPicAdapter(GoodsDetailActivity.this, list);
            pic_rv.setLayoutManager(new GridLayoutManager(GoodsDetailActivity.this, maxColumn));
            pic_rv.setAdapter(goodsPicAdapter);
            goodsPicAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemSubClickListener(View v, int position) {
                    super.onItemSubClickListener(v, position);
                    if (v.getId() == R.id.imageView) {
                        // Builds the preview list from every entry on each tap, so the tapped
                        // position indexes the same image in the previewer.
                        if (list != null && list.size() > 0) {
                            List<LocalMedia> localMediaList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                LocalMedia mainImage = new LocalMedia();
                                // Every "thumbnail/" is stripped before the http test; entries
                                // that are not http get a fixed host prefix, e.g.
                                // "p/thumbnail/a.jpg" becomes the host plus "p/a.jpg".
                                if (GlideUtil.isHttp(removeField(list.get(i), "thumbnail/"))) {
                                    mainImage.setAndroidQToPath(removeField(list.get(i), "thumbnail/"));
                                }
                                else {
                                    mainImage.setAndroidQToPath("https://img.example" + removeField(list.get(i), "thumbnail/"));
                                }
                                localMediaList.add(mainImage);
                            }

                            PictureSelectorUtil.previewPictures(GoodsDetailActivity.this, position, localMediaList);
                        }
                    }
                }

                @Override
                public void onItemClickListener(View v, int position) {

                }
            });
        }

        if (!TextUtils.isEmpty(data.getDetailImages())) {
            String[] detailarray = data.getDetailImages().split(",");
            List<String> list2 = new ArrayList<>(Arrays.asList(detailarray));

            goodsPicAdapter2 = new GoodsPicAdapter(GoodsDetailActivity.this, list2);
            pic_rvdetail.setLayoutManager(new GridLayoutManager(GoodsDetailActivity.this, maxColumn));
            pic_rvdetail.setAdapter(goodsPicAdapter2);
            goodsPicAdapter2.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemSubClickListener(View v, int position) {
                    super.onItemSubClickListener(v, position);
                    if (v.getId() == R.id.imageView) {
                        if (list2 != null && list2.size() > 0) {
                            List<LocalMedia> detailList = new ArrayList<>();
                            for (int i = 0; i < list2.size(); i++) {
                                LocalMedia detailImage = new LocalMedia();
                                // Here the http test runs on the raw entry, and "thumbnail/" is
                                // stripped only afterwards.
                                if (GlideUtil.isHttp(list2.get(i))) {
                                    detailImage.setAndroidQToPath(removeField(list2.get(i), "thumbnail/"));
                                }
                                else {
                                    detailImage.setAndroidQToPath("https://img.example" + removeField(list2.get(i), "thumbnail/"));
                                }
                                detailList.add(detailImage);
                            }
                            PictureSelectorUtil.previewPictures(GoodsDetailActivity.this, position, detailList);
                        }
                    }
                }

                @Override
                public void onItemClickListener(View v, int position) {

                }
            });
        }

        // A fresh list on each load, so specs from an earlier load do not pile up.
        skuses = new ArrayList<>();
        // A single-spec product gets one synthesized Skus filled from product-level fields, so the
        // spec adapter handles both kinds of product the same way.
        if (!data.isMulti()) {
            Product.Skus skus = new Product.Skus();
            skus.setId(data.getId());
            skus.setSkuDescribe(data.getTitle());
            skus.setSkuStockQuantity(data.getStockQuantity());
            skus.setSkuPrice(data.getPrice());
            skus.setSkuOldPrice(data.getOldPrice());
            skus.setShowImage(data.getMainImage());
            skus.setPurchasePrice(data.getPurchasePrice());
            skus.setFlowSkuStockQuantity(data.getFlowStockQuantity());
            skus.setSkuFlowPrice(data.getFlowPrice());
            skus.setIspecial(data.isFlow());
            skus.setOriginOrderCount(data.getOriginOrderCount());
            skuses.add(skus);
        }
        else {
            skuses.addAll(data.getSkus());
        }

        // Flow products show the per-user limit row, and the spec adapter is told they are flow
        // via specialoffer.
        if (data.isFlow()) {
            specialoffer = true;
            lin_limited.setVisibility(View.VISIBLE);
            // A limit of 9999 is shown as "不限"; any other value is shown as its number.
            tv_limited.setText(data.getEveryoneChangeCount() == 9999 ? "不限" : data.getEveryoneChangeCount() + "");
        }
        else {
            specialoffer = false;
            lin_limited.setVisibility(View.GONE);
        }

        // More than two specs shows only the first two plus the toggle; for example, three specs
        // show two rows and "展开更多".
        if (skuses.size() > 2) {
            tv_more.setVisibility(View.VISIBLE);
            spec_rv.setLayoutManager(new LinearLayoutManager(GoodsDetailActivity.this, LinearLayoutManager.VERTICAL, false));
            adapter = new GoodsMoreSpecAdapter(skuses.subList(0, 2), specialoffer);
            spec_rv.setAdapter(adapter);
            flag = false;

            tv_more.setText("展开更多");
            tv_more.setCompoundDrawables(null, null, setDrawableEnd(R.drawable.more_bottom_gray_small), null);
        }
        else {
            // With two or fewer specs, all are shown and the toggle is hidden.
            tv_more.setVisibility(View.GONE);
            spec_rv.setLayoutManager(new LinearLayoutManager(GoodsDetailActivity.this, LinearLayoutManager.VERTICAL, false));
            adapter = new GoodsMoreSpecAdapter(skuses, specialoffer);
            spec_rv.setAdapter(adapter);
        }

        // Pickup and delivery are shown as yes or no; the logistics template row appears only when
        // delivery is on.
        tv_cancel.setText(data.isTransport_IsPickUp() ? "是" : "否");
        tv_delivery.setText(data.isTransport_IsDelivery() ? "是" : "否");
        tv_temp.setText(!TextUtils.isEmpty(data.getLogisticsName()) ? data.getLogisticsName() : "暂无模板");
        lin_wl.setVisibility(data.isTransport_IsDelivery() ? View.VISIBLE : View.GONE);
        // The reason row follows failReson being non-empty, but its text is set only in the state
        // 6 branch.
        lin_reason.setVisibility(TextUtils.isEmpty(data.getFailReson()) ? View.GONE : View.VISIBLE);

        // Picks which bottom actions are visible from the server state; a value outside 1 to 6
        // leaves the visibilities from the previous load or the layout, and tv_state text is set
        // only for states 2, 5 and 6.
        switch (data.getMchProductState()) {
            case 1:
                lin_bottom.setVisibility(View.VISIBLE);
                lin_delete.setVisibility(View.GONE);
                lin_copy.setVisibility(View.GONE);
                lin_edit.setVisibility(View.GONE);

                btn_delist.setVisibility(View.VISIBLE);
                btn_listing.setVisibility(View.GONE);
                btn_delete.setVisibility(View.GONE);
                btn_edit.setVisibility(View.GONE);
                btn_revocation.setVisibility(View.GONE);
                btn_clear.setVisibility(View.GONE);
                btn_update.setVisibility(View.GONE);
                btn_delete2.setVisibility(View.GONE);
                break;
            // The bottom bar appears only when the relevant stock is zero, and then offers just
            // btn_delete2.
            case 2://特卖中
                tv_state.setText("特卖中");
                tv_state.setTextColor(Color.parseColor("#FFA100"));
                lin_copy.setVisibility(View.GONE);
                lin_edit.setVisibility(View.GONE);
                lin_delete.setVisibility(View.GONE);
                btn_delist.setVisibility(View.GONE);
                btn_listing.setVisibility(View.GONE);
                btn_delete.setVisibility(View.GONE);
                btn_edit.setVisibility(View.GONE);
                btn_revocation.setVisibility(View.GONE);
                btn_update.setVisibility(View.GONE);
                btn_clear.setVisibility(View.GONE);
                // Flow products check the integer flow stock, and other products check the string
                // stock quantity.
                if (data.isFlow()) {//当前价格走的flow价格
                    if (data.getFlowStockQuantity() == 0) {
                        btn_delete2.setVisibility(View.VISIBLE);
                        lin_bottom.setVisibility(View.VISIBLE);
                    }
                    else {
                        btn_delete2.setVisibility(View.GONE);
                        lin_bottom.setVisibility(View.GONE);
                    }
                }
                else {
                    // An empty stock string counts as not sold out, so the bar stays hidden.
                    if (!TextUtils.isEmpty(data.getStockQuantity()) && Integer.parseInt(data.getStockQuantity()) == 0) {
                        btn_delete2.setVisibility(View.VISIBLE);
                        lin_bottom.setVisibility(View.VISIBLE);
                    }
                    else {
                        btn_delete2.setVisibility(View.GONE);
                        lin_bottom.setVisibility(View.GONE);
                    }
                }
                break;
            // Off shelf: offers delete, copy, edit and relisting.
            case 3://已下架
                lin_bottom.setVisibility(View.VISIBLE);
                lin_delete.setVisibility(View.VISIBLE);
                lin_copy.setVisibility(View.VISIBLE);
                lin_edit.setVisibility(View.VISIBLE);
                btn_delist.setVisibility(View.GONE);
                btn_listing.setVisibility(View.VISIBLE);
                btn_delete.setVisibility(View.GONE);
                btn_edit.setVisibility(View.GONE);
                btn_revocation.setVisibility(View.GONE);
                btn_clear.setVisibility(View.GONE);
                btn_update.setVisibility(View.GONE);
                break;
            // Draft: offers only draft delete and edit.
            case 4://草稿
                lin_bottom.setVisibility(View.VISIBLE);
                lin_delete.setVisibility(View.GONE);
                lin_copy.setVisibility(View.GONE);
                lin_edit.setVisibility(View.GONE);
                btn_delist.setVisibility(View.GONE);
                btn_listing.setVisibility(View.GONE);
                btn_delete.setVisibility(View.VISIBLE);
                btn_edit.setVisibility(View.VISIBLE);
                btn_revocation.setVisibility(View.GONE);
                btn_clear.setVisibility(View.GONE);
                btn_update.setVisibility(View.GONE);
                break;
            // Under review: offers revocation and the price-change popup.
            case 5://特卖审核中
                tv_state.setText("审核中");
                tv_state.setTextColor(Color.parseColor("#00B578"));
                lin_bottom.setVisibility(View.VISIBLE);
                lin_delete.setVisibility(View.GONE);
                lin_copy.setVisibility(View.GONE);
                lin_edit.setVisibility(View.GONE);
                btn_delist.setVisibility(View.GONE);
                btn_listing.setVisibility(View.GONE);
                btn_delete.setVisibility(View.GONE);
                btn_edit.setVisibility(View.GONE);
                btn_revocation.setVisibility(View.VISIBLE);
                btn_clear.setVisibility(View.GONE);
                btn_update.setVisibility(View.VISIBLE);
                break;
            // Failed review: offers the direct delete and the price-change popup, and fills the
            // reason row.
            case 6://特卖审核失败
                tv_state.setText("未通过");
                tv_state.setTextColor(Color.parseColor("#EB5231"));
                lin_bottom.setVisibility(View.VISIBLE);
                lin_delete.setVisibility(View.GONE);
                lin_copy.setVisibility(View.GONE);
                lin_edit.setVisibility(View.GONE);
                btn_delist.setVisibility(View.GONE);
                btn_listing.setVisibility(View.GONE);
                btn_delete.setVisibility(View.GONE);
                btn_edit.setVisibility(View.GONE);
                btn_revocation.setVisibility(View.GONE);
                btn_clear.setVisibility(View.VISIBLE);
                btn_update.setVisibility(View.VISIBLE);
                tv_reason.setText(data.getFailReson());
                break;
        }


        // Cleared before the dialog shows, so a later reload, for example after returning from the
        // edit screen, does not show it again.
        if (delist) {
            delist = false;
            new ShopDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("商品已下架成功，可再次编辑或直接跳转店铺首页~")
                    .setConfirm("编辑")
                    .setDeleteDisplay(true)
                    .setCancel("店铺首页")
                    .setListener(new ShopDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            dialog.dismiss();
                            Intent intent = new Intent(GoodsDetailActivity.this, PublishGoodsActivity.class);
                            intent.putExtra("type", 2);//编辑
                            intent.putExtra("id", id);
                            intent.putExtra("state", data.getMchProductState());
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                            //关闭库存管理
                            finish();
                            finishActivity();
                        }

                        @Override
                        public void onDelete(BaseDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }

    }

    /**
     * Shows the presenter's error message as a toast.
     */
    @Override
    public void libraryDetailFail(String msg) {
        toast(msg);
    }

    @Override
    public void draftDetailSuccess(Product product) {

    }

    @Override
    public void draftDetailFail(String msg) {

    }

    /**
     * Reloads the detail so the page reflects the change.
     */
    @Override
    public void productSuccess(String msg) {
        presenter.libraryDetail(id);
    }

    @Override
    public void productFail(String msg) {
        toast(msg);
    }

    /**
     * Leaves the screen after a delete succeeds.
     */
    @Override
    public void deleteSuccess(String msg) {
        finish();
    }

    @Override
    public void deleteFail(String msg) {
        toast(msg);
    }

    /**
     * Reloads the detail; if delist was set, that reload shows the off-shelf dialog.
     */
    @Override
    public void OffSuccess(String msg) {
        presenter.libraryDetail(id);
    }


    /**
     * Finishes GoodsLibraryActivity when ActivityCollector has a live instance, which it does not
     * when the screen was opened another way, and then finishes this screen.
     */
    private void finishActivity() {
        Activity activity = ActivityCollector.getActivity(GoodsLibraryActivity.class);
        if (activity != null) {
            activity.finish();
        }
        finish();
    }

    @Override
    public void OffFail(String msg) {
        toast(msg);
    }

    /**
     * 弹出引流框
     */
    private void showOptionsPopupWindow(Product product, int type) {

        // New Skus objects, so whatever the adapter changes on them stays apart from product's own
        // spec list.
        List<Product.Skus> skus = new ArrayList<>();

        if (!product.isMulti()) {
            Product.Skus skus1 = new Product.Skus();
            // The single-spec row takes its id from getProductId, whereas skuses takes it from
            // getId.
            skus1.setId(product.getProductId());
            skus1.setSkuPrice(product.getPrice());
            skus1.setSkuDescribe(product.getTitle());
            skus1.setSkuOldPrice(product.getOldPrice());
            skus1.setShowImage(product.getMainImage());
            // Type 1 prefills the current flow price, flow stock and order count; type 0 leaves
            // them unset, so submit rejects them until the user enters values.
            if (type == 1) {
                skus1.setFlowPrice(product.getFlowPrice());
                skus1.setFlowSkuStockQuantity(product.getFlowStockQuantity());
                skus1.setOriginOrderCount(product.getOriginOrderCount());

            }
            skus.add(skus1);
        }
        else {
            // A multi-spec product with a null or empty spec list yields no rows, and submit then
            // returns without sending anything.
            if (product != null && product.getSkus() != null && product.getSkus().size() > 0) {
                for (int i = 0; i < product.getSkus().size(); i++) {
                    Product.Skus skus1 = new Product.Skus();
                    skus1.setSkuPrice(product.getSkus().get(i).getSkuPrice());
                    skus1.setSkuDescribe(product.getSkus().get(i).getSkuDescribe());
                    skus1.setSkuOldPrice(product.getSkus().get(i).getSkuOldPrice());
                    skus1.setShowImage(product.getSkus().get(i).getShowImage());
                    skus1.setId(product.getSkus().get(i).getId());
                    if (type == 1) {
                        skus1.setFlowPrice(product.getSkus().get(i).getSkuFlowPrice());
                        skus1.setFlowSkuStockQuantity(product.getSkus().get(i).getFlowSkuStockQuantity());
                        skus1.setOriginOrderCount(product.getSkus().get(i).getOriginOrderCount());
                    }

                    skus.add(skus1);
                }
            }
        }

        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_drainage, null);

        RecyclerView drainage_rv = view.findViewById(R.id.rv_drainage);
        TextView tv_title = view.findViewById(R.id.tv_title);
        if (!product.isMulti()) {
            tv_title.setText("规格");
        }
        else {
            tv_title.setText("多规格");
        }

        ImageView closeImg = view.findViewById(R.id.close);
        AppCompatEditText tv_limited = view.findViewById(R.id.tv_limited);
        // Rejects input whose first character is '0' when it is inserted at the start: typing "0"
        // into an empty box or pasting "012" there is blocked, while typing "0" after "5" gives
        // "50".
        tv_limited.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // 判断首位是否为0
                if (dstart == 0) {
                    if (source.length() > 0 && Character.isDigit(source.charAt(0)) && source.charAt(0) == '0') {
                        return "";
                    }
                }
                return null;
            }
        }});

        //type==0为引流，type==1为改价
        if (type == 1) {
            // In type 1, the stored limit is put back in the box unless it is 9999, which leaves
            // the box empty; type 0 always starts empty.
            if (product.getEveryoneChangeCount() == 9999) {

            }
            else {
                //回显
                tv_limited.setText(product.getEveryoneChangeCount() + "");
            }
        }

        MaterialButton btn_submit = view.findViewById(R.id.btn_submit);

        drainage_rv.setLayoutManager(new LinearLayoutManager(GoodsDetailActivity.this));
        DrainageAdapter drainageAdapter = new DrainageAdapter(skus);
        drainage_rv.setAdapter(drainageAdapter);

        // Full-width popup anchored later at the bottom; being focusable lets the limit box take
        // keyboard input.
        mOptionsPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mOptionsPopupWindow.setFocusable(true);
        mOptionsPopupWindow.setOutsideTouchable(true);
        mOptionsPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Every way of closing restores full opacity; the dismiss call inside does nothing because
        // the popup is no longer showing.
        mOptionsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissOptionsPopupWindow();
                setBackgroundAlpha(GoodsDetailActivity.this, 1.0f);
            }
        });

        // Closes the popup without sending anything.
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOptionsPopupWindow();
                setBackgroundAlpha(GoodsDetailActivity.this, 1.0f);
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //引流判断

                if (skus != null && skus.size() > 0) {
                    for (int i = 0; i < skus.size(); i++) {
                        if (skus.get(i).getFlowSkuStockQuantity() == 0 || skus.get(i).getFlowPrice() == 0) {
                            toast("请完善规格信息");
                            return;
                        }
                    }
                }
                else {
                    return;
                }

                // The popup closes before the request is sent.
                dismissOptionsPopupWindow();
                setBackgroundAlpha(GoodsDetailActivity.this, 1.0f);
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", id);
                //这里需要区分是改价还是引流
                map.put("isSet", type == 0 ? false : true);
                // A single spec sends its flow values as flat fields; multi-spec sends zeros there
                // and the whole row list under skuPrice.
                map.put("flowPrice", !product.isMulti() ? skus.get(0).getFlowPrice() : 0);
                map.put("flowStockQuantity", !product.isMulti() ? skus.get(0).getFlowSkuStockQuantity() : 0);

                // An empty limit box sends null; otherwise the text is parsed as an integer, and
                // the input filter keeps a leading zero out of it.
                map.put("everyoneChangeCount", !TextUtils.isEmpty(tv_limited.getText().toString()) ? Integer.parseInt(tv_limited.getText().toString()) : null);
                map.put("skuPrice", product.isMulti() ? skus : null);
                // Order count goes flat for a single spec, and an empty string otherwise.
                map.put("originOrderCount", !product.isMulti() ? skus.get(0).getOriginOrderCount() : "");

                presenter.specailAudit(map);

            }
        });


        // Shows the popup at the bottom, then dims the activity window behind it to half opacity.
        mOptionsPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(GoodsDetailActivity.this, 0.5f);
    }

    //关闭底部弹出框
    private void dismissOptionsPopupWindow() {
        // Returns early when no popup exists or it is already closed, so the close button and the
        // dismiss listener can both call this without a second dismiss.
        if (null == mOptionsPopupWindow) return;
        if (!mOptionsPopupWindow.isShowing()) return;
        mOptionsPopupWindow.dismiss();
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    private void setBackgroundAlpha(Activity activity, float bgAlpha) {
        // An alpha of exactly 1 clears the dim flag, and any other value sets it; the changed
        // attributes apply only once setAttributes runs.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    public Drawable setDrawableEnd(int id) {
        // Bounds are set here because setCompoundDrawables draws a drawable with the bounds it
        // already has.
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    public String removeField(String url, String field) {
        // String.replace treats field as plain text and removes every occurrence, e.g.
        // "a/thumbnail/b" with "thumbnail/" becomes "a/b".
        return url.replace(field, "");
    }


}
