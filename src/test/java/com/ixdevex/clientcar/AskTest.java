/*
 * Robolectric tests for the question-and-answer screens, run against the in-process test server
 * whose store holds users, asks and answers. The tests cover asking with a reward and a photo,
 * reward limits, answering, the real-name requirement, adopting an answer and who may adopt. They
 * check both the screens and the server's tables. Replies arrive asynchronously, so helpers wait
 * in idleUntil for a list to reach an expected row count before reading rows. The car brand is a
 * static field, which otherwise keeps its value from one test to the next, so it is set before
 * each test.
 */
package com.ixdevex.clientcar;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixdevex.clientcar.stub.AppHost;
import com.ixdevex.clientcar.ui.Base;
import com.ixdevex.clientcar.ui.activity.AddQuestionActivity;
import com.ixdevex.clientcar.ui.activity.FwGwDetalActivity;
import com.ixdevex.clientcar.ui.activity.GrzlActivity;
import com.ixdevex.clientcar.ui.activity.QuestionDetailsActivity;
import com.ixdevex.clientcar.ui.activity.TechnicalAnswerActivity;
import com.ixdevex.clientcar.ui.fragment.V1HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.ixdevex.clientcar.stub.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AskTest extends TestSupport {

    @Before
    public void setCarBrand() {
        V1HomeFragment.carBrand = "大众";
    }

    private static int count(ListView list) {
        // Counts data rows only. The ListView wraps its adapter in a HeaderViewListAdapter for the
        // refresh header, and the wrapped adapter's count leaves that header out.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** Row i of a list under its pull-to-refresh header. */
    private static View row(ListView list, int i) {
        // The header sits at position 0 of the wrapping adapter, so data row 0 is position 1.
        return list.getAdapter().getView(i + 1, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static ListView listOf(Activity activity, int rows) {
        ListView list = (ListView) activity.findViewById(R.id.xlv);
        // Waits until the asynchronous load has produced exactly the given number of rows.
        idleUntil(() -> count(list) == rows);
        return list;
    }

    private static QuestionDetailsActivity open(String id, int answers) {
        // The details screen reads the question id from the shared Base.arguments map, so the id
        // must be put there before start.
        Base.arguments.put("id", id);
        QuestionDetailsActivity details = start(QuestionDetailsActivity.class);
        listOf(details, answers);
        return details;
    }

    private JsonObject lastAsk() {
        List<JsonObject> asks = server.store.table("asks");
        // The newest ask is taken as the last row of the table.
        return asks.get(asks.size() - 1);
    }

    private String points(String userId) {
        return str(server.store.byId("users", userId), "integral");
    }

    @Test
    public void askWithARewardAndAPhotoThenFindItInTheList() throws Exception {
        signIn();
        addPicture("engine.png");
        TechnicalAnswerActivity questions = start(TechnicalAnswerActivity.class);
        click(questions, R.id.bu_tw);
        AddQuestionActivity ask = next(questions, AddQuestionActivity.class);
        type(ask, R.id.et_tw_, "空调不制冷怎么办？");
        click(ask, R.id.shs_view);
        type(ask, R.id.et_input, "30");
        click(ask, R.id.tv_postion);
        // Clicks the second child of the photo grid's first cell to pick the picture added by
        // addPicture.
        ViewGroup add = (ViewGroup) ((RecyclerView) ask.findViewById(R.id.recycler)).getChildAt(0);
        add.getChildAt(1).performClick();
        click(ask, R.id.bu_fb);
        TechnicalAnswerActivity after = next(ask, TechnicalAnswerActivity.class);
        ListView list = listOf(after, 4);
        assertEquals("70", points("1"));
        assertEquals("30", str(lastAsk(), "integral"));
        assertTrue(str(lastAsk(), "pic").matches("http://.*engine\\.png"));
        assertEquals("空调不制冷怎么办？", text(row(list, 0), R.id.tv_content));
        assertEquals("张三", text(row(list, 0), R.id.tv_name));

        // Position 1 is the first data row, because the header is at 0.
        list.performItemClick(row(list, 0), 1, 0);
        QuestionDetailsActivity details = next(after, QuestionDetailsActivity.class);
        idleUntil(() -> details.findViewById(R.id.ll_head).isShown());
        assertEquals("大众帕萨特", text(details, R.id.tv_car_barnd));
        assertEquals("30", text(details, R.id.tv_inteal));

        click(after, R.id.tv_my);
        listOf(after, 2);
        assertEquals("冷车启动时发动机有“哒哒”异响，热车后消失，是什么原因？", text(row(list, 1), R.id.tv_content));
    }

    @Test
    public void rewardMustBeWithinThePointsAndGoesWithTheSwitch() {
        signIn();
        AddQuestionActivity ask = start(AddQuestionActivity.class);
        type(ask, R.id.et_tw_, "轮胎多久换一次？");
        click(ask, R.id.shs_view);
        type(ask, R.id.et_input, "101");
        click(ask, R.id.tv_postion);
        assertEquals("当前可用积分不足", toast());
        type(ask, R.id.et_input, "0");
        click(ask, R.id.tv_postion);
        assertEquals("悬赏积分必须大于0", toast());
        type(ask, R.id.et_input, "30");
        click(ask, R.id.tv_postion);
        click(ask, R.id.shs_view);
        click(ask, R.id.bu_fb);
        idleUntil(ask::isFinishing);
        assertEquals("2", str(lastAsk(), "isReward"));
        assertEquals("100", points("1"));
    }

    @Test
    public void answerAQuestionBesideTheAdvisorsAnswer() {
        signIn();
        // Ask 1302 has one answer, from an advisor, and that row shows the advisor section.
        QuestionDetailsActivity details = open("1302", 1);
        ListView list = (ListView) details.findViewById(R.id.xlv);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ll_zj_da).getVisibility());
        type(details, R.id.et_hd, "我是5000公里做的首保。");
        click(details, R.id.tv_send);
        listOf(details, 2);
        assertEquals("回复成功", toast());
        assertEquals("张三", text(row(list, 1), R.id.tv_gw_name));
        assertEquals("我是5000公里做的首保。", text(row(list, 1), R.id.tv_content));

        // Tapping the new answer's avatar opens nothing. The advisor's avatar opens the advisor
        // page, with the advisor's id 2 put under "said".
        row(list, 1).findViewById(R.id.cv_head).performClick();
        assertNull(AppHost.nextIntent(details));
        row(list, 0).findViewById(R.id.cv_head).performClick();
        assertEquals(FwGwDetalActivity.class.getName(), AppHost.nextIntent(details).getComponent().getClassName());
        assertEquals("2", Base.arguments.get("said"));
    }

    /** The screen is tall enough to show both answers. */
    @Test
    @Config(qualifiers = "h800dp")
    public void aRefreshEmptiesTheAnswersBeforeItsReply() {
        signIn();
        QuestionDetailsActivity details = open("1303", 2);
        ListView list = (ListView) details.findViewById(R.id.xlv);
        // Removes 1303's answers on the server, so the refresh returns none. The screen must then
        // clear its two old rows and show the empty view.
        server.store.table("answers").removeIf(answer -> "1303".equals(str(answer, "askId")));
        refreshAndTap(list);
        idleUntil(() -> details.findViewById(R.id.rl_no_data).isShown());
        assertEquals(0, count(list));
    }

    @Test
    public void answeringWithoutARealNameAsksForIt() {
        // This user has no real name. Confirming the dialog opens the profile screen, and the ask
        // keeps its single answer.
        signIn("13800000002", "12345678");
        QuestionDetailsActivity details = open("1301", 1);
        type(details, R.id.et_hd, "同问");
        click(details, R.id.tv_send);
        ShadowDialog.getLatestDialog().findViewById(R.id.bu_dialog_ok).performClick();
        assertEquals(GrzlActivity.class.getName(), AppHost.nextIntent(details).getComponent().getClassName());
        assertEquals(1, server.store.where("answers", "askId", "1301").size());
    }

    @Test
    public void theAskerAdoptsAnAnswerOnceAndItsAuthorGetsTheReward() {
        signIn("13800000002", "12345678");
        QuestionDetailsActivity details = open("1303", 2);
        ListView list = (ListView) details.findViewById(R.id.xlv);
        row(list, 0).findViewById(R.id.tv_cl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bu_dialog_ok).performClick();
        idleUntil(() -> "采纳成功".equals(toast()));
        assertEquals("110", points("1"));
        idleUntil(() -> "1".equals(str(server.store.byId("asks", "1303"), "isAnswerOk")) && count(list) == 2
                && row(list, 0).findViewById(R.id.ll_zj_da).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_cl).getVisibility());

        // A second adoption on the same question is refused and pays nothing more.
        details.adoptformServer(1304);
        idleUntil(() -> "该问题已采纳".equals(toast()));
        assertEquals("110", points("1"));
    }

    @Test
    public void theAdvisorPageCountsTheAdvisorsAnswersAndTheAdoptedOnes() {
        signIn();
        FwGwDetalActivity page = start(FwGwDetalActivity.class);
        // The advisor page counts two answers by the advisor, none of them adopted. Adopting the
        // answer to 1301 raises the adopted count to 1.
        idleUntil(() -> text(page, R.id.tv_fw_num).equals("2"));
        assertEquals("0", text(page, R.id.tv_fw_ok));
        QuestionDetailsActivity details = open("1301", 1);
        row((ListView) details.findViewById(R.id.xlv), 0).findViewById(R.id.tv_cl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bu_dialog_ok).performClick();
        idleUntil(() -> "采纳成功".equals(toast()));
        FwGwDetalActivity again = start(FwGwDetalActivity.class);
        idleUntil(() -> text(again, R.id.tv_fw_ok).equals("1"));
        assertEquals("2", text(again, R.id.tv_fw_num));
    }

    @Test
    public void someoneElseCannotAdopt() {
        signIn();
        QuestionDetailsActivity details = open("1303", 2);
        ListView list = (ListView) details.findViewById(R.id.xlv);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_cl).getVisibility());
        // Calls the server directly, past the hidden button. The server refuses: isAnswerOk stays
        // 2 and the points stay 100.
        details.adoptformServer(1303);
        idleUntil(() -> "只有提问人可以采纳".equals(toast()));
        assertEquals("2", str(server.store.byId("asks", "1303"), "isAnswerOk"));
        assertEquals("100", points("1"));
    }
}
