/*
 * Shows a paged list of collection orders, filtered by tab, and lets the user export an order,
 * open its QR page, view its records, switch it between open and closed, or delete it. The tab
 * position is the state filter sent to the presenter. Every reload path (onResume, refresh, tab
 * change, push event) resets the page to 1, sets positionDelete to -1 and clears the adapter
 * before it calls getMchForm. An item click stores the tapped position in positionDelete, and the
 * delete and state-change success callbacks use it to patch the local list without a reload.
 * Export needs storage permission, and the saved grant or denial decides whether the next prompt
 * asks in-app or opens system settings.
 */
package com.eltatix.businesscircle.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jiuye.appupdate.HttpManager;
import com.jiuye.appupdate.UpdateAppManager;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.event.JumpPushPageEvent;
import com.eltatix.businesscircle.http.UpdateAppHttpUtil;
import com.eltatix.businesscircle.model.MchFormModel;
import com.eltatix.businesscircle.module.contract.CollectionOrderContract;
import com.eltatix.businesscircle.module.presenter.CollectionOrderPresenterImple;
import com.eltatix.businesscircle.ui.adapter.CollectionOrderAdapter;
import com.eltatix.businesscircle.util.AppUtil;
import com.eltatix.businesscircle.util.ClipboardUtil;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.FileUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SPUtils;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the presenter's view callbacks plus the EasyPermissions callbacks; presenter,
 * mPageNum and list helpers such as updatePullToRefreshRecyclerView come from the base class.
 */
