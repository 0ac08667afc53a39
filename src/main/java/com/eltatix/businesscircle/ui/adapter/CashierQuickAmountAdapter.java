/*
 * Shows quick cash amounts as cells followed by one trailing control cell. The count is always the
 * amount list's size plus one, which is one cell when the list is empty. The control cell shows
 * add and/or minus according to how the count compares with maxSize, the other cells show
 * formatted amounts, and delete mode adds a delete icon. Every click goes to a single
 * OnItemClickListener, and insertItem and removeItem redraw all cells.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.listener.OnItemClickListener;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.DisplayUtil;

import java.util.List;

public class CashierQuickAmountAdapter extends RecyclerView.Adapter<CashierQuickAmountAdapter.BindHolder> {

    private List<Double> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    private int mWidthScreen;
    private int maxSize;
    private OnItemClickListener mOnItemClickListener;
    private boolean isDeleteState;

    public CashierQuickAmountAdapter(Context context, List<Double> data, int maxSize, int widthScreen) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mData = data;
        this.maxSize = maxSize;
        mWidthScreen = widthScreen;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Redraws every cell, since each bind reads isDeleteState.
     */
    public void setDeleteState(boolean deleteState) {
        isDeleteState = deleteState;
        notifyDataSetChanged();
    }

    /**
     * 插入一条数据
     */
    public void insertItem() {
        //在list中添加数据，并通知条目加入一条
        mData.add(Double.valueOf("12.00"));
        // Full refresh, because which buttons the control cell shows depends on the count.
        notifyDataSetChanged();

    }

    /**
     * Position is an index into the amount list, not the control cell. A value equal to or above
     * the list size throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }


    @Override
    public BindHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_cashier_quick_amount, parent, false);
        return new BindHolder(view);
    }

    @Override
    public void onBindViewHolder(final BindHolder viewHolder, final int position) {
        // With no amounts, only the control cell exists and it offers add alone.
        if (getItemCount() == 1) {
            viewHolder.addTv.setVisibility(View.VISIBLE);
            viewHolder.minusTv.setVisibility(View.GONE);
            viewHolder.addOrMinusLayout.setVisibility(View.VISIBLE);
            viewHolder.labelLayout.setVisibility(View.GONE);
            viewHolder.labelTv.setVisibility(View.GONE);
            viewHolder.deleteImage.setVisibility(View.GONE);
        } else {
            // Below maxSize, the last position (equal to the list size) is the control cell with
            // add and minus. Earlier positions show their amount, so mData.get only runs below the
            // list size. From maxSize on, a cell shows minus only. Example: maxSize 6 with 3
            // amounts gives amount cells 0 to 2 and cell 3 with both buttons; with 6 amounts, cell
            // 6 shows minus alone.
            if (position < maxSize) {
                if (getItemCount() - 1 == position) {
                    viewHolder.addTv.setVisibility(View.VISIBLE);
                    viewHolder.minusTv.setVisibility(View.VISIBLE);
                    viewHolder.addOrMinusLayout.setVisibility(View.VISIBLE);
                    viewHolder.labelLayout.setVisibility(View.GONE);
                    viewHolder.labelTv.setVisibility(View.GONE);
                    viewHolder.deleteImage.setVisibility(View.GONE);
                } else {
                    viewHolder.addOrMinusLayout.setVisibility(View.GONE);
                    viewHolder.labelLayout.setVisibility(View.VISIBLE);
                    viewHolder.deleteImage.setVisibility(View.GONE);
                    viewHolder.labelTv.setVisibility(View.VISIBLE);
                    viewHolder.labelTv.setText(DateUtil.removeZeros(DecimalFormatUtil.format(mData.get(position))));
                }
            } else {
                viewHolder.addTv.setVisibility(View.GONE);
                viewHolder.minusTv.setVisibility(View.VISIBLE);
                viewHolder.addOrMinusLayout.setVisibility(View.VISIBLE);
                viewHolder.labelLayout.setVisibility(View.GONE);
                viewHolder.labelTv.setVisibility(View.GONE);
                viewHolder.deleteImage.setVisibility(View.GONE);
            }
        }

        // Overrides the deleteImage visibility set above, on every cell including the control
        // cell.
        if (isDeleteState) {
            viewHolder.deleteImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.deleteImage.setVisibility(View.GONE);
        }

        // Listeners are reattached on each bind and read getAdapterPosition at click time. The
        // whole cell calls onItemClickListener, while the sub-views call onItemSubClickListener
        // with the clicked view, so the listener can tell them apart.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //条目点击事件
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClickListener(viewHolder.itemView, viewHolder.getAdapterPosition());
                }
            }
        });

        viewHolder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemSubClickListener(viewHolder.deleteImage, viewHolder.getAdapterPosition());
                }
            }
        });
        viewHolder.addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemSubClickListener(viewHolder.addTv, viewHolder.getAdapterPosition());
                }
            }
        });
        viewHolder.minusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemSubClickListener(viewHolder.minusTv, viewHolder.getAdapterPosition());
                }
            }
        });

        viewHolder.labelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemSubClickListener(viewHolder.labelTv, viewHolder.getAdapterPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size() != 0 ? 1 + mData.size() : 1;
    }


    /**
     * 设置条目的宽度
     *
     * @param itemView
     */
    private void setParams(View itemView) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // Fits three cells across the screen width after 56dp is taken off. If 56dp converts to
        // 168 pixels on a 1080 width, each cell is (1080 - 168) / 3 = 304 pixels.
        params.width = (mWidthScreen - DisplayUtil.dip2px(mContext, 56)) / 3;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        itemView.setLayoutParams(params);
    }

    class BindHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.label_tv)
        AppCompatTextView labelTv;
        @BindView(R.id.delete_image)
        AppCompatImageView deleteImage;
        @BindView(R.id.label_layout)
        FrameLayout labelLayout;
        @BindView(R.id.add_or_minus_layout)
        LinearLayout addOrMinusLayout;
        @BindView(R.id.add_tv)
        AppCompatTextView addTv;
        @BindView(R.id.minus_tv)
        AppCompatTextView minusTv;

        BindHolder(View itemView) {
            super(itemView);
            // ButterKnife binds the six fields first, then setParams resizes the cell. This relies
            // on itemView having layout params, which inflating it against the parent provides.
            ButterKnife.bind(this, itemView);
            setParams(itemView);
        }
    }
}
