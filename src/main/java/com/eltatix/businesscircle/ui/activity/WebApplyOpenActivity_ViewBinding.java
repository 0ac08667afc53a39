/*
 * Connects WebApplyOpenActivity's title and web container fields to the layout. It routes both the
 * toolbar back and close buttons to the same onViewClicked(View), passing the clicked view so the
 * activity can switch on its id. The single-argument constructor searches the window's decor view,
 * and any required view that is missing or of the wrong type makes the lookup throw. unbind
 * reverses everything in one pass and throws if called a second time.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class WebApplyOpenActivity_ViewBinding implements Unbinder {
  private WebApplyOpenActivity target;

  /**
   * Kept so unbind can clear the back button's listener; the next field does the same for the
   * close button.
   */
  private View view7f0907a7;

  private View view7f0907a8;

  @UiThread
  public WebApplyOpenActivity_ViewBinding(WebApplyOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebApplyOpenActivity_ViewBinding(final WebApplyOpenActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.webViewLayout, "field 'webViewLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    view7f0907a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which onViewClicked needs to tell back from close.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbarClose, "method 'onViewClicked'");
    view7f0907a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebApplyOpenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.webViewLayout = null;

    // Listeners are removed so the buttons no longer reach the activity after unbinding.
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
    view7f0907a8.setOnClickListener(null);
    view7f0907a8 = null;
  }
}
