/*
 * Binds the toolbar title and WebView fields of ContractWebBankSignActivity and routes toolbar
 * back clicks to onViewClicked through a debouncing listener. The one-argument constructor
 * searches the activity window's decor view. unbind clears the fields and the listener and may run
 * only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class ContractWebBankSignActivity_ViewBinding implements Unbinder {
  private ContractWebBankSignActivity target;

  private View toolbarBackView;

  public ContractWebBankSignActivity_ViewBinding(ContractWebBankSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractWebBankSignActivity_ViewBinding(final ContractWebBankSignActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from the layout, naming the field or method in
    // the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webViewLayout, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ContractWebBankSignActivity target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mWebView = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
