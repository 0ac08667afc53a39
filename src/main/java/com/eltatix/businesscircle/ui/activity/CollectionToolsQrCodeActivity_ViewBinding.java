/*
 * Connects CollectionToolsQrCodeActivity's view fields to the views in its layout and routes
 * clicks back to it. The constructor finds each view by id under a root view and assigns it to the
 * matching activity field. It also attaches debouncing click listeners to the back and save views,
 * and these call onViewClicked. unbind reverses the work by clearing the fields and listeners, and
 * it may be called only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.square.SquareImageView;

public class CollectionToolsQrCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target is how a repeated unbind is detected.
     */
    private CollectionToolsQrCodeActivity target;

    /**
     * The clickable views are held separately so that unbind can still remove their listeners
     * after the activity's fields are cleared.
     */
    private View toolbarBackView;
    private View saveToAlbumBtnView;

    public CollectionToolsQrCodeActivity_ViewBinding(CollectionToolsQrCodeActivity target) {
        // With no explicit root, the lookup searches the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CollectionToolsQrCodeActivity_ViewBinding(final CollectionToolsQrCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this description if the id is absent. A
        // layout missing any of these views therefore fails at binding time instead of leaving a
        // null field.
        view = Utils.findRequiredView(source, R.id.toolbarBack, "field 'toolbarBack' and method 'onViewClicked'");
        // castView checks the found view against the expected type and reports the field
        // description on a mismatch.
        target.toolbarBack = Utils.castView(view, R.id.toolbarBack, "field 'toolbarBack'", AppCompatImageView.class);
        toolbarBackView = view;
        // The tapped view is passed through, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", AppCompatTextView.class);
        target.qrcodeImage = Utils.findRequiredViewAsType(source, R.id.qrcodeImage, "field 'qrcodeImage'", SquareImageView.class);
        target.borderView = Utils.findRequiredViewAsType(source, R.id.borderView, "field 'borderView'", CardView.class);
        view = Utils.findRequiredView(source, R.id.save_to_album_btn, "field 'saveToAlbumBtn' and method 'onViewClicked'");
        target.saveToAlbumBtn = Utils.castView(view, R.id.save_to_album_btn, "field 'saveToAlbumBtn'", MaterialButton.class);
        saveToAlbumBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mchName = Utils.findRequiredViewAsType(source, R.id.mchName, "field 'mchName'", TextView.class);
    }

    @Override
    public void unbind() {
        CollectionToolsQrCodeActivity target = this.target;
        // A second call throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.numberTv = null;
        target.qrcodeImage = null;
        target.borderView = null;
        target.saveToAlbumBtn = null;
        target.mchName = null;

        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        saveToAlbumBtnView.setOnClickListener(null);
        saveToAlbumBtnView = null;
    }
}
