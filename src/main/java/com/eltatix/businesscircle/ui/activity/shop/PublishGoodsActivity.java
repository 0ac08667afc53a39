/*
 * Builds the screen for creating or editing a shop product, then sends it through the presenter as
 * a library entry, a listed product or a draft. initData reads type, id and state from the intent,
 * asks for categories and, for type 2, the stored record, which libraryDetailSuccess writes into
 * the form; onResume reloads shipping templates and product groups each time. Picked images go up
 * to the upload service by OkHttp, and the returned addresses are kept as compressPath in
 * mainImageList, mainImageList2 or a spec row's showImage, where publishGoods reads them. The
 * price fields share one watcher steered by whoHasFocus; mOptionsPopupWindow holds the one bottom
 * popup used to choose category, template or product group; empty() must return true before a
 * library entry or a listed product is sent, while drafts skip it.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.http.AppUrlConfig;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.http.upload.UploadUtil;
import com.eltatix.businesscircle.listener.OnItemClickListener;
import com.eltatix.businesscircle.model.Category;
import com.eltatix.businesscircle.model.Logisticstemp;
import com.eltatix.businesscircle.model.Product;
import com.eltatix.businesscircle.module.contract.PublishGoodsContract;
import com.eltatix.businesscircle.module.presenter.PublishGoodsPresenterImple;
import com.eltatix.businesscircle.ui.adapter.CategoryTwoAdapter;
import com.eltatix.businesscircle.ui.adapter.GoodsTypeAdapter;
import com.eltatix.businesscircle.ui.adapter.MoreSpecAddViewAddapter;
import com.eltatix.businesscircle.ui.adapter.PublishPicAdapter;
import com.eltatix.businesscircle.ui.adapter.TempAdapter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.PictureSelectorUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.util.XLog;
import com.eltatix.businesscircle.widget.SwitchButton;
import com.eltatix.businesscircle.widget.dialog.ShopDialog;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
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

/**
 * Acts as the IView for PublishGoodsContract and as focus listener for the three price fields. The
 * presenter from createPresenter does the network calls, and its callbacks below write the results
 * into fields that the popups, validation and publishGoods later read.
 */
public class PublishGoodsActivity extends BaseMvpActivity<PublishGoodsContract.IPresenter> implements PublishGoodsContract.IView, View.OnFocusChangeListener {

