/*
 * Shows a paged list of turnover groups in an expandable list, loading each group's child records
 * on demand, and offers a filter popup and a search screen. Group pages come from the presenter's
 * getReceiptsReceivedList and arrive in getReceiptsReceivedListSuccess. That appends them to
 * modelList and calls notifyAdapter, which syncs the list view with each group's expanded flag.
 * Expanding a group with no cached records calls getReceiptsReceivedList2 for that group's date,
 * and the records it returns are appended to the group at pos. The fields pageIndex,
 * pageSecondlevel, pos, date and first are shared by the click handlers, the result callbacks and
 * the refresh/load-more listener, so each path relies on the values the others last left.
 */
package com.eltatix.businesscircle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.Turnover;
import com.eltatix.businesscircle.module.contract.TurnoverContract;
import com.eltatix.businesscircle.module.presenter.TurnoverPresenterImple;
import com.eltatix.businesscircle.ui.adapter.TurnoverAdapter;
import com.eltatix.businesscircle.util.CashierInputFilter;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.FloatExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the contract's view, receiving presenter results, and as the refresh and load-more
 * listener of refreshLayout; the type extra read in initToolbar is passed to every request, the
 * adapter and both launched activities.
 */
public class TurnoverActivity extends BaseMvpActivity<TurnoverContract.IPresenter> implements TurnoverContract.IView, OnRefreshLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.mExpandlistView)
    FloatExpandableListView mExpandlistView;
    @BindView(R.id.empty)
    AppCompatImageView empty;
    @BindView(R.id.lin_empty)
    LinearLayout lin_empty;

    private TurnoverAdapter adapter;
    /**
     * Group list shared with the adapter by reference; it is cleared only when page 1 returns
     * data, otherwise pages are appended.
     */
    private List<Turnover> modelList = new ArrayList<>();
    /**
     * Next group page to request, starting at 1. It is reset by onRefresh and advanced only after
     * a non-empty page, so a failed or empty load asks for the same page again next time.
     */
    private int pageIndex = 1;
    /**
     * Child page being loaded for the group at pos; value 1 means the first child page, which is
     * the only case that scrolls the list to that group.
     */
    private int pageSecondlevel = 1;
    private String mchid = "";
    private String name = "";
    /**
     * Date of the group whose children are requested; it is sent as the date argument of
     * getReceiptsReceivedList2.
     */
    private String date;
    /**
     * Index into modelList of the group that receives child records in
     * getReceiptsReceivedList2Success and that onLoadMore pages.
     */
    private int pos = 0;
    /**
     * True until the first group has been auto-expanded after a load; onRefresh sets it back so a
     * reload expands group 0 again.
     */
    private boolean first = true;
    /**
     * Read from the intent in initToolbar with default 1; values 1, 2 and anything else choose the
     * three toolbar titles.
     */
    private int type = 1;
    private String keyword = "";

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.searchEt)
    TextView mSearchEt;
    @BindView(R.id.tv_type)
    AppCompatTextView tv_type;//筛选
    private PopupWindow mOptionsPopupWindow;

    /**
     * Filter choices collected by the popup and forwarded to ScreenResultActivity: OrderType is 0,
     * 1 or 2 from the three type buttons; TimeType is 0 or 1 to 3 from the month buttons.
     */
    private int OrderType = 0;//类型  全部
    private int TimeType = 0;//自定义时间
    /**
     * Custom range bounds as "yyyy-MM-dd" text, or empty when no custom date is picked.
     */
    private String sStartTime;
    private String sEndTime;
    TimePickerView startTimeView;// 自定义时间
    MaterialButton start_time;// 起始时间
    MaterialButton end_time;// 终止时间
    TimePickerView endTimeView;
    /**
     * Set to six months before now by initCalender, then overwritten with the picked start date.
     */
    Calendar startCalendar; // 起始时间
    /**
     * Set to the picked start date together with startCalendar.
     */
    Calendar endStartCalendar; //终止时间
    /**
     * Set to the picked end date in the end-time picker callback.
     */
    Calendar selectEndCalendar; // 选择
    Calendar selectStartCalendar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_turnover;
    }

    @Override
    protected com.eltatix.businesscircle.module.contract.TurnoverContract.IPresenter createPresenter() {
        return new TurnoverPresenterImple();
    }

    /**
     * Must run before either date picker opens, because the picker callbacks call setTime on these
     * calendars. All four start at the current time, and startCalendar is then moved back six
     * months.
     */
    private void initCalender() {
        startCalendar = Calendar.getInstance();
        endStartCalendar = Calendar.getInstance();
        selectStartCalendar =Calendar.getInstance();
        selectEndCalendar =Calendar.getInstance();
        startCalendar.setTime(new Date());
        startCalendar.add(Calendar.MONTH, -6);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Missing extra gives type 1; the chain checks 1, then 2, and any other value takes the
        // last title.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            toolbarTitle.setText("店铺实收统计");
        } else if (type == 2) {
            toolbarTitle.setText("店铺营业额统计");
        } else {
            toolbarTitle.setText("店铺退款统计");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Calendars are created first so they exist before any popup or picker uses them.
        initCalender();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Inflates a group row as the list's floating header and sets a 20 px bottom margin on its
        // container; the layout params are cast to MarginLayoutParams, so the parent must supply
        // margin-capable params.
        View view = getLayoutInflater().inflate(R.layout.item_parent_turnover, mExpandlistView, false);
        RelativeLayout lin = view.findViewById(R.id.lin);
        mExpandlistView.setHeaderView(view);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) lin.getLayoutParams();
        layoutParams.bottomMargin = 20;
        lin.setLayoutParams(layoutParams);
        // Runs when the floating header is clicked. It acts only if the group at pos is already
        // collapsed in the view, then marks the model collapsed so later notifyAdapter calls keep
        // it closed. If the group holds 20 or more cached records, it resets the adapter with -1
        // and scrolls to that group.
        mExpandlistView.setOnItemClickListen(new FloatExpandableListView.OnItemClickListen() {//view被点击
            @Override
            public void HeaderClick(int pos) {
                if (modelList != null && modelList.size() > 0) {//收起
                    if (!mExpandlistView.isGroupExpanded(pos)) {
                        modelList.get(pos).setExpanded(false);
                        if (modelList.get(pos).getRecords() != null && modelList.get(pos).getRecords().size() >= 20) {
                            adapter.setList(modelList, -1, type);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mExpandlistView.setSelectedGroup(pos);
                            }
                        });
                    }
                }
            }

        });
        // Initial load: group page 1, 20 per page, empty keyword.
        presenter.getReceiptsReceivedList(type, keyword, pageIndex, 20);

    }

    /**
     * Creates the adapter on the first call and only refreshes its list afterwards. On the first
     * successful load it expands group 0, and it then makes the view's expansion match every
     * group's isExpanded flag. It also stops the refresh animation and installs a new group-click
     * handler on each call.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new TurnoverAdapter(this, mExpandlistView, modelList, type);
            mExpandlistView.setAdapter(adapter);
            mExpandlistView.setOnChildClickListener(onChildClickListener);

        } else {
            adapter.setList(modelList, -1, type);
        }
        if (modelList != null && modelList.size() > 0) {
            // After a load or refresh, group 0 is expanded. If it already holds 20 or more
            // records, pos and date point at it and setList gets 1, which is 0 + 1, the same
            // index-plus-one convention the group click uses.
            if (first) {//初始下展开第一组
                modelList.get(0).setExpanded(true);
                if (modelList.get(0).getRecords() != null && modelList.get(0).getRecords().size() >= 20) {
                    pos = 0;
                    date = modelList.get(0).getDate();
                    adapter.setList(modelList, 1, type);
                }
                first = false;
            }

            // The adapter reset can change which groups are open, so each group is explicitly
            // expanded or collapsed from its model flag.
            for (int i = 0; i < modelList.size(); i++) {//判断展开还是收起
                if (modelList.get(i).isExpanded()) {
                    mExpandlistView.expandGroup(i);
                } else {
                    mExpandlistView.collapseGroup(i);
                }
            }
        }
        onPauseRefreshLayout(refreshLayout);
        // Returning true suppresses the list's own toggle, so expansion happens only through the
        // expandGroup and collapseGroup calls here. The flags in modelList stay the record that
        // notifyAdapter and the header click rely on.
        mExpandlistView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                boolean b = mExpandlistView.isGroupExpanded(groupPosition);
                if (modelList != null && modelList.size() > 0) {
                    first = false;
                    // Collapsing marks the model closed, resets the adapter with -1 for groups
                    // holding 20 or more records, and scrolls to the group before collapsing it.
                    if (b) {//收起
                        modelList.get(groupPosition).setExpanded(false);
                        if (modelList.get(groupPosition).getRecords() != null && modelList.get(groupPosition).getRecords().size() >= 20) {
                            adapter.setList(modelList, -1, type);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mExpandlistView.setSelectedGroup(groupPosition);
                            }
                        });
                        mExpandlistView.collapseGroup(groupPosition);
                    } else {
                        // Expanding resets child paging to page 1 and records pos and date for
                        // later child requests. Cached records are shown without a request; for
                        // example, group 3 with 25 cached records gives setList(modelList, 4,
                        // type), while 5 records give -1. A group with no cached records requests
                        // child page 1 for its date.
                        pageSecondlevel = 1;
                        pos = groupPosition;
                        date = modelList.get(groupPosition).getDate();
                        modelList.get(groupPosition).setExpanded(true);
                        //展开多于20条在刷新，如果没有缓存则请求
                        if (modelList.get(groupPosition).getRecords() != null && modelList.get(groupPosition).getRecords().size() > 0) {
                            if (modelList.get(groupPosition).getRecords().size() >= 20) {
                                adapter.setList(modelList, groupPosition + 1, type);
                            } else {
                                adapter.setList(modelList, -1, type);
                            }
                            mExpandlistView.expandGroup(groupPosition);
                            if (pageSecondlevel == 1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mExpandlistView.setSelectedGroup(pos);
                                    }
                                });
                            }
                        } else {
                            presenter.getReceiptsReceivedList2(type, date, keyword, 1, 20);
                        }
                    }

                }

                return true;
            }
        });
    }

    /**
     * Consumes every child click without acting, so child rows trigger nothing.
     */
    private ExpandableListView.OnChildClickListener onChildClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

            return true;
        }
    };

    /**
     * Repeated taps caught by SingleClickUtil.isFastClick are ignored; the search field opens
     * StatisticSearchActivity with the current type, and tv_type opens the filter popup.
     */
    @OnClick({R.id.searchEt, R.id.toolbarBack,R.id.tv_type})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.tv_type://筛选
               showOptionsPopupWindow();
                break;
            case R.id.searchEt:// 搜索
                Intent intent = new Intent(TurnoverActivity.this, StatisticSearchActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Handles a group page in three cases. An empty later page only shows the loading-complete
     * toast. An empty page 1 swaps the list for the empty view. Any other result appends to
     * modelList and advances pageIndex, first clearing the list if it is page 1. For example, page
     * 1 with 20 groups leaves pageIndex at 2; a later empty reply leaves it at 2. notifyAdapter
     * runs in all three cases.
     */
    @Override
    public void getReceiptsReceivedListSuccess(List<Turnover> list) {
        if (pageIndex != 1 && list.size() == 0) {
            toast(R.string.loading_complete);
        } else if (pageIndex == 1 && list.size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            lin_empty.setVisibility(View.VISIBLE);
        } else {
            if (pageIndex == 1) {
                modelList.clear();
            }
            refreshLayout.setVisibility(View.VISIBLE);
            lin_empty.setVisibility(View.GONE);
            modelList.addAll(list);
            pageIndex++;
        }
        notifyAdapter();
    }

    /**
     * pageIndex is not advanced, so the next refresh or load-more asks for the same page.
     */
    @Override
    public void getReceiptsReceivedListFail(String msg) {
        toast(msg);
        onPauseRefreshLayout(refreshLayout);
    }

    /**
     * Appends child records to the group at pos, or sets them when it had none, then resets the
     * adapter. If the group now holds 20 or more, setList gets pos + 1. For example, 20 cached
     * plus 20 returned gives 40 and setList(modelList, pos + 1, type). Groups marked expanded are
     * reopened, but none are collapsed here.
     */
    @Override
    public void getReceiptsReceivedList2Success(List<Turnover.Records> list) {
        if (list != null && list.size() > 0) {
            if (modelList != null && modelList.size() > 0) {
                if (modelList.get(pos).getRecords() != null) {
                    modelList.get(pos).getRecords().addAll(list);
                } else {
                    modelList.get(pos).setRecords(list);
                }
                adapter.setList(modelList, -1, type);
                onPauseRefreshLayout(refreshLayout);
                if (modelList.get(pos).getRecords() != null && modelList.get(pos).getRecords().size() >= 20) {
                    adapter.setList(modelList, pos + 1, type);
                }
            }
            for (int i = 0; i < modelList.size(); i++) {//重新展开已展开的组
                if (modelList.get(i).isExpanded()) {
                    mExpandlistView.expandGroup(i);
                }
            }
            // Only the first child page scrolls to the group, so loading later child pages does
            // not move the list.
            if (pageSecondlevel == 1) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mExpandlistView.setSelectedGroup(pos);
                    }
                });
            }
        } else if (pageSecondlevel != 1) {
            presenter.getReceiptsReceivedList(type, keyword, pageIndex, 20);
        }
    }

    @Override
    public void getReceiptsReceivedList2Fail(String msg) {
        toast(msg);
        onPauseRefreshLayout(refreshLayout);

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
     * Restarts group paging and sets first so group 0 is auto-expanded again; keyword is kept.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        first = true;

        presenter.getReceiptsReceivedList(type, keyword, pageIndex, 20);
    }


    /**
     * If the last group is collapsed, loads the next group page. Otherwise it loads the next child
     * page of the group at pos for date. The page number is kept on that group's first record. For
     * example, a first record holding page 1 leads to a request for page 2 and stores 2 back. With
     * no cached records, pageSecondlevel keeps its current value.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!mExpandlistView.isGroupExpanded(adapter.getGroupCount() - 1)) {
            presenter.getReceiptsReceivedList(type, keyword, pageIndex, 20);
        } else {
            if (adapter.getBeanList() != null && adapter.getBeanList().get(pos).getRecords() != null
                    && adapter.getBeanList().get(pos).getRecords().size() > 0) {
                pageSecondlevel = adapter.getBeanList().get(pos).getRecords().get(0).getPageIndex() + 1;
                adapter.getBeanList().get(pos).getRecords().get(0).setPageIndex(pageSecondlevel);
            }
            presenter.getReceiptsReceivedList2(type, date, keyword, pageSecondlevel, 20);
        }

    }


    /**
     * Resets all filter state and inflates a fresh popup on every open, so earlier choices never
     * carry over. Both amount fields get CashierInputFilter as their only input filter.
     */
    private void showOptionsPopupWindow() {
        OrderType = 0;//默认全部
        TimeType = 0;//默认自定义时间
        sStartTime="";
        sEndTime="";
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popwindow_screen, null);

        ImageView close = contentView.findViewById(R.id.close);
        TextView reset = contentView.findViewById(R.id.reset);
        TextView inquire = contentView.findViewById(R.id.inquire);
        EditText et_low = contentView.findViewById(R.id.et_low);
        et_low.setFilters(new InputFilter[]{new CashierInputFilter()});
        EditText et_high = contentView.findViewById(R.id.et_high);
        et_high.setFilters(new InputFilter[]{new CashierInputFilter()});


        // 自定义时间
        MaterialButton btn_one_month = contentView.findViewById(R.id.btn_one_month);
        MaterialButton btn_two_month = contentView.findViewById(R.id.btn_two_month);
        MaterialButton btn_three_month = contentView.findViewById(R.id.btn_three_month);
        start_time = contentView.findViewById(R.id.start_time);
        end_time = contentView.findViewById(R.id.end_time);

        // 类型 全部 物流 商家
        MaterialButton btn_all = contentView.findViewById(R.id.btn_all);
        MaterialButton btn_logis = contentView.findViewById(R.id.btn_logis);
        MaterialButton btn_shop = contentView.findViewById(R.id.btn_shop);


        // create the popup window
        mOptionsPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mOptionsPopupWindow.setFocusable(true);
        mOptionsPopupWindow.setOutsideTouchable(true);
        mOptionsPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Every dismissal restores full window alpha, undoing the 0.5 dim applied when the popup
        // opens.
        mOptionsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissOptionsPopupWindow();
                setBackgroundAlpha(TurnoverActivity.this, 1.0f);
            }
        });
        //   自定义时间
        btn_one_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeType=1;
                setControlBackg(btn_one_month, btn_two_month, btn_three_month, 0);
            }
        });
        btn_two_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeType=2;
                setControlBackg(btn_two_month, btn_one_month, btn_three_month, 0);
            }
        });
        btn_three_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeType=3;
                setControlBackg(btn_three_month, btn_two_month, btn_one_month, 0);
            }
        });
        // 开始时间
        start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked date is formatted as "yyyy.MM.dd" and its dots are replaced by
                // dashes, giving "yyyy-MM-dd". The date is written into both start calendars, and
                // the month buttons are unhighlighted with mode 3. The type array enables only the
                // first three of the picker's six columns.
                startTimeView = new TimePickerBuilder(TurnoverActivity.this, (date, v1) -> {//选中事件回调
                    sStartTime = DateUtil.getTime(date, "yyyy.MM.dd").replace(".", "-");
                    start_time.setText(sStartTime);
                    start_time.setTextColor(Color.parseColor("#333333"));
                    startCalendar.setTime(date);
                    endStartCalendar.setTime(date);
                    if (!TextUtils.isEmpty(sStartTime)) {
                        setControlBackg(btn_three_month, btn_two_month, btn_one_month, 3);
                    }

                }).setTitleText(getString(R.string.account_book_screen_start_time)).setTitleSize(15).setSubCalSize(15).setTitleColor(Color.parseColor("#FFA2A2A2")).setCancelColor(Color.parseColor("#FFA2A2A2")).setSubmitColor(Color.parseColor("#FFCDB375")).setType(new boolean[]{true, true, true, false, false, false}).isDialog(true).isAlphaGradient(true).build();
                // Full-width, bottom-aligned container params and a matching dialog window layout
                // make the picker sit along the bottom edge over the popup.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                startTimeView.getDialogContainerLayout()
                        .setLayoutParams(params);
                startTimeView.getDialog().getWindow().setGravity(Gravity.BOTTOM);
                startTimeView.getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                startTimeView.show();
            }
        });
        // 终止时间
        end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the start picker, but writes sEndTime and selectEndCalendar and leaves
                // the start calendars untouched.
                endTimeView = new TimePickerBuilder(TurnoverActivity.this, (date, v1) -> {//选中事件回调
                    sEndTime = DateUtil.getTime(date, "yyyy.MM.dd").replace(".", "-");
                    end_time.setText(sEndTime);
                    end_time.setTextColor(Color.parseColor("#333333"));
                    selectEndCalendar.setTime(date);
                    if (!TextUtils.isEmpty(sEndTime)) {
                        setControlBackg(btn_three_month, btn_two_month, btn_one_month, 3);
                    }
                }).setTitleText("终止时间").setTitleSize(15).setSubCalSize(15).setTitleColor(Color.parseColor("#FFA2A2A2")).setCancelColor(Color.parseColor("#FFA2A2A2")).setSubmitColor(Color.parseColor("#FFCDB375")).setType(new boolean[]{true, true, true, false, false, false}).isDialog(true).isAlphaGradient(true).build();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                endTimeView.getDialogContainerLayout()
                        .setLayoutParams(params);
                endTimeView.getDialog().getWindow().setGravity(Gravity.BOTTOM);
                endTimeView.getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                endTimeView.show();
            }
        });
        // 类型

        btn_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderType=0;
                setControlBackg(btn_all, btn_logis, btn_shop, 1);

            }
        });
        btn_logis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderType=1;
                setControlBackg(btn_logis, btn_all, btn_shop, 1);
            }
        });
        btn_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderType=2;
                setControlBackg(btn_shop, btn_all, btn_logis, 1);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOptionsPopupWindow();
                setBackgroundAlpha(TurnoverActivity.this, 1.0f);
            }
        });
        // Mode 3 unhighlights all month buttons, mode 4 highlights btn_all and clears both dates,
        // and the amount fields and filter fields return to their defaults.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setControlBackg(btn_three_month, btn_two_month, btn_one_month, 3);
                setControlBackg(btn_all, btn_logis, btn_shop, 4);
                et_low.setText("");
                et_high.setText("");
                OrderType=0;//默认全部
                TimeType=0;
                sStartTime="";
                sEndTime="";
            }
        });
        // Empty amount fields are sent as 0, and others go through Double.parseDouble. For
        // example, low "" and high "150.5" give MinAmount 0 and MaxAmount 150.5. All filter values
        // and type go to ScreenResultActivity before the popup closes.
        inquire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TurnoverActivity.this, ScreenResultActivity.class);
                intent.putExtra("OrderType", OrderType);
                intent.putExtra("MaxAmount", TextUtils.isEmpty(et_high.getText().toString()) ? 0 : Double.parseDouble(et_high.getText().toString()));
                intent.putExtra("MinAmount", TextUtils.isEmpty(et_low.getText().toString()) ? 0 : Double.parseDouble(et_low.getText().toString()));
                intent.putExtra("TimeType", TimeType);
                intent.putExtra("start",sStartTime);
                intent.putExtra("end", sEndTime);
                intent.putExtra("type", type);
                startActivity(intent);
                dismissOptionsPopupWindow();
                setBackgroundAlpha(TurnoverActivity.this, 1.0f);
            }
        });
        // show the popup window
        mOptionsPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(TurnoverActivity.this, 0.5f);
    }
    /**
     * Modes 0 and 4 clear both custom dates. Mode 3 greys out all three buttons. Any other mode
     * highlights btn and greys out the other two.
     */
    public void setControlBackg(MaterialButton btn, MaterialButton btn2, MaterialButton btn3, int mode) {
        // Mode 0 comes from the month presets, mode 1 from the type buttons, mode 3 from picking a
        // date or from reset, and mode 4 from reset for btn_all.
        if(mode==0||mode==4){
            sStartTime="";
            start_time.setText("起始时间");
            start_time.setTextColor(Color.parseColor("#999999"));
            sEndTime="";
            end_time.setText("终止时间");
            end_time.setTextColor(Color.parseColor("#999999"));
        }

        if(mode==3){
            btn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F0F0F0")));
            btn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }else{
            btn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFD82A")));
            btn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        btn2.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F0F0F0")));
        btn3.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F0F0F0")));

        btn2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btn3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

    }
    /**
     * Does nothing before the first popup is created or when it is already closed, so it can be
     * called from the dismiss listener and the close, inquire and dismiss paths alike.
     */
    private void dismissOptionsPopupWindow() {
        if(mOptionsPopupWindow == null) {
            return;
        }
        if(mOptionsPopupWindow.isShowing() == false) {
            return;
        }
        mOptionsPopupWindow.dismiss();
    }


    /**
     * Writes the alpha into the window attributes. FLAG_DIM_BEHIND is added for any value other
     * than exactly 1 and cleared at 1.0, so the popup's 0.5 dims the window and the dismiss path's
     * 1.0 undims it.
     */
    private void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }
}