public class CollectionOrderActivity extends BaseMvpActivity<CollectionOrderContract.IPresenter> implements CollectionOrderContract.IView, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightImg)
    AppCompatImageView toolbarRightImg;
    @BindView(R.id.orderList)
    RecyclerView orderListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Reassigned each time a tab's custom view is styled, so it only ever wraps the most recently
     * touched tab and holds no lasting state.
     */
    private ViewHolder holder;
    private int state = 0; //0=全部，1=收款中，2=收款结束
    /**
     * Set on every item child click, not only delete, and read by deleteSuccess and
     * changeMchFormStateSuccess; -1 means no row is pending.
     */
    private int positionDelete = -1; //删除item的位置
    private CollectionOrderAdapter collectionOrderAdapter;
    /**
     * Captured only when an export starts with permission already held, then used as the prefix of
     * the downloaded file's name.
     */
    private String mTitle;//导出的文件名称


    @Override
    protected CollectionOrderContract.IPresenter createPresenter() {
        return new CollectionOrderPresenterImple();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_order;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initToolbar() {
        toolbarTitle.setText("收款单");
        toolbarRightImg.setVisibility(View.GONE);

        orderListView.setLayoutManager(new LinearLayoutManager(this));
        // Starts without data; rows arrive later through updatePullToRefreshRecyclerView in the
        // presenter callbacks.
        collectionOrderAdapter = new CollectionOrderAdapter(this, null);
        orderListView.setAdapter(collectionOrderAdapter);
        // Hooks pull-to-refresh into the base class; the refresh() override below is where a pull
        // reloads page 1.
        setOnPullLoadMoreListener(refreshLayout);

        // Width from AppUtil is handed to the adapter here, before any rows are bound.
        int mw = AppUtil.getButtonItemWidth(this);
        collectionOrderAdapter.getWidth(mw);

        collectionOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded before the switch, so a later close or delete success patches this row.
                positionDelete = position;
                switch (view.getId()) {
                    case R.id.export:
                        // Export starts only when write permission is held; mTitle is captured
                        // first so exprotSuccess can name the file.
                        if (EasyPermissions.hasPermissions(CollectionOrderActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            mTitle = collectionOrderAdapter.getData().get(position).getTitle();
                            presenter.exprot(collectionOrderAdapter.getData().get(position).getId());
                        } else {
                            // Without permission the user only gets a prompt, and export is not
                            // retried after a grant, so they must tap export again.
                            checkAppIsNotiLocationEnabled();
                        }
                        break;
                    case R.id.collectionCode:
                        Intent collectionOrderIntent = new Intent(CollectionOrderActivity.this, CollectionOrderQrActivity.class);
                        collectionOrderIntent.putExtra("id", collectionOrderAdapter.getData().get(position).getId());
                        startActivity(collectionOrderIntent);
                        break;
                    case R.id.details:
                        Intent recordIntent = new Intent(CollectionOrderActivity.this, CollectionOrderRecordActivity.class);
                        recordIntent.putExtra("id", collectionOrderAdapter.getData().get(position).getId());
                        recordIntent.putExtra("title", collectionOrderAdapter.getData().get(position).getTitle());
                        startActivity(recordIntent);
                        break;

                    case R.id.close:
                        HashMap<String, Object> closeHashMap = new HashMap<>();
                        closeHashMap.put("id", collectionOrderAdapter.getData().get(position).getId());
                        // Toggles state: 1 is sent as 2, and any other value is sent as 1. For
                        // example, a finished order (2) is reopened as 1.
                        closeHashMap.put("state", collectionOrderAdapter.getData().get(position).getState() == 1 ? 2 : 1);
                        presenter.changeMchFormState(closeHashMap);

                        break;
                    case R.id.delete:
                        // Only orders with a count of zero or less may be deleted; any other order
                        // gets an information dialog with no delete action.
                        if (collectionOrderAdapter.getData().get(position).getCount() <= 0) {
                            new MessageDialog.Builder(CollectionOrderActivity.this)
                                    .setTitle("提醒")
                                    .setMessage("您确认要删除此收款单吗？")
                                    .setConfirm("确认")
                                    .setCancel("取消")
                                    .setCanceledOnTouchOutside(false)
                                    .setListener(new MessageDialog.OnListener() {
                                        @Override
                                        public void onConfirm(@NonNull BaseDialog dialog) {
                                            // Deletes by the id at the clicked position; the local
                                            // row is removed later in deleteSuccess through
                                            // positionDelete.
                                            presenter.deleteOrder(collectionOrderAdapter.getData().get(position).getId());
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onCancel(@NonNull BaseDialog dialog) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        } else {
                            new MessageDialog.Builder(CollectionOrderActivity.this)
                                    .setTitle("提醒")
                                    .setMessage("当前收款单无法删除")
                                    .setConfirm("我知道了")
                                    .setCancelable(true)
                                    .setCanceledOnTouchOutside(false)
                                    .setCancel("")
                                    .setListener(new MessageDialog.OnListener() {
                                        @Override
                                        public void onConfirm(@NonNull BaseDialog dialog) {
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onCancel(@NonNull BaseDialog dialog) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        }

                        break;
                }
            }
        });
    }

    /**
     * Picks between an in-app request and the settings page. SPUtils defaults to true, so before
     * any result is saved both keys read true and the request dialog shows. Once
     * onPermissionsDenied saves false for either key, the settings dialog shows instead.
     */
    private void checkAppIsNotiLocationEnabled() {
        if (SPUtils.getInstance().get(Manifest.permission.READ_EXTERNAL_STORAGE, true) &&
                SPUtils.getInstance().get(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)) {
            new MessageDialog.Builder(CollectionOrderActivity.this)
                    .setTitle(R.string.alert_dialog_title_2)
                    .setMessage("获取手机的图片、视频数据需要访问手机媒体文件的权限，是否立刻授权？")
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(@NonNull BaseDialog dialog) {
                            // Asks for CommonTools.PER_STORAGE with request code 101 and the
                            // storage rationale string.
                            EasyPermissions.requestPermissions(CollectionOrderActivity.this, getString(R.string.rationale_storage),
                                    101, CommonTools.PER_STORAGE);

                        }

                        @Override
                        public void onCancel(@NonNull BaseDialog dialog) {

                        }
                    }).show();
        } else {
            // Shown after a saved denial. It can't be dismissed by an outside touch or by back,
            // and confirm sends the user to grant the permission by hand.
            new MessageDialog.Builder(this)
                    .setTitle(R.string.alert_dialog_title_2)
                    .setMessage("获取手机的图片、视频数据需要访问手机媒体文件的权限，是否立刻授权？")
                    .setConfirm(R.string.alert_dialog_confirm_19)
                    .setCancel(R.string.alert_dialog_cancel_20)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(@NonNull BaseDialog dialog) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // Builds a package URI from this app's own package name, so the
                            // details screen opens on this app.
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel(@NonNull BaseDialog dialog) {

                        }
                    }).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


    }

    @Override
    public void refresh() {
        // Resets to page 1 and empties the list so the reload replaces rows rather than appending
        // them; state is kept, so the current tab reloads.
        super.refresh();
        mPageNum = 1;
        positionDelete = -1;
        collectionOrderAdapter.getData().clear();
        collectionOrderAdapter.notifyDataSetChanged();
        presenter.getMchForm(state, mPageNum);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Each tab is added blank first, then initTabView gives it a custom view. List order maps
        // to tab position and so to state 0, 1 and 2.
        List<String> tabMenuArray = new ArrayList<>();
        tabMenuArray.add("全部");
        tabMenuArray.add("收款中");
        tabMenuArray.add("收款结束");
        for (String s : tabMenuArray) {
            tablayout.addTab(tablayout.newTab());
        }
        initTabView(tabMenuArray);
        // TabLayout selects the first added tab by default, so this fires onTabUnselected for tab
        // 0, restyling it grey, and onTabSelected for tab 1, which loads state 1.
        tablayout.getTabAt(1).select();
    }


    @OnClick({R.id.toolbarBack, R.id.add_btn})
    public void onViewClicked(View view) {
        // Repeated fast taps on the same view are dropped before any navigation.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.add_btn:
                JumpUtil.goActivity(this, CollectionOrderTemplateActivity.class);
                break;
        }
    }


    @Override
    protected void onResume() {
        // Runs after initData on first start too, and again on every return from the template, QR
        // or record screens, re-requesting page 1 of the current state.
        super.onResume();
        mPageNum = 1;
        positionDelete = -1;
        collectionOrderAdapter.getData().clear();
        collectionOrderAdapter.notifyDataSetChanged();
        presenter.getMchForm(state, mPageNum);
    }

    /**
     * Inflates tab_item into each tab. Only index 0 is pre-styled as selected, to match
     * TabLayout's default selection of the first tab.
     */
    private void initTabView(List<String> tabMenuArray) {
        for (int i = 0; i < tabMenuArray.size(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            holder = new ViewHolder(tab.getCustomView());
            holder.mTabItemTime.setText((String.valueOf(tabMenuArray.get(i))));
            if (i == 0) {
                holder.mTabItemTime.setSelected(true);
                holder.mTabItemLine.setVisibility(View.VISIBLE);
                holder.mTabItemTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.mTabItemTime.setTextColor(Color.parseColor("#000000"));
            }
        }
        // Attached after the styling loop, so setting up the tabs triggers no load.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                holder.mTabItemTime.setSelected(true);
                holder.mTabItemLine.setVisibility(View.VISIBLE);
                holder.mTabItemTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.mTabItemTime.setTextColor(Color.parseColor("#000000"));
                // Tab position is used directly as the filter: 0 all, 1 collecting, 2 finished.
                state = tab.getPosition();
                mPageNum = 1;
                positionDelete = -1;
                collectionOrderAdapter.getData().clear();
                collectionOrderAdapter.notifyDataSetChanged();
                presenter.getMchForm(state, mPageNum);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                holder.mTabItemTime.setSelected(false);
                // INVISIBLE rather than GONE keeps the underline's space, so the tab text doesn't
                // shift between states.
                holder.mTabItemLine.setVisibility(View.INVISIBLE);
                holder.mTabItemTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.mTabItemTime.setTextColor(Color.parseColor("#a1a1a1"));
            }

            // Reselecting the current tab does nothing, so it doesn't reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Each granted permission is saved as true under its own name, and
     * checkAppIsNotiLocationEnabled reads these keys back.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        for (String l : list) {
            SPUtils.getInstance().save(l, true);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // A saved false for either storage key makes the next prompt open system settings rather
        // than request in-app.
        for (String s : list) {
            SPUtils.getInstance().save(s, false);
        }
    }

    @Override
    public void deleteSuccess(String s) {
        // -1 means the list was reset after the click, so there is no row to patch.
        if (positionDelete < 0) {
            return;
        }
        // Removes by stored index; if the list ends up empty, passing null to the base helper
        // shows the empty-data layout.
        collectionOrderAdapter.getData().remove(positionDelete);
        if (collectionOrderAdapter.getData().size() == 0) {
            updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_empty_data, collectionOrderAdapter, null);
        } else {
            collectionOrderAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void deleteFail(String message) {
        toast(message);
    }

    @Override
    public void changeMchFormStateSuccess(String s) {
        toast(s);
        if (positionDelete < 0) {
            return;
        }
        // In the all tab (state 0) the row stays and flips state by the same rule as the request,
        // e.g. 1 becomes 2. A filtered tab no longer matches the row, so it is dropped.
        if (state == 0) {
            MchFormModel mchFormModel = collectionOrderAdapter.getData().get(positionDelete);
            mchFormModel.setState(mchFormModel.getState() == 1 ? 2 : 1);
            // Removing then re-adding at the same index replaces the row in place.
            collectionOrderAdapter.getData().remove(positionDelete);
            collectionOrderAdapter.getData().add(positionDelete, mchFormModel);
        } else {
            collectionOrderAdapter.getData().remove(positionDelete);
        }
        if (collectionOrderAdapter.getData().size() == 0) {
            updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_empty_data, collectionOrderAdapter, null);
        } else {
            collectionOrderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void changeMchFormStateFail(String message) {
        toast(message);
    }

    @Override
    public void getMchFormSuccess(List<MchFormModel> mchFormModels) {
        // The base helper gets the page and the empty layout; failures below pass null to the same
        // helper.
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_empty_data, collectionOrderAdapter, mchFormModels);
    }

    @Override
    public void getMchFormFail(String message) {
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_empty_data, collectionOrderAdapter, null);
    }

    @Override
    public void exprotSuccess(String data) {
        // Splits the returned URL on '/'; the last segment is the file name. For example,
        // ".../files/r.xlsx" gives "r.xlsx", which is appended to mTitle.
        String[] name = data.split("\\/");
        // Confirm copies the URL, cancel downloads it, and the delete button only closes the
        // dialog.
        new MessageDialog.Builder(CollectionOrderActivity.this)
                .setTitle("导出成功！")
                .setMessage("文件地址：" + data)
                .setConfirm("复制链接")
                .setCancel("直接下载")
                .setCanceledOnTouchOutside(false)
                .setDeleteDisplay(true)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onDelete(@NonNull BaseDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(@NonNull BaseDialog dialog) {
                        //复制链接
                        ClipboardUtil.copyUri(Uri.parse(data));
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(@NonNull BaseDialog dialog) {

                        // Downloads through UpdateAppHttpUtil as the HTTP manager.
                        UpdateAppManager.Builder builder = new UpdateAppManager.Builder()
                                .setHttpManager(new UpdateAppHttpUtil());
                        String fileName = mTitle + name[name.length - 1];
                        // The cache directory is created if missing before the target path is
                        // built.
                        File file = new File(FileUtil.getCacheDirectory(CollectionOrderActivity.this).getAbsolutePath());
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // Joins directory, separator, mTitle and the URL file name with no gap;
                        // mTitle "Fees" and "r.xlsx" give ".../Feesr.xlsx".
                        String cachePath = file + File.separator + fileName;
                        // Progress, start and errors are only logged; the only user feedback is
                        // the success toast in onResponse.
                        builder.getHttpManager().download(data, cachePath, fileName, new HttpManager.FileCallback() {
                            @Override
                            public void onProgress(float progress, long total) {
                                Log.d("WDW====", "progress" + progress);
                            }

                            @Override
                            public void onError(String error) {
                                Log.d("WDW====", "error");
                            }

                            @Override
                            public void onResponse(File result) {
                                toastSuccess("下载完成");
                                Log.d("WDW====", "onResponse" + result.getName());
                            }

                            @Override
                            public void onBefore() {
                                Log.d("WDW====", "onBefore");
                            }
                        });
                        // The dialog closes as soon as the download starts; completion is reported
                        // through the callback.
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void exprotFail(String message) {
        toast(message);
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
    protected void jumpPushPageEvent(JumpPushPageEvent event) {
        super.jumpPushPageEvent(event);
        // Reacts only to forward events of type 1003: it switches to tab 1 and reloads its first
        // page.
        if (!event.isBackPageEvent() && event.getType() == 1003) {
            mPageNum = 1;
            positionDelete = -1;
            // Forced to 1 so it matches the tab selected just below, even if that selection fires
            // no listener because tab 1 is already selected.
            state = 1;
            tablayout.getTabAt(1).select();
            // Data is null-checked here before it is cleared.
            if (collectionOrderAdapter.getData() != null) {
                collectionOrderAdapter.getData().clear();
                collectionOrderAdapter.notifyDataSetChanged();
            }
            presenter.getMchForm(state, mPageNum);
        }
    }

    /**
     * Wraps a tab's custom view, holding the title text and the underline image used for selection
     * styling.
     */
    class ViewHolder {
        TextView mTabItemTime;
        ImageView mTabItemLine;

        ViewHolder(View view) {
            mTabItemTime = (TextView) view.findViewById(R.id.tab_item_time);
            mTabItemLine = (ImageView) view.findViewById(R.id.line);
        }
    }
}
