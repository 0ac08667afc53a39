/*
 * Binds CollectionOrderTemplateActivity's toolbar title, right image and template list to their
 * views. Debounced clicks on the back arrow go to onViewClicked. unbind clears those fields and
 * the listener, and it may run only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class CollectionOrderTemplateActivity_ViewBinding implements Unbinder {
  private CollectionOrderTemplateActivity target;

  private View toolbarBackView;

  /**
   * Binds against the window's decor view, so the layout must already be inflated, or the lookups
   * throw an IllegalStateException naming the field.
   */
  public CollectionOrderTemplateActivity_ViewBinding(CollectionOrderTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectionOrderTemplateActivity_ViewBinding(final CollectionOrderTemplateActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
    target.orderTemplateListView = Utils.findRequiredViewAsType(source, R.id.orderTemplateList, "field 'orderTemplateListView'", RecyclerView.class);
    // The back arrow has no field in the activity; the view is kept only so its listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionOrderTemplateActivity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightImg = null;
    target.orderTemplateListView = null;

    // Removing the listener stops the back arrow from holding a callback that references the
    // activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
