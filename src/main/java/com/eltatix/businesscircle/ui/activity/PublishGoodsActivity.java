/*
 * Screen for creating or editing a merchant product. It collects a title, main and detail images,
 * a category, a product group, an original and a sale price and a delivery mode, then either
 * submits them through the presenter or opens a local preview. The intent's type extra decides how
 * the screen starts: 0 loads only the category list, and any other value first loads an existing
 * product by productId and orderNo, fills the form, and then loads categories. Each batch of
 * picked images is uploaded at once with OkHttp. The server's returned paths are appended to the
 * comma-joined strings mainImageListResult and detailImageListResult, and submit and preview send
 * those strings; the LocalMedia lists only feed the image grids and the picker.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.http.AppUrlConfig;
import com.eltatix.businesscircle.http.upload.UploadUtil;
import com.eltatix.businesscircle.listener.OnItemClickListener;
import com.eltatix.businesscircle.model.GoodsCategoryModel;
import com.eltatix.businesscircle.model.GoodsDetailModel;
import com.eltatix.businesscircle.model.IndustryModel;
import com.eltatix.businesscircle.model.Logisticstemp;
import com.eltatix.businesscircle.module.contract.GoodsMangerContract;
import com.eltatix.businesscircle.module.presenter.GoodsMangerImple;
import com.eltatix.businesscircle.ui.adapter.DetailImageMultileAdapter;
import com.eltatix.businesscircle.ui.adapter.MainImageMultileAdapter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.PictureSelectorUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.util.XLog;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

public class PublishGoodsActivity extends BaseMvpActivity<GoodsMangerContract.IPresenter> implements GoodsMangerContract.IView {

    @BindView(R.id.toolbarBack)
    AppCompatImageView mToolbarBack;

    @BindView(R.id.toolbarTitle)
    AppCompatTextView mToolbarTitle;

    @BindView(R.id.toolbarRightTv)
    AppCompatTextView mToolbarRightTv;

    @BindView(R.id.MainImageRecyclerView)
    RecyclerView mMainImageRecyclerView;

    @BindView(R.id.DetailRecyclerView)
    RecyclerView mDetailRecyclerView;

    @BindView(R.id.productName)
    AppCompatEditText mProductName;

    @BindView(R.id.toShop)
    AppCompatCheckBox mToShop;

    @BindView(R.id.logistics)
    AppCompatCheckBox mLogistics;

    @BindView(R.id.originalPrice)
    AppCompatEditText mOriginalPrice;

    @BindView(R.id.commodityPrice)
    AppCompatEditText mCommodityPrice;

    @BindView(R.id.chooseCategory)
    TextView mChooseCategory;

    @BindView(R.id.chooseType)
    TextView chooseType;

    @BindView(R.id.preview_btn)
    MaterialButton mPreviewBtn;

    @BindView(R.id.submit_report_btn)
    MaterialButton mSubmitReportBtn;

    /**
     * Grid adapter for the main images; it is created in initData with a capacity of 6 and shares
     * the mainImageList instance with this activity.
     */
    private MainImageMultileAdapter mMainImageMultileAdapter;
    private DetailImageMultileAdapter mDetailImageMultileAdapter;

    /**
     * LocalMedia entries shown in the main grid and handed to the picker as already selected; it
     * grows only after an upload succeeds or when an existing product is loaded.
     */
    private List<LocalMedia> mainImageList = new ArrayList<>();
    /**
     * Holds the LocalMedia list from the most recent main-image pick; onActivityResult replaces it
     * with each result.
     */
    private List<LocalMedia> mainImageListR = new ArrayList<>();
    private List<LocalMedia> detailImageList = new ArrayList<>();
    private List<LocalMedia> detailImageListR = new ArrayList<>();

    /**
     * Comma-joined server paths of the main images, which is what gets submitted; an empty string
     * means no main image, and both submit and preview reject that.
     */
    private String mainImageListResult = "";
    private String detailImageListResult = "";

    /**
     * Index of the selected category in industryOneList, used to preselect the category picker;
     * getGoodsTypeListSuccess recomputes it from categoryId.
     */
    private int optionsItem1 = 0;
    private int optionsItem2 = 0;
    /**
     * Selected category id kept as a string; it is parsed to int when the form is submitted or
     * previewed, and an empty value blocks both.
     */
    private String categoryId = "";

    /**
     * Shared by the category and product-group pickers; each tap builds a new picker and stores it
     * here.
     */
    private OptionsPickerView industryPicker;
    /**
     * Category entries for the category picker, rebuilt by getGoodsTypeListSuccess.
     */
    private ArrayList<IndustryModel> industryOneList = new ArrayList<>();
    /**
     * Product-group entries for the type picker, rebuilt by getProduceGroupSuccess; each id is the
     * server key converted to a string.
     */
    private ArrayList<IndustryModel> industryOneList2 = new ArrayList<>();
    /**
     * Mode from the intent: 0 starts a new product; 0 and 2 both submit id 0, and any other value
     * submits productId.
     */
    private int type = 0;
    private int productId;
    /**
     * Selected product-group id; 0 counts as nothing selected when the label is restored.
     */
    private int typeId;
    private int subStatus;
    /**
     * Sent together with productId when an existing product is loaded.
     */
    private String orderNO;
    @Override
    protected GoodsMangerContract.IPresenter createPresenter() {
        return new GoodsMangerImple();
    }

    /**
     * Reads the launch extras. With no extras the fields keep their defaults, so type stays 0 and
     * the screen starts as a new product; a missing int key also reads as 0.
     */
    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbarTitle.setText("发布商品");
        if (getIntent().getExtras() != null){
            type = getIntent().getExtras().getInt("type");
            productId = getIntent().getExtras().getInt("productId");
            subStatus = getIntent().getExtras().getInt("subStatus");
            orderNO = getIntent().getExtras().getString("orderNo");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_goods;
    }

    /**
     * Data requests go first, then adapters and listeners are wired. For an edit, the category
     * list is requested only after the product details arrive, so categoryId is already set when
     * the category label is restored.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.getProduceGroup(6);

        if (type == 0){
            presenter.getGoodsType();
        }else {
            presenter.getGoodsDeatil(productId,orderNO);
        }

        // Both grids use three columns; the main grid takes up to 6 images and the detail grid up
        // to 9.
        mMainImageMultileAdapter = new MainImageMultileAdapter(this, mainImageList, 6, isAndroidQ());
        mMainImageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mMainImageRecyclerView.setAdapter(mMainImageMultileAdapter);

        mDetailImageMultileAdapter = new DetailImageMultileAdapter(this, detailImageList, 9, isAndroidQ());
        mDetailRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mDetailRecyclerView.setAdapter(mDetailImageMultileAdapter);

        // The two price watchers cap input at two decimal places.
        mOriginalPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: "12.345" has length 6 and the dot at index 2, so 6 - 1 - 2 = 3 > 2. The
                // text is cut to subSequence(0, 5) = "12.34" and the cursor moves to its end. That
                // setText fires the watcher again, but the text now has two decimals, so it stops.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        CharSequence temp = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        mOriginalPrice.setText(temp);
                        mOriginalPrice.setSelection(temp.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                } else {
                }
            }
        });
        // Same two-decimal cap as the original price field.
        mCommodityPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        CharSequence temp = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        mCommodityPrice.setText(temp);
                        mCommodityPrice.setSelection(temp.length());
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                } else {
                }
            }
        });

        // The two delivery boxes act as a radio pair. Checking one clears the other, and
        // unchecking the only checked box checks it again. When a box is cleared by its partner,
        // the partner is already checked as the listener runs, so nothing is re-checked.
        mLogistics.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){
                mToShop.setChecked(false);
            }else {
                if (!mToShop.isChecked()){
                    mLogistics.setChecked(true);
                }
            }
        });

        // Mirror of the logistics listener: checking pickup clears logistics, and pickup cannot be
        // cleared while logistics is unchecked.
        mToShop.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){
                mLogistics.setChecked(false);
            }else {
                if (!mLogistics.isChecked()){
                    mToShop.setChecked(true);
                }
            }
        });

        // Runs on its own thread because getImgCachePath blocks while Glide downloads. Entries
        // loaded from an existing product carry a remote URL as their compress path, so each is
        // swapped for a local cache file path before the picker sees it. Any other compressed
        // entry gets its compress path as its path.
        Runnable mainRunnable = new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < mainImageList.size(); i++) {
                    LocalMedia localMedia = mainImageList.get(i);
                    if (localMedia.isCompressed()){
                        if (localMedia.getCompressPath().contains("http") || localMedia.getCompressPath().contains("https")){
                            mainImageList.get(i).setPath(getImgCachePath(localMedia.getCompressPath()));
                        }else {
                            mainImageList.get(i).setPath(localMedia.getCompressPath());
                        }
                    }
                }

                // 进入相册
                PictureSelectorUtil.ofImage(PublishGoodsActivity.this, 6 - mMainImageMultileAdapter.getItemCount() + 1, mainImageList, false, CommonTools.CHOOSE_REQUEST_MAIN);
            }
        };


        // Same preparation as mainRunnable for the detail list, with a capacity of 9.
        Runnable detailRunnable = new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < detailImageList.size(); i++) {
                    LocalMedia localMedia = detailImageList.get(i);
                    if (localMedia.isCompressed()){
                        if (localMedia.getCompressPath().contains("http") || localMedia.getCompressPath().contains("https")){
                            detailImageList.get(i).setPath(getImgCachePath(localMedia.getCompressPath()));
                        }else {
                            detailImageList.get(i).setPath(localMedia.getCompressPath());
                        }
                    }
                }

                // 进入相册
                PictureSelectorUtil.ofImage(PublishGoodsActivity.this, 9 - mDetailImageMultileAdapter.getItemCount() + 1, detailImageList, false, CommonTools.CHOOSE_REQUEST_DETAIL);
            }
        };


        // Sub-view clicks in the main grid: the add tile opens the picker on a worker thread, the
        // delete icon drops one image, and tapping an image previews the list.
        mMainImageMultileAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {

            }

            @Override
            public void onItemSubClickListener(View view, int position) {
                super.onItemSubClickListener(view, position);
                switch (view.getId()) {
                    case R.id.addLayout:

                        new Thread(mainRunnable).start();
                        break;

                    // The image is removed from the grid, and the joined path string is rebuilt
                    // without the entry at the same position. Example: "a,b,c" with position 1
                    // becomes "a,c". When the string is empty, split gives one empty element, so
                    // deleting position 0 leaves it empty.
                    case R.id.deleteImage:
                        mMainImageMultileAdapter.removeItem(position);
                        String[] images = mainImageListResult.split(",");
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < images.length; i++) {
                            if (i != position) {
                                if (stringBuffer.length() > 0) {
                                    stringBuffer.append("," + images[i]);

                                } else {
                                    stringBuffer.append(images[i]);
                                }
                            }
                        }
                        mainImageListResult = stringBuffer.toString();
                        break;
                    case R.id.imageView:
                        // Opens the full-screen preview at the tapped position over the current
                        // main list.
                        PictureSelectorUtil.previewPictures(PublishGoodsActivity.this, position, mainImageList);
                        break;
                }
            }
        });

        // Same add, delete and preview handling for the detail grid and detailImageListResult.
        mDetailImageMultileAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {

            }

            @Override
            public void onItemSubClickListener(View view, int position) {
                super.onItemSubClickListener(view, position);
                switch (view.getId()) {
                    case R.id.addLayout:

                        new Thread(detailRunnable).start();
                        break;

                    // Example: "p,q" with position 0 becomes "q".
                    case R.id.deleteImage:
                        mDetailImageMultileAdapter.removeItem(position);
                        String[] images = detailImageListResult.split(",");
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < images.length; i++) {
                            if (i != position) {
                                if (stringBuffer.length() > 0) {
                                    stringBuffer.append("," + images[i]);

                                } else {
                                    stringBuffer.append(images[i]);
                                }
                            }
                        }
                        detailImageListResult = stringBuffer.toString();

                        break;
                    case R.id.imageView:
                        PictureSelectorUtil.previewPictures(PublishGoodsActivity.this, position, detailImageList);
                        break;
                }
            }
        });

        // Leaves the screen without saving.
        mToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Builds a single-column picker over industryOneList each time, preselecting optionsItem1.
        // On confirm, only the first-column index is used; it sets the label, categoryId and the
        // remembered index.
        mChooseCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                industryPicker = new OptionsPickerBuilder(PublishGoodsActivity.this, (options1, option2, options3, view) -> {
                    mChooseCategory.setText(industryOneList.get(options1).getName());
                    categoryId = industryOneList.get(options1).getId();
                    optionsItem1 = options1;
                })
                        .setTitleText(getString(R.string.advert_master_add_15))
                        .setTitleSize(15)
                        .setSubCalSize(15)
                        .setTitleColor(Color.parseColor("#FFA2A2A2"))
                        .setCancelColor(Color.parseColor("#FFA2A2A2"))
                        .setSubmitColor(Color.parseColor("#FFCDB375"))
                        .setContentTextSize(14)
                        .setLineSpacingMultiplier(3f)
                        .setSelectOptions(optionsItem1)
                        .isDialog(false)
                        .isRestoreItem(true)
                        .isAlphaGradient(true)
                        .build();
                industryPicker.setPicker(industryOneList);
                industryPicker.show();
            }
        });


        // Same single-column picker over the product groups. The chosen id string came from
        // String.valueOf of an int key, so parsing it back gives typeId.
        chooseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                industryPicker = new OptionsPickerBuilder(PublishGoodsActivity.this, (options1, option2, options3, view) -> {
                    chooseType.setText(industryOneList2.get(options1).getName());
                    typeId = Integer.parseInt(industryOneList2.get(options1).getId());
                    optionsItem2 = options1;
                })
                        .setTitleText("商品类型")
                        .setTitleSize(15)
                        .setSubCalSize(15)
                        .setTitleColor(Color.parseColor("#FFA2A2A2"))
                        .setCancelColor(Color.parseColor("#FFA2A2A2"))
                        .setSubmitColor(Color.parseColor("#FFCDB375"))
                        .setContentTextSize(14)
                        .setLineSpacingMultiplier(3f)
                        .setSelectOptions(optionsItem2)
                        .isDialog(false)
                        .isRestoreItem(true)
                        .isAlphaGradient(true)
                        .build();
                industryPicker.setPicker(industryOneList2);
                industryPicker.show();
            }
        });

        // The checks run in order and the first one that fails shows a toast and stops. Only then
        // is the request map built and passed to presenter.addProduct; addProductSuccess closes
        // the screen.
        mSubmitReportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(mProductName.getText().toString())) {
                    toast("请输入商品名称");
                    return;
                }

                // Checks the uploaded path string, not the grid, so images still uploading or
                // failed uploads do not count.
                if (mainImageListResult.length() <= 0) {
                    toast("请添加商品主图");
                    return;
                }

                if (detailImageListResult.length() <= 0) {
                    toast("请添加商品详情");
                    return;
                }
                if (TextUtils.isEmpty(categoryId)) {
                    toast("请选择商品分类");
                    return;
                }

                // The type is checked through the label text, which is set only by the type picker
                // or a restore.
                if (TextUtils.isEmpty(chooseType.getText().toString())) {
                    toast("请选择商品类型");
                    return;
                }

                if (TextUtils.isEmpty(mOriginalPrice.getText().toString())) {
                    toast("请输入商品原价");
                    return;
                }

                if (TextUtils.isEmpty(mCommodityPrice.getText().toString())) {
                    toast("请输入商品售价");
                    return;
                }

                if (!mToShop.isChecked() && !mLogistics.isChecked()) {
                    toast("请选择配送方式");
                    return;
                }

                // Example: with type 2, id is 0 even when a productId was passed in, so the
                // product is sent as new; with type 1, the passed productId is sent.
                HashMap<String, Object> map = new HashMap<>();
                if (type == 0 || type == 2){
                    map.put("id",0);
                }else {
                    map.put("id",productId);
                }
                map.put("title", mProductName.getText().toString());
                map.put("mainImage", mainImageListResult);
                map.put("detailImages", detailImageListResult);
                map.put("categoryId", Integer.parseInt(categoryId));
                // Prices are sent as doubles; text such as "." passes the empty check but fails
                // parsing and gets its own toast here.
                try {
                    map.put("oldPrice", Double.parseDouble(mOriginalPrice.getText().toString()));
                    map.put("price", Double.parseDouble(mCommodityPrice.getText().toString()));
                } catch (NumberFormatException e) {
                    toast("请输入正确的价格");
                    return;
                }
                // Exactly one of these flags is true after the checks above, because of the
                // radio-pair listeners.
                map.put("transport_IsDelivery", mLogistics.isChecked());
                map.put("transport_IsPickUp", mToShop.isChecked());
                map.put("productGroupId", typeId);

                presenter.addProduct(map);
            }
        });

        // Runs the same checks as submit but sends nothing to the server. It fills a
        // GoodsDetailModel from the form and opens GoodsDetailActivity to show it.
        mPreviewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(mProductName.getText().toString())) {
                    toast("请输入商品名称");
                    return;
                }

                if (mainImageListResult.length() <= 0) {
                    toast("请添加商品主图");
                    return;
                }

                if (detailImageListResult.length() <= 0) {
                    toast("请添加商品详情");
                    return;
                }
                if (TextUtils.isEmpty(categoryId)) {
                    toast("请选择商品分类");
                    return;
                }

                if (TextUtils.isEmpty(chooseType.getText().toString())) {
                    toast("请选择商品类型");
                    return;
                }

                if (TextUtils.isEmpty(mOriginalPrice.getText().toString())) {
                    toast("请输入商品原价");
                    return;
                }

                if (TextUtils.isEmpty(mCommodityPrice.getText().toString())) {
                    toast("请输入商品售价");
                    return;
                }

                if (!mToShop.isChecked() && !mLogistics.isChecked()) {
                    toast("请选择配送方式");
                    return;
                }

                GoodsDetailModel goodsDetailModel = new GoodsDetailModel();
                if (type == 0 || type == 2){
                    goodsDetailModel.setProductId(0);
                }else {
                    goodsDetailModel.setProductId(productId);
                }
                goodsDetailModel.setTitle(mProductName.getText().toString());
                goodsDetailModel.setMainImage(mainImageListResult);
                // The main-image string fills both the main image and the slideshow. The prices
                // stay as the raw field text, and the group name comes from the picker label.
                goodsDetailModel.setSlideshow(mainImageListResult);
                goodsDetailModel.setDetailImages(detailImageListResult);
                goodsDetailModel.setCategoryId(Integer.parseInt(categoryId));
                goodsDetailModel.setOldPrice(mOriginalPrice.getText().toString());
                goodsDetailModel.setPrice(mCommodityPrice.getText().toString());
                goodsDetailModel.setTransport_IsDelivery(mLogistics.isChecked());
                goodsDetailModel.setTransport_IsPickUp(mToShop.isChecked());
                goodsDetailModel.setProductGroupId(typeId);
                goodsDetailModel.setProductGroupName(chooseType.getText().toString());
                goodsDetailModel.setType(1);

                JumpUtil.goDetailActivity(PublishGoodsActivity.this, GoodsDetailActivity.class,goodsDetailModel);
            }
        });

    }

    /**
     * Fills the form from an existing product. The main images come from the slideshow string, and
     * each server path gets a fixed image host prefix to form a URL. Entries are marked compressed
     * with that URL as the compress path, so the picker runnables download them before reopening
     * the picker. The category request is made last, so its callback finds categoryId set.
     */
    @Override
    public void getGoodsDeatilSuccess(GoodsDetailModel goodsDetailModel) {

        mProductName.setText(goodsDetailModel.getTitle());
        // The loaded strings become the starting joined paths, so new uploads append to them and
        // deletes remove from them.
        mainImageListResult = goodsDetailModel.getSlideshow();
        String[] mainImagePaths = goodsDetailModel.getSlideshow().split("\\,");
        for (int i = 0; i < mainImagePaths.length; i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setCompressed(true);
            localMedia.setCompressPath("https://images.example" + mainImagePaths[i]);
            localMedia.setPath("https://images.example" + mainImagePaths[i]);
            mainImageList.add(localMedia);
        }
        mMainImageMultileAdapter.setList(mainImageList);

        detailImageListResult = goodsDetailModel.getDetailImages();
        String[] pathArr = goodsDetailModel.getDetailImages().split("\\,");
        for (int j = 0; j < pathArr.length; j++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setCompressed(true);
            localMedia.setCompressPath("https://images.example" + pathArr[j]);
            localMedia.setPath("https://images.example" + pathArr[j]);
            detailImageList.add(localMedia);
        }
        mDetailImageMultileAdapter.setList(detailImageList);

        // The product-group label is restored here only if the group list has already arrived;
        // otherwise getProduceGroupSuccess restores it from typeId.
        categoryId = String.valueOf(goodsDetailModel.getCategoryId());
        typeId = goodsDetailModel.getProductGroupId();
        for (int k = 0; k < industryOneList2.size(); k++) {
            if (typeId != 0 && String.valueOf(typeId).equals(industryOneList2.get(k).getId())) {
                optionsItem2 = k;
                chooseType.setText(industryOneList2.get(k).getName());
            }
        }
        mOriginalPrice.setText(goodsDetailModel.getOldPrice());
        mCommodityPrice.setText(goodsDetailModel.getPrice());
        // Setting both boxes fires the radio-pair listeners, so the second call decides the final
        // state when both flags are set.
        mLogistics.setChecked(goodsDetailModel.isTransport_IsDelivery());
        mToShop.setChecked(goodsDetailModel.isTransport_IsPickUp());

        presenter.getGoodsType();
    }

    /**
     * Blocks until Glide has fetched the URL into its disk cache and returns that file's absolute
     * path. Any failure is reported by a toast and returns an empty string. Because it blocks, it
     * is called only from the picker runnables on their own threads.
     */
    private String getImgCachePath(String path) {
        String savePath = "";
        FutureTarget<File> target = Glide.with(getBaseContext())
                .load(path)
                .downloadOnly(160, 160);
        try {
            File file = target.get();
            savePath = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            toast(e.getMessage());
        }
        return savePath;

    }

    @Override
    public void getGoodsDeatilFailed(String errorMsg) {
        toast(errorMsg);
    }

    /**
     * Turns each key/value pair into a picker entry and records the index whose key equals typeId.
     * Example: keys [3, 5, 8] with typeId 5 give optionsItem2 = 1 and the label for key 5. If no
     * key matches, optionsItem2 keeps its previous value, which is 0 by default.
     */
    @Override
    public void getProduceGroupSuccess(List<Logisticstemp> datas) {
        industryOneList2.clear();
        for (int i = 0; i < datas.size(); i++) {
            IndustryModel industryModel = new IndustryModel();
            industryModel.setId(String.valueOf(datas.get(i).getKey()));
            industryModel.setName(datas.get(i).getValue());
            industryOneList2.add(industryModel);

            if (typeId == datas.get(i).getKey()){
                optionsItem2 = i;
            }
        }

        if (typeId != 0){
            chooseType.setText(industryOneList2.get(optionsItem2).getName());
        }
    }

    @Override
    public void getProduceGroupFail(String errorMsg) {
        toast(errorMsg);
    }

    /**
     * Shows the server's message and closes the screen.
     */
    @Override
    public void addProductSuccess(String result) {
        toast(result);
        finish();
    }

    @Override
    public void addProductFailed(String errorMsg) {
        toast(errorMsg);
    }

    /**
     * Rebuilds the category entries and finds the index of categoryId, comparing
     * case-insensitively. The label is set only when a category id is already known, as after
     * loading an existing product.
     */
    @Override
    public void getGoodsTypeListSuccess(List<GoodsCategoryModel> categoryModels) {

        industryOneList.clear();
        for (int i = 0; i < categoryModels.size(); i++) {
            IndustryModel industryModel = new IndustryModel();
            industryModel.setId(categoryModels.get(i).getId());
            industryModel.setName(categoryModels.get(i).getName());
            industryOneList.add(industryModel);

            if (!TextUtils.isEmpty(categoryId) && categoryId.equalsIgnoreCase(categoryModels.get(i).getId())){
                optionsItem1 = i;
            }
        }

        // If categoryId matches no entry, optionsItem1 keeps its previous value and that entry's
        // name is shown.
        if (!TextUtils.isEmpty(categoryId)){
            mChooseCategory.setText(industryOneList.get(optionsItem1).getName());
        }


    }

    @Override
    public void getGoodsTypeListFailed(String errorMsg) {
        toast(errorMsg);
    }


    /**
     * The presenter toggles the shared loading dialog through these two methods.
     */
    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * Cancelled or failed picks are ignored. CHOOSE_REQUEST_MAIN fills the main images and
     * CHOOSE_REQUEST_DETAIL the detail images, matching the request codes passed to the picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case CommonTools.CHOOSE_REQUEST_MAIN:
                mainImageListR.clear();
                // The picked list is copied because the upload callback runs later; the UI thread
                // then adds exactly this batch to the grid.
                mainImageListR = PictureSelectorUtil.forResult(data);
                final List<LocalMedia> pickedMainImages = new ArrayList<>(mainImageListR);
                List<MultipartBody.Part> mainImageUrlList = new ArrayList<>();
                List<File> mainImageFileList = new ArrayList<>();

                // 创建RequestBody
                MultipartBody.Builder mainBuilder = new MultipartBody.Builder();
                mainBuilder.setType(MultipartBody.FORM);
                // The upload path is the Android Q sandbox copy when isAndroidQ() is true,
                // otherwise the compressed file if there is one, otherwise the original path.
                for (LocalMedia cutMedia : mainImageListR) {
                    String path ;
                    if (isAndroidQ()) {
                        path = cutMedia.getAndroidQToPath();

                    } else if (cutMedia.isCompressed()) {
                        path = cutMedia.getCompressPath();

                    } else {
                        path = cutMedia.getPath();
                    }
                    MultipartBody.Part uploadUrl = UploadUtil.uploadImage(path);
                    mainImageUrlList.add(uploadUrl); //收集url
                    mainImageFileList.add(new File(path));
                }
                mainBuilder.addFormDataPart("file", mainImageFileList.toString());
                // 创建请求
                String url = AppUrlConfig.at("https://uploads.example/upload/merchant/multi?merchantId=") + UserInfoUtil.getInstance().getMechantId();
                // A new client is built for each pick, with 10-second connect, read and write
                // timeouts.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(10L, TimeUnit.SECONDS)//设置连接超时时间
                        .readTimeout(10L, TimeUnit.SECONDS)//设置读取超时时间
                        .writeTimeout(10L, TimeUnit.SECONDS)//设置写入超时时间
                        .build();
                // 创建RequestBody
                for (File file : mainImageFileList) {
                    mainBuilder.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream")
                            , file));
                }
                RequestBody body = mainBuilder.build();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url);
                requestBuilder.post(body);
                Call call = client.newCall(requestBuilder.build());

                // The call runs asynchronously and its callbacks run on an OkHttp thread, so every
                // toast and grid update goes through runOnUiThread.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(() -> toast("图片上传失败"));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is parsed as a JSON array of stored paths and joined with
                        // commas. Example: ["/a.jpg","/b.jpg"] becomes "/a.jpg,/b.jpg". If the
                        // body is not an array, it shows a toast and returns, and neither the
                        // string nor the grid changes.
                        String resultJson = response.body().string();
                        StringBuffer stringBuffer = new StringBuffer();
                        try {
                            JSONArray jsonArray = new JSONArray(resultJson);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                if (stringBuffer.length() > 0) {
                                    stringBuffer.append("," + jsonArray.get(i));

                                } else {
                                    stringBuffer.append(jsonArray.get(i));
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            runOnUiThread(() -> toast("图片上传失败"));
                            return;
                        }

                        // New paths are appended after the earlier ones. Example: "/x.jpg" plus
                        // "/a.jpg,/b.jpg" gives "/x.jpg,/a.jpg,/b.jpg".
                        if (mainImageListResult.length() > 0) {
                            mainImageListResult = mainImageListResult + "," + stringBuffer.toString();

                        } else {
                            mainImageListResult = stringBuffer.toString();
                        }
                        XLog.d(resultJson + "上传图片");
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                // The grid gets the picked images only after a parsed response,
                                // the same moment their paths are appended. A failed upload
                                // therefore shows neither the images nor their paths.
                                mainImageList.addAll(pickedMainImages);
                                if (mainImageList.size() > 0) {
                                    mMainImageMultileAdapter.setList(mainImageList);
                                }
                            }
                        });
                    }
                });

                break;
            // Mirrors case CHOOSE_REQUEST_MAIN for the detail images and detailImageListResult.
            case CommonTools.CHOOSE_REQUEST_DETAIL:

                // Unlike the main case, the previous list is not cleared first; it is simply
                // replaced by the new result.
                detailImageListR = PictureSelectorUtil.forResult(data);
                final List<LocalMedia> pickedDetailImages = new ArrayList<>(detailImageListR);
                List<MultipartBody.Part> detailImageUrlList = new ArrayList<>();
                List<File> detailImageFileList = new ArrayList<>();

                // 创建RequestBody
                MultipartBody.Builder detailBuilder = new MultipartBody.Builder();
                detailBuilder.setType(MultipartBody.FORM);
                for (LocalMedia cutMedia : detailImageListR) {
                    String path;
                    if (isAndroidQ()) {
                        path = cutMedia.getAndroidQToPath();

                    } else if (cutMedia.isCompressed()) {
                        path = cutMedia.getCompressPath();

                    } else {
                        path = cutMedia.getPath();
                    }
                    MultipartBody.Part uploadUrl = UploadUtil.uploadImage(path);
                    detailImageUrlList.add(uploadUrl); //收集url

                    detailImageFileList.add(new File(path));
                }
                detailBuilder.addFormDataPart("file", detailImageFileList.toString());
                // 创建请求
                String detailUrl = AppUrlConfig.at("https://uploads.example/upload/merchant/multi?merchantId=") + UserInfoUtil.getInstance().getMechantId();
                OkHttpClient detailClient = new OkHttpClient.Builder()
                        .connectTimeout(10L, TimeUnit.SECONDS)//设置连接超时时间
                        .readTimeout(10L, TimeUnit.SECONDS)//设置读取超时时间
                        .writeTimeout(10L, TimeUnit.SECONDS)//设置写入超时时间
                        .build();
                // 创建RequestBody
                for (File file : detailImageFileList) {
                    detailBuilder.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream")
                            , file));
                }
                RequestBody detailBody = detailBuilder.build();
                Request.Builder detailRequestBuilder = new Request.Builder();
                detailRequestBuilder.url(detailUrl);
                detailRequestBuilder.post(detailBody);
                Call detailCall = detailClient.newCall(detailRequestBuilder.build());

                detailCall.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(() -> toast("图片上传失败"));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Same JSON-array join as the main upload; a parse failure leaves
                        // detailImageListResult and the detail grid unchanged.
                        String resultJson = response.body().string();
                        StringBuffer stringBuffer = new StringBuffer();
                        try {
                            JSONArray jsonArray = new JSONArray(resultJson);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                if (stringBuffer.length() > 0) {
                                    stringBuffer.append("," + jsonArray.get(i));

                                } else {
                                    stringBuffer.append(jsonArray.get(i));
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            runOnUiThread(() -> toast("图片上传失败"));
                            return;
                        }
                        if (detailImageListResult.length() > 0) {
                            detailImageListResult = detailImageListResult + "," + stringBuffer.toString();

                        } else {
                            detailImageListResult = stringBuffer.toString();
                        }

                        // The detail grid grows by this batch only here, after its paths have been
                        // appended to detailImageListResult.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                detailImageList.addAll(pickedDetailImages);
                                if (detailImageList.size() > 0) {
                                    mDetailImageMultileAdapter.setList(detailImageList);
                                }
                            }
                        });
                    }
                });
                break;

        }
    }
}