    //顶部状态栏
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightImg)
    AppCompatImageView toolbarRightImg;
    /**
     * The single popup reference shared by both popup builders; each builder dismisses the
     * previous popup before replacing this field.
     */
    private PopupWindow mOptionsPopupWindow;
    /**
     * Shows the main image count as HTML, with the count coloured and a fixed maximum of 5.
     */
    @BindView(R.id.tv_imgnum)
    AppCompatTextView tv_imgnum;
    @BindView(R.id.pic_rv)
    RecyclerView pic_rv;
    /**
     * Grid of main images backed by mainImageList with a cap of 5; uploads and
     * libraryDetailSuccess refresh it through setList.
     */
    private PublishPicAdapter publishPicAdapter;
    /**
     * Shows the detail image count out of 20, in the same HTML form as tv_imgnum.
     */
    @BindView(R.id.tv_detailnum)
    AppCompatTextView tv_detailnum;

    @BindView(R.id.pic_detail_rv)
    RecyclerView pic_detail_rv;
    /**
     * Grid of detail images backed by mainImageList2 with a cap of 20.
     */
    private PublishPicAdapter publishPicAdapter2;
    @BindView(R.id.inputEt)
    AppCompatEditText inputEt;
    @BindView(R.id.tv_goodstype)
    AppCompatTextView tv_goodstype;
    @BindView(R.id.tv_goodtype)
    AppCompatTextView tv_goodtype;

    //选择单多规格项
    @BindView(R.id.lin_more)
    LinearLayout lin_more;
    @BindView(R.id.lin_single)
    LinearLayout lin_single;
    //添加规格项
    @BindView(R.id.lin_addspec)
    LinearLayout lin_addspec;
    /**
     * Spec row adapter built on listAddV; libraryDetailSuccess and the add button hand it a list
     * through setAddView.
     */
    MoreSpecAddViewAddapter adapter;
    @BindView(R.id.recy_add_view)
    RecyclerView recy_add_view;

    @BindView(R.id.btn_publish)
    MaterialButton btn_publish;
    @BindView(R.id.btn_index)
    MaterialButton btn_index;
    @BindView(R.id.lin_save)
    LinearLayout lin_save;

    /**
     * single_spec and more_spec act as a radio pair: onViewClicked draws the checked and unchecked
     * icons by hand and records the choice in flag.
     */
    @BindView(R.id.single_spec)
    AppCompatCheckBox single_spec;
    @BindView(R.id.more_spec)
    AppCompatCheckBox more_spec;
    /**
     * Original, sale and purchase price fields hold text with the currency sign from heightUnit in
     * front; publishGoods strips it before parsing.
     */
    @BindView(R.id.et_oprice)
    AppCompatEditText et_oprice;
    @BindView(R.id.et_sprice)
    AppCompatEditText et_sprice;
    @BindView(R.id.et_inventory)
    AppCompatEditText et_inventory;
    @BindView(R.id.et_cprice)
    AppCompatEditText et_cprice;
    /**
     * Minimum order quantity field; the filter set in initData refuses a leading zero.
     */
    @BindView(R.id.et_minnum)
    AppCompatEditText et_minnum;

    /**
     * Pickup switch, sent as transport_IsPickUp; empty() requires it or the delivery switch to be
     * on.
     */
    @BindView(R.id.push_message_switch)
    SwitchButton push_message_switch;
    /**
     * Delivery switch, sent as transport_IsDelivery; when on, lin_logisic with the template
     * chooser is shown.
     */
    @BindView(R.id.logics_switch)
    SwitchButton logics_switch;
    @BindView(R.id.tv_choosetemp)
    AppCompatTextView tv_choosetemp;
    @BindView(R.id.lin_logisic)
    LinearLayout lin_logisic;
    @BindView(R.id.lin_goodtype)
    LinearLayout lin_goodtype;


    /**
     * Spec rows for multi-spec mode. The same list object is given to the adapter and sent as
     * skus, and libraryDetailSuccess swaps in a new list when the stored record has specs.
     */
    private List<Product.Skus> listAddV;
    /**
     * Read from the intent, 0 when absent. Type 2 loads a stored record by id; type 1 gets the
     * save-to-draft exit dialog and the automatic default template.
     */
    private int type;
    /**
     * Record id from the intent, 0 when absent; publishGoods sends it either as id or as tempId
     * depending on state.
     */
    private int id;

    /**
     * Rewrites a price field so it keeps one currency sign in front and at most two decimals, then
     * puts the cursor at the end. For example "￥12.345" becomes "￥12.34" and a first keystroke "5"
     * becomes "￥5".
     */
    public void InputMoney(AppCompatEditText money, Editable s, TextWatcher watcher) {
        // Empty text is left alone and the watcher stays attached, so a cleared field stays empty.
        if (null != s && !s.toString().equals("")) {
            // The watcher is detached so the setText calls below do not run afterTextChanged again
            // on this same field; it is attached again at the end.
            money.removeTextChangedListener(watcher);
            // Text that is only the currency sign is cleared, as when the last digit of "￥5" is
            // deleted.
            if (s.toString().trim().equals(heightUnit)) {
                money.setText("");
            } else {
                String temp = s.toString();
                // These checks read the raw first character, so they act on text that does not yet
                // start with the sign, such as a first keystroke or a paste: "05" becomes "0",
                // while "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        temp = s.subSequence(0, 1).toString();
                    }
                } else if (s.toString().startsWith(".")) {
                    // A leading dot becomes "0.", and the step below turns that into "￥0.".
                    temp = "0.";
                } else if (s.toString().contains(".")) {
                    // Cuts rather than rounds past two decimals: for "￥12.345" the dot is at index
                    // 3, 7 - 1 - 3 = 3 > 2, so the text is cut to "￥12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        temp = s.toString().substring(0, s.toString().indexOf(".") + 2 + 1);
                    }
                }
                // The text is rebuilt as the sign followed by the text with every sign removed,
                // and written back to the field.
                if (temp.length() - heightUnit.length() > 0) {
                    if (temp.substring(temp.length() - heightUnit.length(), temp.length()) != heightUnit) {
                        temp = heightUnit + temp.replace(heightUnit, "");
                        money.setText(temp.toString());
                    }
                } else {
                    temp = heightUnit + temp.replace(heightUnit, "");
                    money.setText(temp.toString());
                }
                // The cursor goes after the last character so typing continues at the end of the
                // rebuilt text.
                int posDot = temp.length();
                Selection.setSelection(money.getText(), posDot >= 0 ? posDot : 0);
            }
            money.addTextChangedListener(watcher);
        }
    }

    /**
     * One watcher serves all three price fields; whoHasFocus decides which field gets rewritten.
     * While whoHasFocus is still 0, as before any price field got focus, changes pass through
     * unformatted.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (whoHasFocus) {
                case 1: {//原价变动
                    InputMoney(et_oprice, s, mTextWatcher);
                    break;
                }
                case 2: {//售价变动
                    // The sale price is set to red on every change, and libraryDetailSuccess sets
                    // the same colour after loading.
                    et_sprice.setTextColor(Color.parseColor("#FF1900"));
                    InputMoney(et_sprice, s, mTextWatcher);
                    break;
                }
                case 3: {//进价变动
                    InputMoney(et_cprice, s, mTextWatcher);
                    break;
                }
            }
        }

    };


    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("发布商品");
        toolbarRightImg.setVisibility(View.GONE);
    }

    /**
     * Each entry's compressPath holds an uploaded or loaded image address; publishGoods joins
     * these and empty() needs at least one.
     */
    private List<LocalMedia> mainImageList = new ArrayList<>();//已选的商品图片
    /**
     * Holds the latest picker result for main images, which is what gets uploaded.
     */
    private List<LocalMedia> mainImageListR = new ArrayList<>();
    /**
     * Comma-joined upload addresses: appended after each upload and trimmed by index on delete.
     */
    private String mainImageListResult = "";
    private List<LocalMedia> mainImageList2 = new ArrayList<>();//已选的商品详情图片
    private List<LocalMedia> mainImageListR2 = new ArrayList<>();
    private String mainImageListResult2 = "";

    /**
     * Indexes into category and into the chosen category's children; the category popup uses them
     * when reopened, and its cancel button restores them.
     */
    private int mPositionLeft = 0, mPositionRight = 0;//记录左边的选择位置,记录右边的选择位置
    /**
     * Sent as isMulti and chooses the validation branch in empty().
     */
    private boolean flag = false;//false:单规格,true:多规格

    @Override
    public void onFocusChange(View v, boolean hasFocus) {//记录当前获取焦点的价格输入框
        int id = v.getId();
        if (id != R.id.et_cprice) {
            if (id != R.id.et_oprice) {
                if (id == R.id.et_sprice) {
                    whoHasFocus = 2;
                }
            } else {
                whoHasFocus = 1;
            }
        } else {
            whoHasFocus = 3;
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so templates added in AddTemplateActivity show up after returning;
        // getLogisticstempSuccess may then pick the default template.
        super.onResume();
        presenter.getLogisticstemp();
        presenter.getProduceGroup(2);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Categories are fetched once per screen; categorySuccess stores them for the category
        // popup and for the position lookup in libraryDetailSuccess.
        presenter.category();
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);
        state = getIntent().getIntExtra("state", 0);
        // Only type 2 loads a stored record: state 4 uses draftDetail, every other state uses
        // libraryDetail.
        if (type == 2) {
            if (state == 4) {
                presenter.draftDetail(id);
            } else {
                presenter.libraryDetail(id);
            }
            // State 3 hides the draft save button; any other state shows it.
            if (state == 3) {//state为3时隐藏保存按钮
                lin_save.setVisibility(View.GONE);
            } else {
                lin_save.setVisibility(View.VISIBLE);
            }
        }
        // Counters start at 0 and are rewritten after each upload, delete or record load.
        tv_imgnum.setText(Html.fromHtml("(<font color=#FFD82A>" + 0 + "</font>/5)"));
        tv_detailnum.setText(Html.fromHtml("(<font color=#FFD82A>" + 0 + "</font>/20)"));

        // Each price field gets the shared watcher plus this activity as focus listener, which
        // keeps whoHasFocus current for the watcher.
        et_oprice.addTextChangedListener(mTextWatcher);
        et_sprice.addTextChangedListener(mTextWatcher);
        et_cprice.addTextChangedListener(mTextWatcher);
        et_oprice.setOnFocusChangeListener(this);
        et_sprice.setOnFocusChangeListener(this);
        et_cprice.setOnFocusChangeListener(this);

        //设置最小起购只能1起，不可0
        et_minnum.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {
                if (dstart == 0) {
                    if (source.length() > 0 && Character.isDigit(source.charAt(0))) {
                        if (source.charAt(0) == '0') {
                            return "";
                        }
                    }
                }
                return null;
            }
        }});

        // Both grids use 5 columns; the second argument is the per-grid cap, 5 here and 20 below.
        publishPicAdapter = new PublishPicAdapter(this, mainImageList, 5, isAndroidQ());
        pic_rv.setLayoutManager(new GridLayoutManager(this, 5));
        pic_rv.setAdapter(publishPicAdapter);

        publishPicAdapter2 = new PublishPicAdapter(this, mainImageList2, 20, isAndroidQ());
        pic_detail_rv.setLayoutManager(new GridLayoutManager(this, 5));
        pic_detail_rv.setAdapter(publishPicAdapter2);


        // Runs on a new thread because getImgCachePath blocks until Glide has downloaded a file.
        // Entries whose compressPath is remote get a local cached path, others get their
        // compressPath as path, and then the picker opens with mainImageList.
        Runnable myrunnable = new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < mainImageList.size(); i++) {
                    LocalMedia media = mainImageList.get(i);
                    if (media.isCompressed()) {
                        if (media.getCompressPath().contains("http") || media.getCompressPath().contains("https")) {
                            mainImageList.get(i).setPath(getImgCachePath(media.getCompressPath()));
                        } else {
                            mainImageList.get(i).setPath(media.getCompressPath());
                        }
                    }
                }
                // The count passed is 5 minus the adapter item count plus one; an item count of 3
                // gives 3.
                PictureSelectorUtil.ofImage2(PublishGoodsActivity.this, 5 - publishPicAdapter.getItemCount() + 1, mainImageList, false, CommonTools.CHOOSE_REQUEST_MAIN);
            }
        };
        Runnable myrunnable1 = new Runnable() {
            @Override
            public void run() {
                // Same as the runnable above for detail images, with 20 in place of 5; an item
                // count of 8 gives 13.
                for (int i = 0; i < mainImageList2.size(); i++) {
                    LocalMedia media = mainImageList2.get(i);
                    if (media.isCompressed()) {
                        if (media.getCompressPath().contains("http") || media.getCompressPath().contains("https")) {
                            mainImageList2.get(i).setPath(getImgCachePath(media.getCompressPath()));
                        } else {
                            mainImageList2.get(i).setPath(media.getCompressPath());
                        }
                    }
                }
                PictureSelectorUtil.ofImage(PublishGoodsActivity.this, 20 - publishPicAdapter2.getItemCount() + 1, mainImageList2, false, CommonTools.CHOOSE_REQUEST_DETAIL);
            }
        };
        publishPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
            }

            @Override
            public void onItemSubClickListener(View view, int position) {
                super.onItemSubClickListener(view, position);
                switch (view.getId()) {
                    case R.id.imageView: {
                        // Builds a new LocalMedia list for preview so stored entries are
                        // unchanged. The "thumbnail/" segment is removed to show the full image,
                        // and a path that is not http gets the image host put in front.
                        if (mainImageList != null && mainImageList.size() > 0) {
                            List<LocalMedia> listMedias = new ArrayList<>();

                            for (int i = 0; i < mainImageList.size(); i++) {
                                LocalMedia main = new LocalMedia();
                                if (GlideUtil.isHttp(mainImageList.get(i).getCompressPath())) {
                                    main.setAndroidQToPath(removeField(mainImageList.get(i).getCompressPath(), "thumbnail/"));
                                } else {
                                    main.setAndroidQToPath("https://static.shop.example" + removeField(mainImageList.get(i).getCompressPath(), "thumbnail/"));
                                }
                                listMedias.add(main);
                            }
                            PictureSelectorUtil.previewPictures(PublishGoodsActivity.this, position, listMedias);
                        }
                        break;
                    }
                    case R.id.addLayout: {
                        // Each tap on the add tile starts a fresh thread with the runnable above.
                        new Thread(myrunnable).start();
                        break;
                    }
                    case R.id.deleteImage: {
                        // Removes the tile at position and drops the entry at the same index from
                        // the comma string: "a,b,c" with position 1 becomes "a,c".
                        publishPicAdapter.removeItem(position);
                        String[] array = mainImageListResult.split(",");
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < array.length; i++) {
                            if (i != position) {
                                if (stringBuffer.length() > 0) {
                                    stringBuffer.append("," + array[i]);
                                } else {
                                    stringBuffer.append(array[i]);
                                }
                            }
                        }
                        mainImageListResult = stringBuffer.toString();
                        // The counter is read back from the adapter's list after the removal.
                        String t = "(<font color=#FFD82A>" + publishPicAdapter.getList().size() + "</font>/5)";
                        tv_imgnum.setText(Html.fromHtml(t));
                        break;
                    }
                }
            }
        });

        // Same handling as the main grid, applied to mainImageList2, mainImageListResult2 and the
        // /20 counter.
        publishPicAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
            }

            @Override
            public void onItemSubClickListener(View view, int position) {
                super.onItemSubClickListener(view, position);
                switch (view.getId()) {
                    case R.id.imageView: {
                        if (mainImageList2 != null && mainImageList2.size() > 0) {
                            List<LocalMedia> listMedias = new ArrayList<>();

                            for (int i = 0; i < mainImageList2.size(); i++) {
                                LocalMedia main = new LocalMedia();
                                if (GlideUtil.isHttp(mainImageList2.get(i).getCompressPath())) {
                                    main.setAndroidQToPath(removeField(mainImageList2.get(i).getCompressPath(), "thumbnail/"));
                                } else {
                                    main.setAndroidQToPath("https://static.shop.example" + removeField(mainImageList2.get(i).getCompressPath(), "thumbnail/"));
                                }
                                listMedias.add(main);
                            }
                            PictureSelectorUtil.previewPictures(PublishGoodsActivity.this, position, listMedias);
                        }
                        break;
                    }
                    case R.id.addLayout: {
                        new Thread(myrunnable1).start();
                        break;
                    }
                    case R.id.deleteImage: {
                        publishPicAdapter2.removeItem(position);
                        String[] array = mainImageListResult2.split(",");
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < array.length; i++) {
                            if (i != position) {
                                if (stringBuffer.length() > 0) {
                                    stringBuffer.append("," + array[i]);
                                } else {
                                    stringBuffer.append(array[i]);
                                }
                            }
                        }
                        mainImageListResult2 = stringBuffer.toString();
                        String t = "(<font color=#FFD82A>" + publishPicAdapter2.getList().size() + "</font>/20)";
                        tv_detailnum.setText(Html.fromHtml(t));
                        break;
                    }
                }
            }
        });

        //其他规格模块
        listAddV = new ArrayList<>();
        // One blank row is added up front so multi-spec mode opens with an empty entry to fill in.
        Product.Skus sku = new Product.Skus();
        listAddV.add(sku);
        recy_add_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new MoreSpecAddViewAddapter(listAddV);
        recy_add_view.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_addpic: {//添加规格图片
                        // The row index is kept in a field because the uploaded address arrives
                        // later, in onActivityResult under request code 188 and then inside an
                        // OkHttp callback.
                        picposition = position;
                        // Request code 188 is the one onActivityResult treats as a spec image.
                        PictureSelectorUtil.ofImage2(PublishGoodsActivity.this, null, false, 1, 1, 1, 1, 188);
                        break;
                    }
                    case R.id.iv_specdelete: {
                        // The row is removed first so editRvHeight sees the new count before the
                        // adapter refreshes.
                        listAddV.remove(position);
                        editRvHeight();
                        adapter.notifyDataSetChanged();
                        break;
                    }

                }
            }
        });
        // Measuring with UNSPECIFIED gives the button's natural height before layout; that value
        // is used as the row height when sizing the popup list.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        btn_publish.measure(w, h);
        itemHeight = btn_publish.getMeasuredHeight();
    }

    /**
     * String.replace swaps every literal occurrence; the argument is not read as a regular
     * expression.
     */
    public String removeField(String text, String regex) {
        return text.replace(regex, "");
    }

    /**
     * Blocks until Glide has the image at 160 by 160 in its cache, so callers run it off the main
     * thread. It returns the file's absolute path, or "" after a toast if the download fails.
     */
    private String getImgCachePath(String url) {
        File resultFile = null;
        final FutureTarget<File> target = Glide.with(getBaseContext())
                .load(url)
                .downloadOnly(160, 160);
        try {
            resultFile = target.get();
        } catch (Exception e) {
            e.printStackTrace();
            toast(e.getMessage());
        }
        return resultFile != null ? resultFile.getAbsolutePath() : "";
    }

    @Override
    protected PublishGoodsContract.IPresenter createPresenter() {
        return new PublishGoodsPresenterImple();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and sent to Back(), so leaving always goes through a dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void Back() {
        // New products and drafts get the draft dialog: confirm exits without saving, cancel
        // saves.
        if (type == 1 || state == 4) {//草稿
            new ShopDialog.Builder(PublishGoodsActivity.this)
                    .setTitle("要退出发布商品吗？")
                    .setMessage("保存后可在草稿列表中继续编辑")
                    .setConfirm("退出")
                    .setCancel("保存并退出")
                    .setListener(new ShopDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            dialog.dismiss();
                            finish();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                            // Saving here skips empty(); draftSaveSuccess closes the screen, and
                            // on draftSaveFail the screen stays open.
                            publishGoods(2);
                        }
                    }).show();
        } else {
            // Stored products in states other than 4 get a warning dialog: confirm keeps editing
            // and cancel exits without saving.
            new ShopDialog.Builder(PublishGoodsActivity.this)
                    .setTitle("提示")
                    .setMessage("退出后不会保存此次编辑内容，如果需要保存，请放入商品库中或者立即上架。")
                    .setConfirm("继续编辑")
                    .setCancel("退出")
                    .setListener(new ShopDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                            finish();
                        }
                    }).show();
        }
    }

    @OnClick({R.id.tv_choosetemp, R.id.toolbarBack, R.id.logics_switch, R.id.tv_goodstype, R.id.tv_goodtype, R.id.lin_addspec, R.id.btn_publish, R.id.btn_index, R.id.lin_save, R.id.more_spec, R.id.single_spec})
    public void onViewClicked(View view) {
        // A tap that comes too soon after the previous one is ignored.
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.toolbarBack:
                Back();
                break;
            case R.id.tv_choosetemp:
                // templist comes from getLogisticstempSuccess. When it is empty a dialog offers
                // AddTemplateActivity, and onResume reloads the list on return.
                if (templist != null && templist.size() > 0) {
                    // The keyboard is hidden using the decor view's window token so it does not
                    // cover the bottom popup.
                    InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    View currentFocus = getWindow().getDecorView();
                    m.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    showOptionsPopupWindow2(1);
                } else {
                    new ShopDialog.Builder(PublishGoodsActivity.this)
                            .setTitle("提示")
                            .setMessage("暂无快递模板，请抓紧维护吧~")
                            .setConfirm("维护快递模板")
                            .setCancel("")
                            .setListener(new ShopDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    dialog.dismiss();
                                    JumpUtil.goActivity(PublishGoodsActivity.this, AddTemplateActivity.class);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
                break;
            // Switches to single-spec mode: flag false, single price panel shown and spec list
            // hidden.
            case R.id.single_spec: {//单规格
                single_spec.setCompoundDrawables(setDrawableEnd(R.drawable.ic_cb_yes_circle), null, null, null);
                more_spec.setCompoundDrawables(setDrawableEnd(R.drawable.ic_cb_no_circle), null, null, null);
                single_spec.setTextColor(Color.parseColor("#333333"));
                more_spec.setTextColor(Color.parseColor("#999999"));
                flag = false;
                lin_more.setVisibility(View.GONE);
                lin_single.setVisibility(View.VISIBLE);
                break;
            }
            // Switches to multi-spec mode: flag true, spec list shown and single panel hidden.
            case R.id.more_spec: {//多规格
                single_spec.setCompoundDrawables(setDrawableEnd(R.drawable.ic_cb_no_circle), null, null, null);
                more_spec.setCompoundDrawables(setDrawableEnd(R.drawable.ic_cb_yes_circle), null, null, null);
                more_spec.setTextColor(Color.parseColor("#333333"));
                single_spec.setTextColor(Color.parseColor("#999999"));
                flag = true;
                lin_more.setVisibility(View.VISIBLE);
                lin_single.setVisibility(View.GONE);
                break;
            }
            case R.id.lin_addspec: {//添加规格
                // Adds a blank spec row, resizes the list, then hands the list to the adapter.
                Product.Skus sku = new Product.Skus();
                listAddV.add(sku);
                editRvHeight();
                adapter.setAddView(listAddV);
                break;
            }
            case R.id.logics_switch: {//物流配送
                // The delivery panel follows the switch's current state.
                if (logics_switch.isOpened()) {//开启
                    lin_logisic.setVisibility(View.VISIBLE);
                } else {
                    lin_logisic.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.tv_goodstype: {//选择商品分类
                InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                View currentFocus = getWindow().getDecorView();
                m.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                // The popup shows nothing until categorySuccess has stored a non-empty list.
                showOptionsPopupWindow();
                break;
            }
            case R.id.tv_goodtype: {//选择商品类型
                // Taps are ignored until getProduceGroupSuccess has stored a non-empty list.
                if (ptypelist != null && ptypelist.size() > 0) {
                    InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    View currentFocus = getWindow().getDecorView();
                    m.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    showOptionsPopupWindow2(2);
                }
                break;
            }
            case R.id.btn_publish: {
                // Validated, then stored with isOn false.
                if (empty()) {
                    publishGoods(0);
                }
                break;
            }
            case R.id.lin_save: {//保存草稿
                // Drafts are saved without running empty().
                publishGoods(2);
                break;
            }
            case R.id.btn_index: {
                // Validated, then stored with isOn true.
                if (empty()) {
                    publishGoods(1);
                }
                break;
            }
        }
    }

    /**
     * The parameter hides the type field: 0 stores with isOn false, 1 stores with isOn true, 2
     * saves a draft.
     */
    private void publishGoods(int type) {
        // Joins compressPath values with commas: ["a","b"] gives "a,b" and an empty list gives "".
        StringBuilder imgList = new StringBuilder();
        for (int i = 0; i < mainImageList.size(); i++) {
            imgList.append(mainImageList.get(i).getCompressPath());
            if (mainImageList.size() != i + 1) {
                imgList.append(",");
            }
        }
        String s = imgList.toString();

        StringBuilder imgList2 = new StringBuilder();
        for (int x = 0; x < mainImageList2.size(); x++) {
            imgList2.append(mainImageList2.get(x).getCompressPath());
            if (mainImageList2.size() != x + 1) {
                imgList2.append(",");
            }
        }
        String s2 = imgList2.toString();
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("categoryId", categoryId);//分类ID
        parms.put("subCategoryId", subCategoryId);//分类子分类
        parms.put("title", inputEt.getText().toString());//商品名称
        parms.put("slideshow", s);//商品图片，逗号分隔
        parms.put("detailImages", s2);//商品详情图片，逗号分隔

        // The currency sign is stripped and the value scaled to two places with HALF_UP, so "￥9.5"
        // is sent as 9.50; an empty field is sent as the integer 0.
        parms.put("price", !TextUtils.isEmpty(et_sprice.getText().toString()) ? ((new BigDecimal(et_sprice.getText().toString().replace(heightUnit, ""))).setScale(2, RoundingMode.HALF_UP)) : 0);//售价
        parms.put("oldPrice", !TextUtils.isEmpty(et_oprice.getText().toString()) ? ((new BigDecimal(et_oprice.getText().toString().replace(heightUnit, ""))).setScale(2, RoundingMode.HALF_UP)) : 0);//原价
        // Sent as the raw field text, which is empty when the field is blank.
        parms.put("originOrderCount", et_minnum.getText().toString());//起始数量
        // Stock is sent as text, or "" when blank.
        parms.put("stockQuantity", !TextUtils.isEmpty(et_inventory.getText().toString()) ? et_inventory.getText().toString() : "");//库存数量
        parms.put("purchasePrice", !TextUtils.isEmpty(et_cprice.getText().toString()) ? ((new BigDecimal(et_cprice.getText().toString().replace(heightUnit, ""))).setScale(2, RoundingMode.HALF_UP)) : 0);//进货价

        //快递模板
        parms.put("logisticsId", logisticsId);
        parms.put("transport_IsDelivery", logics_switch.isOpened());//是否快递
        parms.put("transport_IsPickUp", push_message_switch.isOpened());//到店核销是否开启

        parms.put("isMulti", flag);//是否多规格
        parms.put("productGroupId", typeId);//商品类型
        // Sends the live spec list, so rows edited in the adapter go as they stand at this moment.
        parms.put("skus", listAddV);
        // Copied from the loaded record by libraryDetailSuccess; false for a new product.
        parms.put("isFlow", isFlow);
        // For a draft (state 4) the loaded id goes out as tempId with id 0; every other state
        // sends id and tempId 0.
        parms.put("id", state == 4 ? 0 : id);
        parms.put("tempId", state == 4 ? id : 0);
        if (type == 2) {//草稿
            parms.put("isOn", false);
            // Draft saves always send isOn false and go through draftSave; the other two types go
            // through ProductSave.
            presenter.draftSave(parms);
        } else {//入库或直接上架
            if (type == 0) {
                parms.put("isOn", false);
            } else {
                parms.put("isOn", true);
            }
            presenter.ProductSave(parms);
        }
    }

    //取得已设好边界的图标，供setCompoundDrawables使用
    public Drawable setDrawableEnd(int iconId) {
        // setCompoundDrawables draws a drawable with its existing bounds, so they are set to the
        // intrinsic size first; without this the icon would not show.
        Drawable drawable = getResources().getDrawable(iconId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    /**
     * Set by the category popup or libraryDetailSuccess and sent as categoryId.
     */
    private int categoryId;//分类id
    private int subCategoryId;//分类子id
    /**
     * Label for the chosen subcategory; confirm copies it to tv_goodstype and cancel restores it.
     */
    private String goodstype = "";//分类名字
    private int typeId;//商品类型
    private String typeName;//商品类型名字
    private int logisticsId;//快递模板ID
    /**
     * From the intent: 3 hides the draft save button and 4 marks the record as a draft.
     */
    private int state;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return nothing to handle; only RESULT_OK is processed.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Spec image: only the first picked item is uploaded, as a single multipart part
                // named "file".
                case 188://规格图片
                    List<LocalMedia> list = PictureSelectorUtil.forResult(data);
                    if (list.size() > 0) {
                        LocalMedia media = list.get(0);
                        String imgPath;
                        // On Android Q and later the picker's Q path is used; below that the
                        // compressed path when compression ran, else the original path.
                        if (isAndroidQ()) {// Android Q 版本以上使用
                            imgPath = media.getAndroidQToPath();
                        } else {
                            // 压缩 or 原图
                            imgPath = media.isCompressed() ? media.getCompressPath() : media.getPath();
                        }
                        // The merchant id from UserInfoUtil is appended to the upload address.
                        String url = AppUrlConfig.at("https://upload.shop.example/upload/merchant/multi?merchantId=") + UserInfoUtil.getInstance().getMechantId();
                        File file = new File(imgPath);
                        // create RequestBody instance from file
                        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                        MultipartBody body = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("file", imgPath, requestFile)
                                .build();
                        Request request = new Request.Builder().url(url).post(body).build();
                        // A new client with 10-second connect, read and write timeouts is built
                        // for each upload.
                        OkHttpClient client = new OkHttpClient.Builder()
                                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                                .readTimeout(10, TimeUnit.SECONDS)//设置读取超时时间
                                .writeTimeout(10, TimeUnit.SECONDS)//设置写入超时时间
                                .build();
                        client.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                toast("图片上传失败，请重新上传！");
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // Status 400 is taken as a rejected image: the response is closed
                                // and a toast shown.
                                if (response.code() == 400) {
                                    response.close();
                                    toast("图片涉嫌违规，请重新上传！");
                                } else {
                                    // Any other status is read as a JSON array of addresses; a
                                    // body that does not parse ends in a toast.
                                    String str = response.body().string();
                                    try {
                                        JSONArray array = new JSONArray(str);
                                        if (array.length() > 0) {
                                            // The loop leaves the last element in singleString:
                                            // ["u1","u2"] leaves "u2".
                                            for (int i = 0; i < array.length(); i++) {//取最后一个返回的地址
                                                singleString = array.get(i).toString();
                                            }
                                            // The row update and refresh run on the UI thread
                                            // because this callback runs on an OkHttp thread.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (listAddV != null && listAddV.size() > 0) {
                                                        // Writes the address into the row recorded as
                                                        // picposition when its image tile was tapped.
                                                        listAddV.get(picposition).setShowImage(singleString);
                                                        adapter.notifyDataSetChanged();
                                                    }
                                                }
                                            });
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        toast("图片上传失败，请重新上传！");
                                    }
                                }
                            }
                        });
                    }
                    break;
                case CommonTools.CHOOSE_REQUEST_MAIN://商品图片
                    // The progress dialog opened here is closed in onFailure or at the end of
                    // onResponse.
                    showDialog();
                    mainImageListR.clear();
                    // The previous result list is cleared and then replaced by the new picker
                    // result.
                    mainImageListR = PictureSelectorUtil.forResult(data);
                    List<MultipartBody.Part> paths = new ArrayList<>();
                    List<File> files = new ArrayList<>();
                    MultipartBody.Builder builder = new MultipartBody.Builder();
                    builder.setType(MultipartBody.FORM);
                    // Picks each file's path with the same Android Q rule as the spec image case.
                    for (LocalMedia media : mainImageListR) {
                        String imgPath;
                        if (isAndroidQ()) {// Android Q 版本以上使用
                            imgPath = media.getAndroidQToPath();
                        } else {
                            // 压缩 or 原图
                            imgPath = media.isCompressed() ? media.getCompressPath() : media.getPath();
                        }
                        paths.add(UploadUtil.uploadImage(imgPath));
                        files.add(new File(imgPath));
                    }
                    builder.addFormDataPart("file", files.toString());
                    String url = AppUrlConfig.at("https://upload.shop.example/upload/merchant/multi?merchantId=") + UserInfoUtil.getInstance().getMechantId();
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                            .readTimeout(10, TimeUnit.SECONDS)//设置读取超时时间
                            .writeTimeout(10, TimeUnit.SECONDS)//设置写入超时时间
                            .build();
                    for (File f : files) {
                        // Each picked file becomes its own "files" part, named after the file.
                        builder.addFormDataPart("files", f.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), f));
                    }
                    RequestBody requestBodyPos = builder.build();
                    Request.Builder builder3 = new Request.Builder();
                    builder3.url(url);
                    builder3.post(requestBodyPos);
                    client.newCall(builder3.build()).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            toast("图片上传失败，请重新上传！");
                            dismissDialog();
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // A 400 skips the list update, but the dialog is still closed after
                            // the if-else.
                            if (response.code() == 400) {
                                response.close();
                                toast("图片涉嫌违规，请重新上传！");
                            } else {
                                String str = response.body().string();
                                // Collects the returned addresses both as a comma string and as
                                // LocalMedia entries whose compressPath is the address.
                                StringBuffer buffer = new StringBuffer();
                                final List<LocalMedia> added = new ArrayList<>();
                                try {
                                    JSONArray array = new JSONArray(str);
                                    for (int i = 0; i < array.length(); i++) {
                                        if (buffer.length() > 0) {
                                            buffer.append("," + array.get(i).toString());
                                        } else {
                                            buffer.append(array.get(i).toString());
                                        }
                                        LocalMedia media = new LocalMedia();
                                        media.setCompressPath(array.get(i).toString());
                                        added.add(media);
                                    }
                                } catch (JSONException e) {
                                    // Addresses read before a parse error stay in buffer and added
                                    // and are still appended below.
                                    e.printStackTrace();
                                    toast("图片上传失败，请重新上传！");
                                }
                                // Appends to the existing string: "a,b" plus ["c","d"] gives
                                // "a,b,c,d".
                                if (mainImageListResult.length() > 0) {
                                    mainImageListResult = mainImageListResult + "," + buffer.toString();
                                } else {
                                    mainImageListResult = buffer.toString();
                                }
                                XLog.d(str + "上传图片");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The shared list is changed on the UI thread, the same
                                        // thread the adapter reads it on.
                                        mainImageList.addAll(added);
                                        String t = "(<font color=#FFD82A>" + mainImageList.size() + "</font>/5)";
                                        tv_imgnum.setText(Html.fromHtml(t));
                                        // setList is skipped while the list is empty, so an empty
                                        // result leaves the grid as it was.
                                        if (mainImageList.size() > 0) {
                                            publishPicAdapter.setList(mainImageList);
                                        }
                                    }
                                });
                            }
                            // Closes the dialog for both the 400 case and the normal case.
                            dismissDialog();
                        }
                    });
                    break;
                // Same flow as CHOOSE_REQUEST_MAIN, but for detail images, with a limit of 20.
                case CommonTools.CHOOSE_REQUEST_DETAIL://商品详情图片
                    showDialog();
                    // Unlike the main image case, the old result list is not cleared before being
                    // replaced.
                    mainImageListR2 = PictureSelectorUtil.forResult(data);
                    List<MultipartBody.Part> paths2 = new ArrayList<>();
                    List<File> files2 = new ArrayList<>();
                    MultipartBody.Builder builder2 = new MultipartBody.Builder();
                    builder2.setType(MultipartBody.FORM);
                    for (LocalMedia media : mainImageListR2) {
                        String imgPath;
                        if (isAndroidQ()) {// Android Q 版本以上使用
                            imgPath = media.getAndroidQToPath();
                        } else {
                            // 压缩 or 原图
                            imgPath = media.isCompressed() ? media.getCompressPath() : media.getPath();
                        }
                        paths2.add(UploadUtil.uploadImage(imgPath));
                        files2.add(new File(imgPath));
                    }
                    builder2.addFormDataPart("file", files2.toString());
                    String url2 = AppUrlConfig.at("https://upload.shop.example/upload/merchant/multi?merchantId=") + UserInfoUtil.getInstance().getMechantId();
                    OkHttpClient client2 = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                            .readTimeout(10, TimeUnit.SECONDS)//设置读取超时时间
                            .writeTimeout(10, TimeUnit.SECONDS)//设置写入超时时间
                            .build();
                    for (File f : files2) {
                        builder2.addFormDataPart("files", f.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), f));
                    }
                    RequestBody requestBodyPos2 = builder2.build();
                    Request.Builder builder4 = new Request.Builder();
                    builder4.url(url2);
                    builder4.post(requestBodyPos2);
                    client2.newCall(builder4.build()).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            toast("图片上传失败，请重新上传！");
                            dismissDialog();
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            if (response.code() == 400) {
                                response.close();
                                toast("图片涉嫌违规，请重新上传！");
                            } else {
                                String str = response.body().string();
                                StringBuffer buffer = new StringBuffer();
                                final List<LocalMedia> added = new ArrayList<>();
                                try {
                                    JSONArray array = new JSONArray(str);
                                    for (int i = 0; i < array.length(); i++) {
                                        if (buffer.length() > 0) {
                                            buffer.append("," + array.get(i).toString());
                                        } else {
                                            buffer.append(array.get(i).toString());
                                        }
                                        LocalMedia media = new LocalMedia();
                                        media.setCompressPath(array.get(i).toString());
                                        added.add(media);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    toast("图片上传失败，请重新上传！");
                                }
                                // Same append rule as for main images, applied to
                                // mainImageListResult2.
                                if (mainImageListResult2.length() > 0) {
                                    mainImageListResult2 = mainImageListResult2 + "," + buffer.toString();
                                } else {
                                    mainImageListResult2 = buffer.toString();
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainImageList2.addAll(added);
                                        String t = "(<font color=#FFD82A>" + mainImageList2.size() + "</font>/20)";
                                        tv_detailnum.setText(Html.fromHtml(t));
                                        if (mainImageList2.size() > 0) {
                                            publishPicAdapter2.setList(mainImageList2);
                                        }
                                    }
                                });
                            }
                            dismissDialog();
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Category tree from categorySuccess; null until the presenter answers.
     */
    private List<Category> category;

    /**
     * Which price field the watcher rewrites: 0 none yet, 1 original, 2 sale, 3 purchase price.
     */
    private int whoHasFocus = 0;

    //选择分类
    private void showOptionsPopupWindow() {
        // Does nothing until categories are loaded and non-empty.
        if (category != null && category.size() > 0) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_goodstype, null);
            TextView cancel = contentView.findViewById(R.id.cancel);
            TextView confirm = contentView.findViewById(R.id.confirm);
            RecyclerView rv_type = contentView.findViewById(R.id.rv_type);
            RecyclerView rv_junior = contentView.findViewById(R.id.rv_junior);
            rv_type.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            GoodsTypeAdapter goodsTypeAdapter = new GoodsTypeAdapter(category);
            rv_type.setAdapter(goodsTypeAdapter);

            rv_junior.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            // The right-hand list starts with the first category's children and is swapped when a
            // left-hand item is chosen.
            CategoryTwoAdapter categoryTwoAdapter = new CategoryTwoAdapter(category.get(0).getChildren());
            rv_junior.setAdapter(categoryTwoAdapter);
            // Values held before the popup opened, restored by the cancel button.
            final int oldCategoryId = categoryId, oldSubCategoryId = subCategoryId;
            final int oldPositionLeft = mPositionLeft, oldPositionRight = mPositionRight;
            final String oldGoodstype = goodstype;

            // With both ids set, the right-hand list shows the children at mPositionLeft, which
            // may have been set from the record's sort value in libraryDetailSuccess.
            if (categoryId != 0 && subCategoryId != 0) {
                categoryTwoAdapter.setNotifyAdapter(category.get(mPositionLeft).getChildren());
                goodsTypeAdapter.setSelectedId(categoryId);
                categoryTwoAdapter.setSelectedId(subCategoryId);
            } else {
                // With nothing chosen yet, the first category and its first child are selected and
                // written to the fields at once, but only when that category has children.
                if (category.get(0).getChildren() != null && category.get(0).getChildren().size() > 0) {
                    goodstype = category.get(0).getChildren().get(0).getName();
                    categoryId = category.get(0).getId();
                    subCategoryId = category.get(0).getChildren().get(0).getId();
                    goodsTypeAdapter.setSelectedId(categoryId);
                    categoryTwoAdapter.setSelectedId(subCategoryId);
                }
            }

            goodsTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.lin_type: {//一级分类
                            // Choosing a category resets the child index to 0 and selects the
                            // first child, so the chosen category needs at least one child.
                            mPositionLeft = position;
                            mPositionRight = 0;
                            categoryId = category.get(mPositionLeft).getId();
                            subCategoryId = category.get(mPositionLeft).getChildren().get(mPositionRight).getId();
                            goodstype = category.get(mPositionLeft).getChildren().get(mPositionRight).getName();
                            categoryTwoAdapter.setNotifyAdapter(category.get(mPositionLeft).getChildren());
                            goodsTypeAdapter.setSelectedId(categoryId);
                            categoryTwoAdapter.setSelectedId(subCategoryId);
                            break;
                        }
                    }
                }
            });
            categoryTwoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.lin_junior: {//子分类
                            // Choosing a child changes only the child id and label; the category
                            // stays as it was.
                            mPositionRight = position;
                            goodstype = category.get(mPositionLeft).getChildren().get(mPositionRight).getName();
                            subCategoryId = category.get(mPositionLeft).getChildren().get(mPositionRight).getId();
                            categoryTwoAdapter.setSelectedId(subCategoryId);
                            break;
                        }
                    }
                }
            });
            // Not focusable and not closable by outside touch, so it closes through its own
            // buttons or when reopened. The dim set below is cleared in the dismiss listener.
            dismissOptionsPopupWindow();
            mOptionsPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mOptionsPopupWindow.setFocusable(false);
            mOptionsPopupWindow.setOutsideTouchable(false);
            mOptionsPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mOptionsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Runs after the popup has closed, so dismissOptionsPopupWindow returns early;
                    // what matters is undoing the dim.
                    dismissOptionsPopupWindow();
                    setBackgroundAlpha(PublishGoodsActivity.this, 1f);
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel restores the ids, indexes and label held before opening, then closes
                    // the popup and undoes the dim.
                    categoryId = oldCategoryId;
                    subCategoryId = oldSubCategoryId;
                    mPositionLeft = oldPositionLeft;
                    mPositionRight = oldPositionRight;
                    goodstype = oldGoodstype;
                    dismissOptionsPopupWindow();
                    setBackgroundAlpha(PublishGoodsActivity.this, 1f);
                }
            });
            // Only confirm writes the label. Cancel restores the ids held before the popup
            // opened.
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissOptionsPopupWindow();
                    setBackgroundAlpha(PublishGoodsActivity.this, 1f);
                    tv_goodstype.setText("" + goodstype);
                }
            });
            // Shown at the bottom of the screen, then the window behind is dimmed to half.
            mOptionsPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            setBackgroundAlpha(this, 0.5f);
        }
    }


    /**
     * List of the most recent template or group popup; editRvHeight sizes it after showing.
     */
    RecyclerView rv_temp;
    /**
     * Natural height of btn_publish, measured in initData, used as the row height for popup lists.
     */
    private int itemHeight;

    /*
     选择物流模板(type为1)或商品类型
     */
    private void showOptionsPopupWindow2(int type) {
        // The parameter hides the type field: 1 shows shipping templates and any other value shows
        // product groups.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_temp, null);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        if (type == 1) {
            tv_title.setText("物流模板");
        } else {
            tv_title.setText("商品类型");
        }
        TextView confirm = contentView.findViewById(R.id.confirm);
        rv_temp = contentView.findViewById(R.id.rv_temp);
        rv_temp.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        TempAdapter tempAdapter;
        if (type == 1) {
            tempAdapter = new TempAdapter(templist);
            rv_temp.setAdapter(tempAdapter);
            // When a template is already chosen it is highlighted; otherwise the first template is
            // selected and its id written at once, while the label waits for confirm.
            if (logisticsId != 0) {
                tempAdapter.setSelectedId(logisticsId, type);
            } else {
                // Reached only through onViewClicked, which opens this popup after checking that
                // templist is non-empty.
                choosetemp = templist.get(0).getTempName();
                logisticsId = templist.get(0).getId();
                tempAdapter.setSelectedId(logisticsId, type);
            }
        } else {
            // Product groups use getKey as id and getValue as label.
            tempAdapter = new TempAdapter(ptypelist);
            rv_temp.setAdapter(tempAdapter);
            // Same rule as for templates: keep the chosen group, else select the first.
            if (typeId != 0) {
                tempAdapter.setSelectedId(typeId, type);
            } else {
                typeName = ptypelist.get(0).getValue();
                typeId = ptypelist.get(0).getKey();
                tempAdapter.setSelectedId(typeId, type);
            }
        }
        TempAdapter finalTempAdapter = tempAdapter;
        // A tap changes the stored id and the highlight at once; the popup has no cancel button to
        // undo it.
        tempAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_name) {
                    if (type == 1) {
                        choosetemp = templist.get(position).getTempName();
                        logisticsId = templist.get(position).getId();
                        finalTempAdapter.setSelectedId(logisticsId, type);
                    } else {
                        typeName = ptypelist.get(position).getValue();
                        typeId = ptypelist.get(position).getKey();
                        finalTempAdapter.setSelectedId(typeId, type);
                    }
                }
            }
        });
        dismissOptionsPopupWindow();
        mOptionsPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mOptionsPopupWindow.setFocusable(false);
        mOptionsPopupWindow.setOutsideTouchable(false);
        mOptionsPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mOptionsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissOptionsPopupWindow();
                setBackgroundAlpha(PublishGoodsActivity.this, 1f);
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm copies the chosen name into the label for the list shown; dismissing any
                // other way leaves the id changed and the label as it was.
                if (type == 1) {
                    tv_choosetemp.setText(choosetemp);
                } else {
                    tv_goodtype.setText(typeName);
                }
                dismissOptionsPopupWindow();
                setBackgroundAlpha(PublishGoodsActivity.this, 1f);
            }
        });
        mOptionsPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(this, 0.5f);
        // Sized after showing so lists with more than five entries get a fixed height.
        editRvHeight(rv_temp, itemHeight);
    }

    private void dismissOptionsPopupWindow() {
        // Can be called at any time; it does nothing when no popup exists or none is showing.
        if (mOptionsPopupWindow == null) return;
        if (!mOptionsPopupWindow.isShowing()) return;
        mOptionsPopupWindow.dismiss();
    }

    //调整PopupWindow弹出时的背景透明度
    private void setBackgroundAlpha(Activity activity, float bgAlpha) {
        // Sets the alpha of the whole activity window; a value of 1 also clears FLAG_DIM_BEHIND
        // and any other value sets it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Last address returned by a spec image upload, passed from the OkHttp thread to the UI-thread
     * runnable.
     */
    String singleString;
    /**
     * Index of the spec row whose image tile was tapped; the upload callback writes into that row.
     */
    private int picposition;

    /**
     * Caps the spec list at two rows' height once it has more than two rows; otherwise it wraps
     * its content.
     */
    public void editRvHeight() {
        ViewGroup.LayoutParams layoutParams = recy_add_view.getLayoutParams();
        if (listAddV != null && listAddV.size() > 2) {
            // Uses the first child's current height: a child 200 high gives 200 × 2 + 30 = 430.
            layoutParams.height = recy_add_view.getChildAt(0).getHeight() * 2 + 15 * 2;
        } else {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
            layoutParams.height = -2;
            recy_add_view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Caps the popup list height when the list has more than five entries: itemHeight × 6 + 90. For
     * example, itemHeight 40 gives 330. The check reads the item count of the list's adapter.
     */
    public void editRvHeight(RecyclerView recy_add_view, int itemHeight) {
        ViewGroup.LayoutParams layoutParams = recy_add_view.getLayoutParams();
        if (recy_add_view.getAdapter() != null && recy_add_view.getAdapter().getItemCount() > 5) {
            layoutParams.height = itemHeight * 6 + 15 * 6;
        } else {
            // -2 is WRAP_CONTENT, so lists of five entries or fewer size to their items.
            layoutParams.height = -2;
            recy_add_view.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout file inflated for this screen.
        return R.layout.activity_publishshop;
    }

    @Override
    public void draftSaveSuccess(String msg) {
        toast(msg);
        finish();
    }

    @Override
    public void draftSaveFail(String msg) {
        toast(msg);
    }

    @Override
    public void categorySuccess(List<Category> list) {
        this.category = list;
    }

    @Override
    public void categoryFail(String msg) {
        toast(msg);
    }

    @Override
    public void ProductSaveSuccess(String msg) {
        toast(msg);
        finish();
    }

    @Override
    public void ProductSaveFail(String msg) {
        toast(msg);
    }

    /**
     * Runs after every onResume. For a new product (type 1) it selects the template flagged as
     * default while no template is chosen. If several are flagged, the last one in the list wins.
     */
    @Override
    public void getLogisticstempSuccess(List<Logisticstemp> list) {
        this.templist = list;
        if (type == 1 && logisticsId == 0 && templist != null && templist.size() > 0) {//获取默认模板
            for (int i = 0; i < templist.size(); i++) {
                if (templist.get(i).isDefault()) {
                    choosetemp = templist.get(i).getTempName();
                    logisticsId = templist.get(i).getId();
                    // The label is written straight away here, without going through the template
                    // popup.
                    tv_choosetemp.setText(choosetemp);
                }
            }
        }
    }

    @Override
    public void getLogisticstempFail(String msg) {
        toast(msg);
    }

    /**
     * Both lists use Logisticstemp: templates are read by getTempName and getId, product groups by
     * getValue and getKey.
     */
    List<Logisticstemp> templist, ptypelist;
    /**
     * Template name chosen but not yet shown; the template popup's confirm and the default pick
     * copy it into tv_choosetemp.
     */
    String choosetemp = "";

    @Override
    public void getProduceGroupSuccess(List<Logisticstemp> list) {
        this.ptypelist = list;
    }

    @Override
    public void getProduceGroupFail(String msg) {
        toast(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void libraryDetailSuccess(Product product) {
        if (!TextUtils.isEmpty(product.getSlideshow())) {
            // The comma-joined address string becomes LocalMedia entries whose compressPath is
            // each address, the same form an upload produces.
            String[] array = product.getSlideshow().split(",");
            List<String> result = new ArrayList<>(Arrays.asList(array));
            for (int i = 0; i < result.size(); i++) {
                LocalMedia price = new LocalMedia();
                price.setCompressPath(result.get(i).toString());
                if (mainImageList != null) {
                    mainImageList.add(price);
                }
            }
            String t = "(<font color=#FFD82A>" + mainImageList.size() + "</font>/5)";
            tv_imgnum.setText(Html.fromHtml(t));
            if (mainImageList.size() > 0) {
                publishPicAdapter.setList(mainImageList);
            }
        }
        if (!TextUtils.isEmpty(product.getDetailImages())) {
            String[] array = product.getDetailImages().split(",");
            List<String> result = new ArrayList<>(Arrays.asList(array));
            for (int i = 0; i < result.size(); i++) {
                LocalMedia price = new LocalMedia();
                price.setCompressPath(result.get(i).toString());
                if (mainImageList2 != null) {
                    mainImageList2.add(price);
                }
            }
            String t = "(<font color=#FFD82A>" + mainImageList2.size() + "</font>/20)";
            tv_detailnum.setText(Html.fromHtml(t));
            if (mainImageList2.size() > 0) {
                publishPicAdapter2.setList(mainImageList2);
            }
        }
        inputEt.setText(product.getTitle());
        // The category is restored only when the record has both a subcategory name and a positive
        // category id.
        if (!TextUtils.isEmpty(product.getSubCategoryName()) && product.getCategoryId() > 0) {
            goodstype = product.getSubCategoryName();
            categoryId = product.getCategoryId();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (category != null) {//分类数据可能稍后才返回，延时再定位一次
                        for (int i = 0; i < category.size(); i++) {
                            if (categoryId == category.get(i).getId()) {
                                // The index comes from sort minus one, so a category with sort 3
                                // maps to index 2; the popup then shows the children at that
                                // index.
                                mPositionLeft = category.get(i).getSort() - 1;
                            }
                        }
                    }
                }
            }, 2000);
            // Runs now as well, in case categories have already arrived; the delayed run above
            // covers a later arrival.
            if (category != null) {
                for (int i = 0; i < category.size(); i++) {
                    if (categoryId == category.get(i).getId()) {
                        mPositionLeft = category.get(i).getSort() - 1;
                    }
                }
            }
            subCategoryId = product.getSubCategoryId();
            tv_goodstype.setText("" + goodstype);
        }
        if (!TextUtils.isEmpty(product.getProductGroupName()) && product.getProductGroupId() > 0) {
            typeName = product.getProductGroupName();
            typeId = product.getProductGroupId();
            tv_goodtype.setText("" + typeName);
        }
        // Single-spec records set the same checkbox look and panels as tapping single_spec does.
        if (!product.isMulti()) {//单规格
            single_spec.setCompoundDrawables(setDrawableEnd(R.drawable.ic_cb_yes_circle), null, null, null);
            more_spec.setCompoundDrawables(setDrawableEnd(R.drawable.ic_cb_no_circle), null, null, null);
            single_spec.setTextColor(Color.parseColor("#333333"));
            more_spec.setTextColor(Color.parseColor("#999999"));
            flag = false;
            lin_more.setVisibility(View.GONE);
            lin_single.setVisibility(View.VISIBLE);
            // For flow records the original price shows the record's price, the sale price its
            // flow price, and stock its flow stock.
            if (product.isFlow()) {
                et_oprice.setText(setPriceUnit(BigDecimal.valueOf(product.getPrice()).setScale(2, RoundingMode.HALF_UP).toString()));
                et_sprice.setText(setPriceUnit(BigDecimal.valueOf(product.getFlowPrice()).setScale(2, RoundingMode.HALF_UP).toString()));
                et_inventory.setText("" + product.getFlowStockQuantity());
            } else {
                et_oprice.setText(setPriceUnit(BigDecimal.valueOf(product.getOldPrice()).setScale(2, RoundingMode.HALF_UP).toString()));
                et_sprice.setText(setPriceUnit(BigDecimal.valueOf(product.getPrice()).setScale(2, RoundingMode.HALF_UP).toString()));
                // Stock is written only when present, leaving the field blank otherwise.
                if (!TextUtils.isEmpty(product.getStockQuantity())) {
                    et_inventory.setText("" + product.getStockQuantity());
                }
            }
            et_sprice.setTextColor(Color.parseColor("#FF1900"));
            // setPriceUnit turns a zero or missing price into "", so the field stays blank instead
            // of showing "￥0.00".
            et_cprice.setText(setPriceUnit(BigDecimal.valueOf(product.getPurchasePrice()).setScale(2, RoundingMode.HALF_UP).toString()));
        } else {//多规格
            single_spec.setCompoundDrawables(setDrawableEnd(R.drawable.ic_cb_no_circle), null, null, null);
            more_spec.setCompoundDrawables(setDrawableEnd(R.drawable.ic_cb_yes_circle), null, null, null);
            more_spec.setTextColor(Color.parseColor("#333333"));
            single_spec.setTextColor(Color.parseColor("#999999"));
            flag = true;
            lin_more.setVisibility(View.VISIBLE);
            lin_single.setVisibility(View.GONE);
            // Each spec is copied into a new Skus row; for flow records the flow price becomes the
            // sale price and the regular price the original price.
            if (product.getSkus() != null && product.getSkus().size() > 0) {
                listAddV = new ArrayList<>();
                for (int i = 0; i < product.getSkus().size(); i++) {
                    Product.Skus skus = new Product.Skus();
                    skus.setId(product.getSkus().get(i).getId());
                    skus.setShowImage(product.getSkus().get(i).getShowImage());
                    skus.setSkuDescribe(product.getSkus().get(i).getSkuDescribe());
                    skus.setPurchasePrice(product.getSkus().get(i).getPurchasePrice());
                    skus.setOriginOrderCount(product.getSkus().get(i).getOriginOrderCount());
                    if (product.isFlow()) {
                        skus.setSkuPrice(product.getSkus().get(i).getSkuFlowPrice());
                        skus.setSkuOldPrice(product.getSkus().get(i).getSkuPrice());
                        skus.setSkuStockQuantity("" + product.getSkus().get(i).getFlowSkuStockQuantity());
                    } else {
                        skus.setSkuPrice(product.getSkus().get(i).getSkuPrice());
                        skus.setSkuOldPrice(product.getSkus().get(i).getSkuOldPrice());
                        skus.setSkuStockQuantity(product.getSkus().get(i).getSkuStockQuantity());
                    }
                    listAddV.add(skus);
                }
                adapter.setAddView(listAddV);
            }
        }
        // A minimum order of 1 is not written, leaving the field blank.
        if (product.getOriginOrderCount() != 1) {
            et_minnum.setText("" + product.getOriginOrderCount());
        }
        if (product.isTransport_IsPickUp()) {
            push_message_switch.setOpened(true);
        } else {
            push_message_switch.setOpened(false);
        }
        // With delivery on, the stored template id and name are restored and the template row
        // shown.
        if (product.isTransport_IsDelivery()) {
            logics_switch.setOpened(true);
            logisticsId = product.getLogisticsId();
            tv_choosetemp.setText(product.getLogisticsName());
            lin_logisic.setVisibility(View.VISIBLE);
        } else {
            logics_switch.setOpened(false);
            lin_logisic.setVisibility(View.GONE);
        }
        // Kept so publishGoods sends the same isFlow back.
        isFlow = product.isFlow();
    }

    //价格单位
    private String heightUnit = "￥";
    /**
     * False until a loaded record sets it; sent as isFlow.
     */
    private boolean isFlow = false;

    /**
     * Puts the currency sign in front of a positive price string: "12.50" gives "￥12.50", while
     * "0.00" or "" gives "".
     */
    public String setPriceUnit(String price) {
        if (!TextUtils.isEmpty(price) && Double.parseDouble(price) > 0) {
            if (price.length() - heightUnit.length() > 0) {
                if (price.substring(price.length() - heightUnit.length(), price.length()) != heightUnit) {
                    price = heightUnit + price.replace(heightUnit, "");
                } else {
                    price = "";
                }
            } else {
                price = heightUnit + price.replace(heightUnit, "");
            }
        } else {
            price = "";
        }
        return price;
    }

    @Override
    public void libraryDetailFail(String msg) {
        toast(msg);
    }

    /**
     * Returns true only when every check passes; otherwise it shows a toast for the first check
     * that fails and returns false.
     */
    private boolean empty() {
        if (mainImageList.size() == 0) {
            toast("请选择商品图片");
            return false;
        }
        if (mainImageList2.size() == 0) {
            toast("请选择商品详情图");
            return false;
        }
        if (TextUtils.isEmpty(inputEt.getText().toString())) {
            toast("请输入商品名称");
            return false;
        }
        // Checks the shown labels rather than the stored ids, so a choice counts only once a
        // popup's confirm or a loaded record has written the label.
        if (TextUtils.isEmpty(tv_goodstype.getText().toString())) {
            toast("请选择商品分类");
            return false;
        }
        if (TextUtils.isEmpty(tv_goodtype.getText().toString())) {
            toast("请选择商品类型");
            return false;
        }
        //按单规格或多规格分别验证
        if (!flag) {
            if (TextUtils.isEmpty(et_oprice.getText().toString())) {
                toast("请输入原价");
                return false;
            }
            if (TextUtils.isEmpty(et_sprice.getText().toString())) {
                toast("请输入售价");
                return false;
            }
            if (TextUtils.isEmpty(et_cprice.getText().toString())) {
                toast("请输入采购价");
                return false;
            }
            if (TextUtils.isEmpty(et_inventory.getText().toString())) {
                toast("请输入库存");
                return false;
            }
        } else {
            // Every spec row needs an image, a description, non-zero original, sale and purchase
            // prices, and stock; an empty row list passes this check.
            if (listAddV != null && listAddV.size() > 0) {
                for (int i = 0; i < listAddV.size(); i++) {
                    if (TextUtils.isEmpty(listAddV.get(i).getShowImage()) || TextUtils.isEmpty(listAddV.get(i).getSkuDescribe()) || listAddV.get(i).getSkuOldPrice() == 0 || listAddV.get(i).getSkuPrice() == 0 || listAddV.get(i).getPurchasePrice() == 0 || TextUtils.isEmpty(listAddV.get(i).getSkuStockQuantity())) {
                        toast("请完善规格信息");
                        return false;
                    }
                }
            }
        }
        // At least one of pickup and delivery must be on.
        if (!push_message_switch.isOpened() && !logics_switch.isOpened()) {
            toast("到店核销和物流配送必选一项");
            return false;
        }
        // With delivery on, a template label must be shown, whether set by the popup, the default
        // pick or a loaded record.
        if (logics_switch.isOpened()) {
            if (TextUtils.isEmpty(tv_choosetemp.getText().toString())) {
                toast("请选择物流模板");
                return false;
            }
        }
        return true;
    }

}
