/*
 * The three children are built in code, so no layout attributes are read. The amount changes in
 * two ways: through taps on the two buttons, which onClick checks against 1 and the stock, and
 * through setGoods_storage, which may lower it. The listener hears only of taps, never of a change
 * caused by the stock.
 */
package com.ixdevex.clientcar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A quantity stepper "- n +": from 1 up to the stock (0 when there is none). */
public class AmountView extends LinearLayout implements View.OnClickListener {

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    private int amount = 1;
    /**
     * Integer.MAX_VALUE leaves the amount unbounded until setGoods_storage is called.
     */
    private int goods_storage = Integer.MAX_VALUE;
    private final Button buDecrease;
    private final Button buIncrease;
    private final TextView tvAmount;
    private OnAmountChangeListener listener;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        buDecrease = new Button(context);
        buDecrease.setText("-");
        tvAmount = new TextView(context);
        tvAmount.setGravity(Gravity.CENTER);
        tvAmount.setMinWidth((int) (40 * getResources().getDisplayMetrics().density));
        buIncrease = new Button(context);
        buIncrease.setText("+");
        addView(buDecrease);
        addView(tvAmount);
        addView(buIncrease);
        buDecrease.setOnClickListener(this);
        buIncrease.setOnClickListener(this);
        tvAmount.setText(String.valueOf(amount));
    }

    public String getAmount() {
        return String.valueOf(amount);
    }

    /** The stock: the amount can't go above it. */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        if (amount > goods_storage) {
            // With the amount at 5, a stock of 3 gives 3, and a stock of 0 or -2 gives 0.
            amount = Math.max(goods_storage, 0);
            tvAmount.setText(String.valueOf(amount));
        }
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int next = v == buIncrease ? amount + 1 : amount - 1;
        // A step out of range is dropped without notice. At amount 1, minus would give 0 and is
        // ignored. At amount 0, when there is no stock, both buttons are ignored, since 1 exceeds
        // a stock of 0.
        if (next < 1 || next > goods_storage) {
            return;
        }
        amount = next;
        tvAmount.setText(String.valueOf(amount));
        if (listener != null) {
            listener.onAmountChange(this, amount);
        }
    }
}
