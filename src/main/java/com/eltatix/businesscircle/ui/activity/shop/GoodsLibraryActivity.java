/*
 * Shows a merchant's products in three status tabs and loads them from the presenter in pages,
 * filtered by status id, search keyword and page number; each result comes back through a view
 * callback. SubStatus is the shared filter. It is seeded from the "selectPos" extra, changed by
 * tab clicks, and sent with every list request, detail screen and edit screen. Row buttons call
 * presenter actions, some after a confirm dialog. Two of them fetch the product detail first, and
 * the detail callback opens a bottom popup for entering and submitting per-spec flow price and
 * stock.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.eltatix.businesscircle.model.OrderTabBean;
import com.eltatix.businesscircle.model.Product;
import com.eltatix.businesscircle.model.ProductCount;
import com.eltatix.businesscircle.module.contract.GoodsLibraryContract;
import com.eltatix.businesscircle.module.presenter.GoodsLibraryPresenterImple;
import com.eltatix.businesscircle.ui.adapter.DrainageAdapter;
import com.eltatix.businesscircle.ui.adapter.GoodsLibraryAdapter;
import com.eltatix.businesscircle.ui.adapter.MineOrderTabAdapter;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.dialog.ShopDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品仓库
 */
public class GoodsLibraryActivity extends BaseMvpActivity<GoodsLibraryContract.IPresenter> implements GoodsLibraryContract.IView {
    /**
     * Horizontal list of status tabs, filled by the tab adapter below rather than a tab widget.
     */
    @BindView(R.id.tablayout)
    RecyclerView mTablayout;
    /**
     * Replaced by a new instance when the count request fails, so tab listeners are always
     * attached to whichever instance is current.
     */
    private MineOrderTabAdapter mineOrderTabAdapter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.searchEt)
    AppCompatEditText mSearchEt;
    /**
     * Clear-search icon, shown only while the search box holds text.
     */
    @BindView(R.id.empty)
    AppCompatImageView empty;
    /**
     * Shown while the list scrolls down and hidden on any other scroll.
     */
    @BindView(R.id.return_top_image)
    AppCompatImageView mReturnTopImage;
    /**
     * Shown only when the product list has at least one row.
     */
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.btn_publish2)
    MaterialButton btn_publish2;

    /**
     * The one popup currently built; each call to showOptionsPopupWindow replaces it.
     */
    private PopupWindow mOptionsPopupWindow;
    private GoodsLibraryAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Tab position read from the intent; it is only used while the screen is set up.
     */
    private int tabPos = 0;
    /**
     * Search text sent with every list request; an empty string is sent when the box is empty.
     */
    private String keyword = "";
    /**
     * Product id of the row whose button was last tapped; dialog confirms and the popup submit
     * read it later, when they fire.
     */
    private int id;
    private int limited;
    /**
     * Status id of the selected tab: 1, 3 or 4, matching the ids given to the tab beans.
     */
    private int SubStatus = 1;
    /**
     * Popup mode chosen before the detail fetch: 0 from the drainage button, 1 from the update
     * button.
     */
    private int type = 0;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;//标题
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;//右边

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goodslibrary;
    }

    @Override
    protected GoodsLibraryContract.IPresenter createPresenter() {
        return new GoodsLibraryPresenterImple();
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        //标题
        toolbarTitle.setText("商品管理");
        //右边
        toolbarRightTv.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // With no extra, the first tab (position 0) is used.
        tabPos = getIntent().getIntExtra("selectPos", 0);
        // Maps tab position to status id: 0 gives 1, 1 gives 3, 2 gives 4. ProductTypeCountFail
        // applies the inverse mapping.
        SubStatus = tabPos == 0 ? 1 : tabPos + 2;
        // Passes the refresh layout to the base class; refresh() and loadMore() below are the
        // hooks overridden for it.
        this.setOnPullLoadMoreListener(refreshLayout);
        //行布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new GoodsLibraryAdapter();
        mRecyclerView.setAdapter(adapter);
        // A tap on the row body opens the detail screen with the product id and the current
        // status.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转至商品详情
                Intent intent = new Intent(GoodsLibraryActivity.this, GoodsDetailActivity.class);
                intent.putExtra("id", ((Product) adapter.getData().get(position)).getProductId());
                intent.putExtra("state", SubStatus);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The id is stored in the field before the switch so that dialogs and the popup
                // can use it after this method returns.
                id = ((Product) baseQuickAdapter.getData().get(position)).getProductId();
                switch (view.getId()) {
                    // Re-listing and delisting share one presenter call that differs only in the
                    // isOn flag.
                    case R.id.mb_listing://重新上架
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("id", id);
                        map1.put("isOn", true);
                        presenter.onOff(map1);
                        break;
                    case R.id.mb_delist://立即下架
                        Map<String, Object> map2 = new HashMap<>();
                        map2.put("id", id);
                        map2.put("isOn", false);
                        presenter.onOff(map2);
                        break;
                    // These two delete buttons delete at once, while tv_delete below asks for
                    // confirmation first.
                    case R.id.mb_delete://删除
                    case R.id.mb_clear://删除
                        presenter.productDelete(id);
                        break;
                    case R.id.tv_delete://删除
                        new ShopDialog.Builder(GoodsLibraryActivity.this)
                                .setTitle("提示")
                                .setMessage("确认删除此商品吗？")
                                .setConfirm("确定")
                                .setCancel("取消")
                                .setListener(new ShopDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        dialog.dismiss();
                                        //删除
                                        presenter.productDelete(id);
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        dialog.dismiss();
                                    }
                                }).show();
                        break;
                    // Draft deletion goes through its own presenter call after a warning that it
                    // cannot be undone.
                    case R.id.mb_delete_draft://删除草稿
                        new ShopDialog.Builder(GoodsLibraryActivity.this)
                                .setTitle("提示")
                                .setMessage("删除后草稿不可恢复，是否继续？")
                                .setConfirm("确定")
                                .setCancel("取消")
                                .setListener(new ShopDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        dialog.dismiss();
                                        //删除草稿
                                        presenter.draftDelete(id);
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        dialog.dismiss();
                                    }
                                }).show();
                        break;
                    case R.id.mb_copy://复制
                        presenter.CopyGoods(id);
                        break;
                    // Withdrawing a review also needs confirmation in a dialog.
                    case R.id.mb_revocation://撤销 审核
                        new ShopDialog.Builder(GoodsLibraryActivity.this)
                                .setTitle("提示")
                                .setMessage("确认撤回审核的引流商品吗？")
                                .setConfirm("确定")
                                .setCancel("取消")
                                .setListener(new ShopDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        dialog.dismiss();
                                        //撤回
                                        presenter.revocation(id);
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        dialog.dismiss();
                                    }
                                }).show();
                        break;
                    case R.id.mb_edit://编辑
                    case R.id.mb_edit2://编辑
                        // Type 2 opens the publish screen in edit mode for this id; a new product
                        // uses type 1.
                        Intent intent = new Intent(GoodsLibraryActivity.this, PublishGoodsActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("id", id);
                        intent.putExtra("state", SubStatus);
                        startActivity(intent);
                        break;
                    // Nothing opens here. The popup appears in libraryDetailSuccess, which reads
                    // type, so type must be set before the fetch.
                    case R.id.mb_drainage:
                        //提交特例审核
                        type = 0;
                        presenter.libraryDetail(id);
                        break;
                    // Type 1 makes the popup prefill the existing flow price, stock, order count
                    // and per-user limit.
                    case R.id.mb_update:
                        type = 1;
                        presenter.libraryDetail(id);
                        break;
                }
            }
        });

        //第一次进入初始化
        List<OrderTabBean> datas = new ArrayList<>();
        // Tabs start with no entries; their labels arrive in ProductTypeCountSuccess or
        // ProductTypeCountFail after onResume requests the counts.
        mineOrderTabAdapter = new MineOrderTabAdapter(datas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTablayout.setLayoutManager(linearLayoutManager);
        mTablayout.setAdapter(mineOrderTabAdapter);
        // Highlights the starting tab before any labels exist, so the choice from the intent is
        // kept when the data arrives.
        mineOrderTabAdapter.selectPos(tabPos);
        // The item adapter gets the id of the tab at tabPos, so position 0 gives 1.
        adapter.selectState(SubStatus);

        //搜索
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text becomes the keyword and shows the clear icon; an empty box
                // resets keyword to "".
                if (editable != null && !editable.toString().equals("")) {
                    empty.setVisibility(View.VISIBLE);
                    keyword = editable.toString();
                } else {
                    keyword = "";
                    empty.setVisibility(View.GONE);
                }
                // Every edit restarts from page 1, so each keystroke sends a fresh list request.
                mPageNum = 1;
                presenter.libraryGoods(SubStatus, keyword, "", "", mPageNum);
            }
        });

        // 滑动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive only for downward scrolling; upward or zero movement hides the
                // button.
                if (dy > 0) {
                    mReturnTopImage.setVisibility(View.VISIBLE);
                } else {
                    mReturnTopImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    @OnClick({R.id.toolbarBack,
            R.id.btn_publish2,
            R.id.empty,
            R.id.return_top_image})
    public void onViewClicked(View view) {
        // Repeated quick taps on the same view are dropped before any case runs.
        if (SingleClickUtil.isFastClick(view))
            return;
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.empty://清空搜索
                // Clearing the text also fires afterTextChanged, which resets keyword to "" and
                // sends its own page-1 request before the one below.
                mSearchEt.setText("");
                empty.setVisibility(View.GONE);
                mPageNum = 1;
                presenter.libraryGoods(SubStatus, keyword, "", "", mPageNum);
                break;
            case R.id.btn_publish2://发布商品
                Intent intent = new Intent(this, PublishGoodsActivity.class);
                // Type 1 opens the publish screen for a new product.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.return_top_image://返回顶部
                mRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPageNum = 1;
        presenter.libraryGoods(SubStatus, keyword, "", "", mPageNum);
        presenter.ProductTypeCount();
    }

    @Override
    public void refresh() {
        // Pull to refresh resets to page 1 and also refreshes the tab counts.
        super.refresh();
        mPageNum = 1;
        presenter.libraryGoods(SubStatus, keyword, "", "", mPageNum);
        presenter.ProductTypeCount();
    }

    @Override
    public void loadMore() {
        super.loadMore();
        presenter.libraryGoods(SubStatus, keyword, "", "", mPageNum);
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * Builds the spec rows shown in the popup. A single-spec product becomes one row from
     * product-level fields, with its productId as the row id. A multi-spec product gives one row
     * per sku, copying that sku's id. Flow price, flow stock and origin order count are copied
     * only when type is 1, so type 0 starts with the row defaults.
     */
    private void showOptionsPopupWindow(Product libraryGood, int type) {
        List<Product.Skus> group = new ArrayList<>();
        if (!libraryGood.isMulti()) {
            Product.Skus skus = new Product.Skus();
            skus.setId(libraryGood.getProductId());
            skus.setSkuPrice(libraryGood.getPrice());
            skus.setSkuDescribe(libraryGood.getTitle());
            skus.setSkuOldPrice(libraryGood.getOldPrice());
            skus.setShowImage(libraryGood.getMainImage());
            if (type == 1) {
                skus.setFlowPrice(libraryGood.getFlowPrice());
                skus.setFlowSkuStockQuantity(libraryGood.getFlowStockQuantity());
                skus.setOriginOrderCount(libraryGood.getOriginOrderCount());
            }
            group.add(skus);
        } else {
            // A null or empty sku list leaves group empty, and the submit button then does
            // nothing.
            if (libraryGood != null && libraryGood.getSkus() != null && libraryGood.getSkus().size() > 0) {
                for (int i = 0; i < libraryGood.getSkus().size(); i++) {
                    Product.Skus skus = new Product.Skus();
                    skus.setSkuPrice(libraryGood.getSkus().get(i).getSkuPrice());
                    skus.setSkuDescribe(libraryGood.getSkus().get(i).getSkuDescribe());
                    skus.setSkuOldPrice(libraryGood.getSkus().get(i).getSkuOldPrice());
                    skus.setShowImage(libraryGood.getSkus().get(i).getShowImage());
                    skus.setId(libraryGood.getSkus().get(i).getId());
                    if (type == 1) {
                        skus.setFlowPrice(libraryGood.getSkus().get(i).getSkuFlowPrice());
                        skus.setFlowSkuStockQuantity(libraryGood.getSkus().get(i).getFlowSkuStockQuantity());
                        skus.setOriginOrderCount(libraryGood.getSkus().get(i).getOriginOrderCount());
                    }
                    group.add(skus);
                }
            }
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_drainage, null);
        RecyclerView rvDrainage = contentView.findViewById(R.id.rv_drainage);
        ImageView close = contentView.findViewById(R.id.close);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        // The title reads "spec" for one row and "multi-spec" otherwise.
        if (!libraryGood.isMulti()) {
            tvTitle.setText("规格");
        } else {
            tvTitle.setText("多规格");
        }
        AppCompatEditText tv_limited = contentView.findViewById(R.id.tv_limited);
        // Rejects any insertion at the start of the field that begins with '0', so the limit
        // cannot start with a zero. Typing "0" into an empty field or pasting "05" at the front is
        // dropped, while typing "10" is kept.
        tv_limited.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                if (i2 == 0 && charSequence.length() > 0) {
                    if (Character.isDigit(charSequence.charAt(0)) && charSequence.charAt(0) == '0') {
                        return "";
                    }
                }
                return null;
            }
        }});
        // In update mode the per-user limit is prefilled unless it equals 9999; in that case the
        // field stays empty.
        if (type == 1) {
            if (libraryGood.getEveryoneChangeCount() != 9999) {
                tv_limited.setText("" + libraryGood.getEveryoneChangeCount());
            }
        }
        MaterialButton btn_submit = contentView.findViewById(R.id.btn_submit);
        rvDrainage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvDrainage.setAdapter(new DrainageAdapter(group));
        // Full width and only as tall as its content, anchored at the bottom further down.
        mOptionsPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the limit field can take keyboard input. Outside touches close the popup,
        // which needs the background drawable set next.
        mOptionsPopupWindow.setFocusable(true);
        mOptionsPopupWindow.setOutsideTouchable(true);
        mOptionsPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Every dismissal, including an outside tap, restores full window opacity.
        mOptionsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissOptionsPopupWindow();
                setBackgroundAlpha(GoodsLibraryActivity.this, 1.0f);
            }
        });
        // The close icon dismisses the popup and restores opacity in the same way.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOptionsPopupWindow();
                setBackgroundAlpha(GoodsLibraryActivity.this, 1.0f);
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rows are the objects given to DrainageAdapter, so the check reads their
                // values as they are now. Any row with zero flow stock or zero flow price shows a
                // toast and keeps the popup open.
                if (group != null && group.size() > 0) {
                    for (int i = 0; i < group.size(); i++) {
                        if (group.get(i).getFlowSkuStockQuantity() == 0 || group.get(i).getFlowPrice() == 0) {
                            toast("请完善规格信息");
                            return;
                        }
                    }
                    dismissOptionsPopupWindow();
                    setBackgroundAlpha(GoodsLibraryActivity.this, 1.0f);
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", id);
                    // isSet is false for a first submission (type 0) and true for an update (type
                    // 1).
                    map.put("isSet", type != 0);
                    // A single-spec product sends row 0's flow price and stock, with null
                    // skuPrice. A multi-spec product sends 0 for both and the whole row list as
                    // skuPrice.
                    map.put("flowPrice", !libraryGood.isMulti() ? group.get(0).getFlowPrice() : 0);
                    map.put("flowStockQuantity", !libraryGood.isMulti() ? group.get(0).getFlowSkuStockQuantity() : 0);
                    map.put("skuPrice", !libraryGood.isMulti() ? null : group);
                    // An empty limit field sends null; otherwise the digits are parsed to an int.
                    map.put("everyoneChangeCount", !TextUtils.isEmpty(tv_limited.getText().toString()) ? Integer.parseInt(tv_limited.getText().toString()) : null);
                    // Only a single-spec product sends an order count, taken from row 0;
                    // multi-spec sends an empty string.
                    map.put("originOrderCount", !libraryGood.isMulti() ? group.get(0).getOriginOrderCount() : "");
                    presenter.specailAudit(map);
                }
            }
        });
        // The popup sits at the bottom of the screen, and the activity window is dimmed to half
        // opacity behind it.
        mOptionsPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(GoodsLibraryActivity.this, 0.5f);
    }

    /**
     * 取消对话框
     */
    private void dismissOptionsPopupWindow() {
        // Returns early when no popup was built or it is already hidden, so callers need not check
        // first.
        if (mOptionsPopupWindow == null) return;
        if (!mOptionsPopupWindow.isShowing()) return;
        mOptionsPopupWindow.dismiss();
    }

    /**
     * Sets the window alpha. A value of exactly 1 clears the dim flag and any other value sets it;
     * for example, 0.5 while the popup is open and 1.0 after it closes.
     */
    private void setBackgroundAlpha(Activity activityNew, float bgAlpha) {
        WindowManager.LayoutParams lp = activityNew.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activityNew.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activityNew.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activityNew.getWindow().setAttributes(lp);
    }

    @Override
    public void libraryGoodsSuccess(List<Product> libraryGoods) {
        // Page 1 clears the old rows first, so a new search or tab never mixes with earlier
        // results; later pages append.
        if (mPageNum == 1)
            adapter.removeAll();
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_library_empty, adapter, libraryGoods);
        // When the list is empty, the empty layout's publish button opens the publish screen as a
        // new product (type 1).
        if (adapter.getEmptyView() != null) {
            MaterialButton btn_publish = adapter.getEmptyView().findViewById(R.id.btn_publish);
            btn_publish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //发布商品
                    Intent intent = new Intent(GoodsLibraryActivity.this, PublishGoodsActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            });
        }
        // The footer area is shown only while the list holds rows.
        if (adapter != null && adapter.getData().size() > 0)
            lin.setVisibility(View.VISIBLE);
        else
            lin.setVisibility(View.GONE);
    }

    @Override
    public void libraryGoodsFail(String msg) {
        toast(msg);
    }

    @Override
    public void productSuccess(String msg) {
        // After a successful action, refresh() reloads page 1 and the tab counts, so the list and
        // badges show the change.
        toast(msg);
        refresh();
    }

    @Override
    public void productFail(String msg) {
        toast(msg);
    }

    @Override
    public void libraryDetailSuccess(Product libraryDetail) {
        //提交特例审核
        showOptionsPopupWindow(libraryDetail, type);
    }

    @Override
    public void libraryDetailFail(String msg) {
        toast(msg);
    }

    @Override
    public void ProductTypeCountSuccess(ProductCount productCount) {
        List<OrderTabBean> datas = new ArrayList<>();
        // A count above zero is shown in brackets, e.g. a selling count of 5 gives "出售中(5)", while
        // 0 shows the bare label. Tab ids are 1, 3 and 4.
        datas.add(new OrderTabBean(productCount.getSellingCount() > 0 ? "出售中(" + productCount.getSellingCount() + ")" : "出售中", 1));
        datas.add(new OrderTabBean(productCount.getPendingListingCount() > 0 ? "待上架(" + productCount.getPendingListingCount() + ")" : "待上架", 3));
        datas.add(new OrderTabBean(productCount.getDraftingCount() > 0 ? "草稿中(" + productCount.getDraftingCount() + ")" : "草稿中", 4));
        mineOrderTabAdapter.setData(datas);
        // The listener is set again on every count result; a tab click sets the status id,
        // highlights the tab, resets to page 1, updates the row adapter and reloads.
        mineOrderTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SubStatus = mineOrderTabAdapter.getData().get(position).getId();
                mineOrderTabAdapter.selectPos(position);
                mPageNum = 1;
                GoodsLibraryActivity.this.adapter.selectState(SubStatus);
                presenter.libraryGoods(SubStatus, keyword, "", "", mPageNum);
            }
        });
    }

    @Override
    public void ProductTypeCountFail(String msg) {
        List<OrderTabBean> datas = new ArrayList<>();
        datas.add(new OrderTabBean("出售中", 1));
        datas.add(new OrderTabBean("待上架", 3));
        datas.add(new OrderTabBean("草稿中", 4));
        // On failure a new adapter with count-free labels replaces the old one, and the selection
        // returns to the tab last chosen.
        mineOrderTabAdapter = new MineOrderTabAdapter(datas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTablayout.setLayoutManager(linearLayoutManager);
        mTablayout.setAdapter(mineOrderTabAdapter);
        // Inverse of the mapping in initData: status 1 gives position 0, 3 gives 1, 4 gives 2.
        mineOrderTabAdapter.selectPos(SubStatus == 1 ? 0 : SubStatus - 2);
        adapter.selectState(SubStatus);

        // Same tab-click handling as in ProductTypeCountSuccess, attached to the new adapter
        // instance.
        mineOrderTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SubStatus = mineOrderTabAdapter.getData().get(position).getId();
                mineOrderTabAdapter.selectPos(position);
                mPageNum = 1;
                GoodsLibraryActivity.this.adapter.selectState(SubStatus);
                presenter.libraryGoods(SubStatus, keyword, "", "", mPageNum);
            }
        });
    }
}
