/*
 * Shows a supplier contract as a PDF, with buttons to send its coupons and to sign it. initToolbar
 * reads the contract id and state from the intent, and initData shows the sign bar only for state
 * 10. Each onResume asks the presenter for the preview. The success callback passes the contract
 * URL to displayFromUri and turns on the sign button. displayFromUri downloads the file with
 * OkHttp and loads the stream into the PDFView on the main thread. The PDFView reports page
 * changes back into pageNumber, and after loading, loadComplete logs the document's metadata and
 * bookmark tree.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.http.HttpOkhUtils;
import com.eltatix.businesscircle.model.ContractPreviewBean;
import com.eltatix.businesscircle.module.contract.SupplierCooperationContract;
import com.eltatix.businesscircle.module.presenter.SupplierCooperationPresenterImple;
import com.eltatix.businesscircle.util.JumpUtil;
import com.shockwave.pdfium.PdfDocument;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//供应商合作详情预览
public class SupplierCooperationPreviewActivity extends BaseMvpActivity<SupplierCooperationContract.IPresenter> implements SupplierCooperationContract.IView, OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.webViewLayout)
    PDFView webViewLayout;
    @BindView(R.id.toIssueCoupons)
    TextView toIssueCoupons;
    @BindView(R.id.toSign)
    TextView toSign;
    @BindView(R.id.signLayout)
    LinearLayout signLayout;
    int id;
    /**
     * Read from the "contractStates" extra and 0 when there are no extras. Only the value 10
     * changes the UI.
     */
    int contractStates;
    /**
     * Last page the PDFView reported through onPageChanged. It becomes the default page of the
     * next load, so a reload after onResume reopens where the user was. For example, leave on page
     * 3 and come back, and the new download opens on page 3.
     */
    int pageNumber = 0;
    private int type = 1;


    @Override
    protected SupplierCooperationContract.IPresenter createPresenter() {
        return new SupplierCooperationPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("供应商合作");
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getInt("id");
            contractStates = getIntent().getExtras().getInt("contractStates");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Decided once, when initData runs. State 10 shows signLayout, while any other value,
        // including the 0 from a missing extra, hides it.
        if (contractStates == 10) {
            signLayout.setVisibility(View.VISIBLE);

        } else {
            signLayout.setVisibility(View.GONE);
        }


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume fetches the preview again, and a successful result downloads and reloads the
        // PDF.
        presenter.getSupplierContractPreview(id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_cooperation_preview;
    }

    @OnClick({R.id.toolbarBack, R.id.toIssueCoupons, R.id.toSign})
    public void onViewClicked(View view) {
        // All three ids reach this one handler through the generated binding, so each needs its
        // own case.
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.toIssueCoupons:
                Intent intent = new Intent(this, SupplierCooperationCouponSendActivity.class);
                // The same contract id is passed on, and the coupon screen reads it back from its
                // "id" extra.
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.toSign:
                JumpUtil.goContractWebBankSignActivity(SupplierCooperationPreviewActivity.this, id);
                break;

        }
    }

    private void displayFromUri(String url) {
        // The download runs asynchronously. onResponse is called on an OkHttp thread, not the main
        // thread.
        HttpOkhUtils.getInstance().download(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body stream is passed to the PDFView as it is, not read here. The lambda
                // captures it for use once the UI thread runs.
                InputStream inputStream = response.body().byteStream();
                // defaultPage(pageNumber) reopens the page last viewed. FitPolicy.WIDTH scales
                // each page to the view's width. The view is set up on the main thread, as OkHttp
                // calls back on its own.
                runOnUiThread(() -> webViewLayout.fromStream(inputStream)
                        .defaultPage(pageNumber)
                        .onPageChange(SupplierCooperationPreviewActivity.this)
                        .enableAnnotationRendering(true)
                        .onLoad(SupplierCooperationPreviewActivity.this)
                        .spacing(0)// in dp
                        .onPageError(SupplierCooperationPreviewActivity.this)
                        .pageFitPolicy(FitPolicy.WIDTH)
                        .load());
            }
        });

    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Only the current page is kept; pageCount is not stored.
        pageNumber = page;

    }

    @Override
    public void getSupplierContractPreviewSuccess(ContractPreviewBean cpbean) {
        // The PDF comes from the URL in the preview bean.
        displayFromUri(cpbean.getContractUrl());
        // The sign button gets its yellow background and becomes clickable and enabled as soon as
        // the preview data arrives, before the PDF download has finished.
        toSign.setBackgroundResource(R.drawable.radius_corner_20_yellow);
        toSign.setClickable(true);
        toSign.setEnabled(true);
    }

    @Override
    public void getSupplierContractPreviewFail(String error) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onPageError(int page, Throwable t) {

    }

    @Override
    public void loadComplete(int nbPages) {
        //目录信息
        PdfDocument.Meta meta = webViewLayout.getDocumentMeta();
        Log.e("TAG", "title = " + meta.getTitle());
        Log.e("TAG", "author = " + meta.getAuthor());
        Log.e("TAG", "subject = " + meta.getSubject());
        Log.e("TAG", "keywords = " + meta.getKeywords());
        Log.e("TAG", "creator = " + meta.getCreator());
        Log.e("TAG", "producer = " + meta.getProducer());
        Log.e("TAG", "creationDate = " + meta.getCreationDate());
        Log.e("TAG", "modDate = " + meta.getModDate());
        // Starts the bookmark walk at the top level with a single dash as the prefix.
        printBookmarksTree(webViewLayout.getTableOfContents(), "-");
    }

    /**
     * Logs each bookmark with its title and page index, then recurses into its children with one
     * more dash. For example, a top-level entry logs as "- Terms, p 2" and its child as "--
     * Payment, p 3". An empty list logs nothing.
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {

            Log.e("TAG", String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));

            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

}
