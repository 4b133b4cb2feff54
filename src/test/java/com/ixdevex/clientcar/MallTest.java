/*
 * Drives the shop screens under Robolectric against the test server, and reads the server's rows
 * through server.store to check what each action changed. The before hook signs in and registers
 * counter on the shared Volley queue, and the after hook removes it, so answered counts finished
 * requests only within one test. confirm goes from a product's detail to the confirm-order screen
 * and waits for that screen's start-up calls. exchange and payBy then submit the order, by points
 * or by a chosen pay way, and sent reads back what the app posted by scanning HttpManager.nets.
 */
package com.ixdevex.clientcar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.JsonObject;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.ui.Base;
import com.ixdevex.clientcar.ui.activity.AddAddressActivity;
import com.ixdevex.clientcar.ui.activity.CKActivity;
import com.ixdevex.clientcar.ui.activity.MyAddressActivity;
import com.ixdevex.clientcar.ui.activity.OrderDetalActivity;
import com.ixdevex.clientcar.ui.activity.OrderListActivity;
import com.ixdevex.clientcar.ui.activity.OrderPostionActivity;
import com.ixdevex.clientcar.ui.activity.ShopCenterActivity;
import com.ixdevex.clientcar.ui.activity.ShopDetalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;

import static com.ixdevex.clientcar.stub.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MallTest extends TestSupport {

    /**
     * Requests the queue has reported finished since the hook registered counter; each wait
     * compares it with a value taken before an action, so requests from earlier steps do not
     * count.
     */
    private int answered;
    /**
     * One listener instance is kept in a field so that stopCounting can remove the same object; a
     * new lambda there would not match the registered one.
     */
    private final RequestQueue.RequestFinishedListener<Object> counter = request -> answered++;

    @Before
    public void signInAndCount() {
        signIn();
        HttpManager.queues.addRequestFinishedListener(counter);
    }

    @After
    public void stopCounting() {
        // Without this removal the shared queue would keep calling into a finished test's counter.
        HttpManager.queues.removeRequestFinishedListener(counter);
    }

    private JsonObject row(String table, String id) {
        return server.store.byId(table, id);
    }

    private static int count(Activity activity, int id) {
        AdapterView<?> list = (AdapterView<?>) activity.findViewById(id);
        // A list with no adapter yet counts as empty, so idleUntil conditions can poll before the
        // first reply is bound.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row view that the list's adapter draws at that position. */
    private static View item(Activity activity, int id, int position) {
        AdapterView<?> list = (AdapterView<?>) activity.findViewById(id);
        // A null convertView makes the adapter build a fresh row, so the position can be read even
        // when its row is not on screen.
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Opens the product's detail, then the confirm-order screen with its start-up replies in, but
     * for those to the calls lost, which never come.
     */
    private OrderPostionActivity confirm(String itemId, String... lost) throws Exception {
        Base.arguments.put("id", itemId);
        ShopDetalActivity detail = start(ShopDetalActivity.class);
        // The stock text is filled only once the detail reply is bound; waiting for it means the
        // buy click acts on a loaded product.
        idleUntil(() -> text(detail, R.id.tv_kc).length() > 0);
        // Taken before the buy click, so the wait below counts only requests made from the confirm
        // screen onward.
        int before = answered;
        click(detail, R.id.bu_buy);
        OrderPostionActivity order;
        // The confirm screen is started and the lost calls are cancelled while server's lock is
        // held, so these steps form one block against anything else that synchronizes on server.
        synchronized (server) {
            order = next(detail, OrderPostionActivity.class);
            for (StringRequest request : HttpManager.nets) {
                // A call counts as lost when its URL ends with one of the given suffixes; with no
                // suffixes nothing is cancelled.
                if (Arrays.stream(lost).anyMatch(request.getUrl()::endsWith)) {
                    request.cancel();
                }
            }
        }
        // Three start-up requests are awaited whatever was cancelled, because Volley's queue also
        // reports a cancelled request as finished.
        idleUntil(() -> answered >= before + 3);
        return order;
    }

    /** The parameter of the last request that the app sent to the call. */
    private static String sent(String call, String name) throws Exception {
        // Every request in nets is scanned, and later matches overwrite earlier ones, so the last
        // matching request wins; null means no request to that call carried the parameter.
        // Requests to other calls yield an empty form, whose single empty pair matches no name.
        String value = null;
        for (StringRequest request : HttpManager.nets) {
            String form = request.getUrl().endsWith(call) ? new String(request.getBody(), "UTF-8") : "";
            for (String pair : form.split("&")) {
                if (pair.startsWith(name + "=")) {
                    // The value after "name=" is URL-decoded as UTF-8, so a JSON text posted as a
                    // form field comes back readable for contains checks.
                    value = URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
                }
            }
        }
        return value;
    }

    private void exchange(OrderPostionActivity order) {
        // The exchange button shows a confirm dialog, and the test then presses that dialog's OK
        // button.
        click(order, R.id.bu_dh);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bu_dialog_ok).performClick();
    }

    private void payBy(OrderPostionActivity order, int way) {
        // The pay way is picked in a popup, found as the application's latest popup window, and
        // tv_js then submits the order with that way.
        click(order, R.id.ll_select_pay);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(way).performClick();
        click(order, R.id.tv_js);
    }

    @Test
    public void browseByKindAndPage() throws Exception {
        ShopCenterActivity shop = start(ShopCenterActivity.class);
        // The first page holds eight items; the third slot's name is awaited too, so the slot
        // texts read below are already bound.
        idleUntil(() -> count(shop, R.id.gv_p) == 8 && text(shop, R.id.tv_sp_name3).length() > 0);
        assertEquals("机油滤芯", text(shop, R.id.tv_sp_name1));
        assertEquals("30积分", text(shop, R.id.tv_sp_now_pirce1));
        assertEquals("￥29.90", text(shop, R.id.tv_sp_now_pirce3));
        assertEquals("￥39.90", text(shop, R.id.tv_sp_pirce3));
        ScrollView page = (ScrollView) shop.findViewById(R.id.sv_view);
        // Scrolling to the bottom makes the top menu visible, and the later tab click goes through
        // that menu.
        page.fullScroll(View.FOCUS_DOWN);
        assertEquals(View.VISIBLE, shop.findViewById(R.id.ll_top_menu).getVisibility());
        // An upward drag of 300 on the refresh layout loads the next page, so the grid grows from
        // 8 to 10.
        drag(shop.findViewById(R.id.shs_refresh), -300);
        idleUntil(() -> count(shop, R.id.gv_p) == 10);

        // Switching tab replaces the grid's items, so the count falls from 10 to that tab's 5.
        click(shop, R.id.tv_intal_p_top);
        idleUntil(() -> count(shop, R.id.gv_p) == 5);
        assertEquals("￥24.00", text(item(shop, R.id.gv_p, 4), R.id.tv_sp_pirce1));
        click(shop, R.id.tv_pay_p);
        idleUntil(() -> count(shop, R.id.gv_p) == 5);
        assertEquals("29.90", text(item(shop, R.id.gv_p, 0), R.id.tv_sp_now_pirce1));
        // Back at the top, a downward drag refreshes: the grid is emptied at once to 0 and then
        // refilled with the same 5 from the reply.
        page.fullScroll(View.FOCUS_UP);
        drag(shop.findViewById(R.id.shs_refresh), 300);
        assertEquals(0, count(shop, R.id.gv_p));
        idleUntil(() -> count(shop, R.id.gv_p) == 5);

        ((AdapterView<?>) shop.findViewById(R.id.gv_p)).performItemClick(null, 2, 0);
        // Clicking position 2 of the current tab opened that product's detail, which is checked by
        // its name, price and stock.
        ShopDetalActivity detail = next(shop, ShopDetalActivity.class);
        idleUntil(() -> text(detail, R.id.tv_shop_name).equals("行车记录仪"));
        assertEquals("￥299.00", text(detail, R.id.tv_shop_pirce));
        assertEquals("库存8件", text(detail, R.id.tv_kc));
    }

    @Test
    public void aTabShowsNoOtherTabsItemsWhileAndAfterItLoads() throws Exception {
        ShopCenterActivity shop = start(ShopCenterActivity.class);
        idleUntil(() -> count(shop, R.id.gv_p) == 8 && text(shop, R.id.tv_sp_name3).length() > 0);
        // After frames the grid has drawn its eight rows, so getChildCount reflects what is on
        // screen.
        frames();
        GridView grid = (GridView) shop.findViewById(R.id.gv_p);
        assertEquals(8, grid.getChildCount());
        int before = answered;
        // While server's lock is held, the first tab click must clear the drawn rows at once, and
        // a second tab is chosen before the lock is released.
        synchronized (server) {
            click(shop, R.id.tv_intal_p);
            frames();
            assertEquals(0, grid.getChildCount());
            click(shop, R.id.tv_pay_p);
        }
        // Once both tab requests have finished, the grid holds the second tab's 5 items with 29.90
        // first, so nothing from the first tab's reply shows.
        idleUntil(() -> answered == before + 2);
        assertEquals(5, count(shop, R.id.gv_p));
        assertEquals("29.90", text(item(shop, R.id.gv_p, 0), R.id.tv_sp_now_pirce1));
    }

    @Test
    public void exchangeACardForPointsThenSeeItInTheOrders() throws Exception {
        // Card 1202 costs 60 points; exchanging it leaves the user 40 points and the item 4 in
        // stock, and opens the order list.
        OrderPostionActivity order = confirm("1202");
        assertEquals("60积分", text(order, R.id.tv_intal_num));
        exchange(order);
        OrderListActivity orders = next(order, OrderListActivity.class);
        assertEquals("40", str(row("users", "1"), "integral"));
        assertEquals("4", str(row("mallItems", "1202"), "stock"));
        idleUntil(() -> count(orders, R.id.shlv) == 1);
        View first = item(orders, R.id.shlv, 0);
        first.performClick();
        OrderDetalActivity detail = next(orders, OrderDetalActivity.class);
        // The detail shows the paid state and, for this card, one row per virtual card, whose
        // number and code must match the stored order.
        idleUntil(() -> text(detail, R.id.tv_state).equals("已付款"));
        assertEquals("积分兑换", text(detail, R.id.tv_pay_type));
        assertEquals("60积分", text(detail, R.id.tv_price));
        ViewGroup cards = (ViewGroup) detail.findViewById(R.id.ll_cm_content);
        assertEquals(1, cards.getChildCount());
        // The card is read from the first mallOrders row's mallVirtualItems array, as the server
        // stored it.
        JsonObject card = server.store.table("mallOrders").get(0).getAsJsonArray("mallVirtualItems").get(0).getAsJsonObject();
        assertEquals("充值卡号:" + str(card, "no"), text(cards.getChildAt(0), R.id.tv_code));
        assertEquals("充值密码:" + str(card, "code"), text(cards.getChildAt(0), R.id.tv_pwd));
    }

    @Test
    public void notEnoughPointsAndNoStockAreRefused() throws Exception {
        // Product 1204 has no stock, so its exchange button starts disabled.
        OrderPostionActivity none = confirm("1204");
        assertEquals("库存0件", text(none, R.id.tv_kc));
        assertFalse(none.findViewById(R.id.bu_dh).isEnabled());

        OrderPostionActivity order = confirm("1202");
        // The points are cut on the server after the screen has loaded, so the refusal must come
        // from the server's reply and not from the screen's own check.
        row("users", "1").addProperty("integral", "50");
        exchange(order);
        idleUntil(() -> "积分不足".equals(toast()));
        row("users", "1").addProperty("integral", "100");
        // With enough points again, zeroed stock on the server gives the stock refusal; neither
        // attempt writes an order or changes the points.
        row("mallItems", "1202").addProperty("stock", "0");
        exchange(order);
        idleUntil(() -> "库存不足".equals(toast()));
        assertTrue(server.store.table("mallOrders").isEmpty());
        assertEquals("100", str(row("users", "1"), "integral"));
        ((ViewGroup) order.findViewById(R.id.amount_view)).getChildAt(2).performClick();
        // One click on amount_view's third child raises the quantity to 2, which costs 120 points
        // against the 100 held, so the screen warns on its own and disables the button.
        assertEquals("积分不足", toast());
        assertFalse(order.findViewById(R.id.bu_dh).isEnabled());
    }

    @Test
    public void buyAPaidProductByBalanceToTheAddressThenRefreshTheOrders() throws Exception {
        // Item 1208 at 299.00, paid from the 500.00 balance, leaves 201.00 and a stock of 7; the
        // order is stored with status 2 and the address the screen showed.
        OrderPostionActivity order = confirm("1208");
        assertEquals("上海市浦东新区世纪大道100号", text(order, R.id.tv_address));
        payBy(order, R.id.ll_account_pay);
        OrderListActivity orders = next(order, OrderListActivity.class);
        JsonObject bought = server.store.table("mallOrders").get(0);
        assertEquals("2", str(bought, "status"));
        assertEquals("上海市浦东新区世纪大道100号", str(bought, "address"));
        assertEquals("201.00", str(row("users", "1"), "balance"));
        assertEquals("7", str(row("mallItems", "1208"), "stock"));
        idleUntil(() -> count(orders, R.id.shlv) == 1);
        assertEquals("￥299.00", text(item(orders, R.id.shlv, 0), R.id.tv_price));
        frames();
        ListView list = (ListView) orders.findViewById(R.id.shlv);
        assertEquals(1, list.getChildCount());
        // While server's lock is held, pulling down must empty the drawn list at once; the reply
        // then brings the one order back.
        synchronized (server) {
            drag(orders.findViewById(R.id.shs_refresh), 300);
            frames();
            assertEquals(0, list.getChildCount());
        }
        idleUntil(() -> count(orders, R.id.shlv) == 1);
    }

    @Test
    public void alipayAndWeChatAskForThreeItemsPriceAndAnswerUnpaid() throws Exception {
        // Shop 1 gets Alipay settings here; without them the shop-info test below shows the Alipay
        // failure toast instead.
        row("shops", "1").addProperty("alipayAppId", "2021000000000001");
        row("shops", "1").addProperty("alipay", "pay@east.example");
        OrderPostionActivity order = confirm("1206");
        // amount_view's third child raises the quantity, and two clicks make three items, so 3 ×
        // 29.90 gives the 89.70 that both pay ways must ask for.
        View more = ((ViewGroup) order.findViewById(R.id.amount_view)).getChildAt(2);
        more.performClick();
        more.performClick();
        payBy(order, R.id.ll_alipay_pay);
        idleUntil(() -> "支付已取消 ".equals(toast()));
        // The content sent to getsign must carry the total, and the WeChat order the same fee;
        // neither way completes, so the order stays at status 1, the balance at 500.00, and the
        // screen stays open.
        assertTrue(sent("getsign", "content").contains("\"total_amount\":\"89.70\""));
        payBy(order, R.id.ll_wx_pay);
        idleUntil(() -> "微信支付失败".equals(toast()));
        assertEquals("89.70", sent("webchat/unifiedOrder", "totalFee"));
        assertEquals("1", str(server.store.table("mallOrders").get(0), "status"));
        assertEquals("500.00", str(row("users", "1"), "balance"));
        assertFalse(order.isFinishing());
    }

    @Test
    public void alipayWithoutTheShopsPayInfoSaysSo() throws Exception {
        // Losing the shop-info call leaves the screen without Alipay settings, so choosing Alipay
        // shows the failure toast while the created order stays at status 1.
        OrderPostionActivity order = confirm("1206", "shop/getShopInfo");
        payBy(order, R.id.ll_alipay_pay);
        idleUntil(() -> "支付宝信息获取失败请稍后再试".equals(toast()));
        assertEquals("1", str(server.store.table("mallOrders").get(0), "status"));
    }

    @Test
    public void addEditMakeDefaultAndDeleteAnAddress() throws Exception {
        // The controller is kept so the list screen can be cycled from pause to resume after the
        // add screen closes; the new address shows only after that cycle.
        ActivityController<MyAddressActivity> controller = Robolectric.buildActivity(MyAddressActivity.class).setup();
        MyAddressActivity addresses = controller.get();
        idleUntil(() -> count(addresses, R.id.lv_address) == 1);
        click(addresses, R.id.bu_add_address);
        AddAddressActivity add = next(addresses, AddAddressActivity.class);
        // Saving is refused field by field: first for the empty name, then, with name, phone and
        // area filled, for the detail address.
        click(add, R.id.bu_save);
        assertEquals("请输入收货人姓名", toast());
        type(add, R.id.et_name, "李四");
        type(add, R.id.et_phone, "13800000009");
        type(add, R.id.et_location, "北京市");
        click(add, R.id.bu_save);
        assertEquals("请输入详细地址", toast());
        type(add, R.id.et_address, "长安街1号");
        click(add, R.id.bu_save);
        idleUntil(add::isFinishing);
        controller.pause().stop().restart().start().resume();
        idleUntil(() -> count(addresses, R.id.lv_address) == 2);

        // Making the second row the default moves it to the top with the default label, and row
        // 1211 in mallAddresses gets isDefault 2.
        item(addresses, R.id.lv_address, 1).findViewById(R.id.tv_is_default).performClick();
        idleUntil(() -> text(item(addresses, R.id.lv_address, 0), R.id.tv_name).equals("李四"));
        assertEquals("默认地址", text(item(addresses, R.id.lv_address, 0), R.id.tv_is_default));
        assertEquals("2", str(row("mallAddresses", "1211"), "isDefault"));

        // Edit opens the form filled from the row, and saving writes the changed address to the
        // stored row.
        item(addresses, R.id.lv_address, 0).findViewById(R.id.tv_edit).performClick();
        AddAddressActivity edit = next(addresses, AddAddressActivity.class);
        assertEquals("长安街1号", text(edit, R.id.et_address));
        type(edit, R.id.et_address, "长安街2号");
        click(edit, R.id.bu_save);
        idleUntil(edit::isFinishing);
        List<JsonObject> mine = server.store.where("mallAddresses", "name", "李四");
        assertEquals("长安街2号", str(mine.get(0), "address"));

        // Delete removes the row from both the list and the store.
        item(addresses, R.id.lv_address, 0).findViewById(R.id.tv_delte).performClick();
        idleUntil(() -> count(addresses, R.id.lv_address) == 1);
        assertTrue(server.store.where("mallAddresses", "name", "李四").isEmpty());
    }

    @Test
    public void theStoreShowsAStoredProductsCode() throws Exception {
        // Exchanging 1203 adds a row to mallStores, and the store screen shows that row's code
        // when its item is clicked.
        OrderPostionActivity order = confirm("1203");
        exchange(order);
        next(order, OrderListActivity.class);
        JsonObject kept = server.store.table("mallStores").get(0);
        CKActivity store = start(CKActivity.class);
        idleUntil(() -> count(store, R.id.gv_p) == 1);
        ((AdapterView<?>) store.findViewById(R.id.gv_p)).performItemClick(null, 0, 0);
        assertEquals("兑换码:" + str(kept, "code"), text(item(store, R.id.ll_code, 0), R.id.tv_code));
        // Back at this point hides the code panel.
        store.onBackPressed();
        assertEquals(View.GONE, store.findViewById(R.id.ll_code).getVisibility());
    }
}
