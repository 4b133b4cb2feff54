/*
 * Connects ShopDetalActivity to its layout. bind finds the close button, the title, the picture
 * container, the name and price labels, the stock label and the buy button by id, and casts each
 * to its field's type. Clicks on close and on buy both go to the activity's onClick through
 * debouncing listeners. unbind sets the eight fields back to null.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class ShopDetalActivity$$ViewBinder<T extends ShopDetalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If ib_close is missing, this description appears in the failure.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // llPics is a container. The activity adds one ImageView per picture to it at run time.
    view = finder.findRequiredView(source, R.id.ll_pics, "field 'llPics'");
    target.llPics = finder.castView(view, R.id.ll_pics, "field 'llPics'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    // The field name is kept exactly as spelled in the activity, since the binder assigns it by
    // that name.
    view = finder.findRequiredView(source, R.id.tv_shop_pirce, "field 'tvShopPirce'");
    target.tvShopPirce = finder.castView(view, R.id.tv_shop_pirce, "field 'tvShopPirce'");
    view = finder.findRequiredView(source, R.id.tv_market_pirce, "field 'tvMarketPirce'");
    target.tvMarketPirce = finder.castView(view, R.id.tv_market_pirce, "field 'tvMarketPirce'");
    view = finder.findRequiredView(source, R.id.tv_kc, "field 'tvKc'");
    target.tvKc = finder.castView(view, R.id.tv_kc, "field 'tvKc'");
    // Buy shares onClick with close; the activity tells them apart by view id.
    view = finder.findRequiredView(source, R.id.bu_buy, "field 'buBuy' and method 'onClick'");
    target.buBuy = finder.castView(view, R.id.bu_buy, "field 'buBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.llPics = null;
    target.tvShopName = null;
    target.tvShopPirce = null;
    target.tvMarketPirce = null;
    target.tvKc = null;
    target.buBuy = null;
  }
}
