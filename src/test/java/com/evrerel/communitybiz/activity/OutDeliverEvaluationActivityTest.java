/*
 * Drives the takeout review screen under Robolectric against the stub server that ReviewTestCase
 * provides. The tests check that the first page of reviews and the score lines show, that a pull
 * loads the next page or refreshes back to the first, and that a failed load-more is asked for
 * again. They also check that leaving before the answer arrives is harmless, and that a stored
 * reply makes the list reload. Each test counts calls to the comment items endpoint to show how
 * many requests the screens made.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Items;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class OutDeliverEvaluationActivityTest extends ReviewTestCase {

    @Test
    public void theTakeoutReviewsAndScoresShowAndPage() throws Exception {
        final OutDeliverEvaluationActivity activity = open(OutDeliverEvaluationActivity.class, null);
        final View tab = activity.getSupportFragmentManager().findFragmentById(R.id.fl_eva).getView();
        final ListView list = list(tab);
        // The first page holds 10 rows, while the counts line shows 12 reviews in all, so a
        // load-more adds the last 2.
        waitFor(() -> list.getCount() == 10);
        assertEquals("外卖顾客1", ((Items) list.getItemAtPosition(0)).member.nickname);
        assertEquals("3.3", ShopTestCase.text(activity, R.id.tv_score));
        assertEquals("好评率 50.0%，服务 4.0，口味 3.3", ShopTestCase.text(activity, R.id.tv_scores));
        assertEquals("全部 12，好评 6，中评 2，差评 4", ShopTestCase.text(activity, R.id.tv_counts));

        // pull(tab, false) loads more, giving 10 + 2 = 12 rows. pull(tab, true) refreshes and
        // drops back to the first 10. That makes three calls: the first load, the load-more and
        // the refresh.
        pull(tab, false);
        waitFor(() -> list.getCount() == 12);
        pull(tab, true);
        waitFor(() -> list.getCount() == 10);
        assertEquals(3, server.calls("biz/waimai/comment/comment/items"));
    }

    @Test
    public void aTakeoutLoadMoreThatTheServerFailsIsAskedForAgain() throws Exception {
        final View tab = open(OutDeliverEvaluationActivity.class, null).getSupportFragmentManager().findFragmentById(R.id.fl_eva).getView();
        final ListView list = list(tab);
        waitFor(() -> list.getCount() == 10);
        // The failing load-more answers must not advance the page, so the next pull still brings
        // rows 11 and 12.
        failLoadMoreTwiceThenRestart(tab, "biz/waimai/comment/comment/items");
        pull(tab, false);
        waitFor(() -> list.getCount() == 12);
    }

    @Test
    public void leavingTheTakeoutReviewsBeforeTheyArriveDoesNotCrash() throws Exception {
        // The held answer is released only after the activity is destroyed, so the screen gets its
        // reply while gone. One call in all shows nothing asked again after destroy.
        CountDownLatch answer = holdAnswers("biz/waimai/comment/comment/items");
        Robolectric.buildActivity(OutDeliverEvaluationActivity.class, null).setup().pause().stop().destroy();
        answer.countDown();
        waitForAnswers();
        assertEquals(1, server.calls("biz/waimai/comment/comment/items"));
    }

    @Test
    public void aTakeoutReplyIsStoredAndTheTakeoutReviewsReload() throws Exception {
        final OutDeliverEvaluationActivity reviews = open(OutDeliverEvaluationActivity.class, null);
        // Waiting for the first load lets the reload caused by the reply show up as the second
        // call.
        waitFor(() -> server.calls("biz/waimai/comment/comment/items") == 1);
        final OutDeliverReplyActivity reply = open(OutDeliverReplyActivity.class,
                new Intent().putExtra("comment_id", "101"));
        // An empty reply is refused with a toast before anything is sent.
        click(reply.findViewById(R.id.bt_confirm));
        assertEquals("请输入回复内容", lastToast());
        ((EditText) reply.findViewById(R.id.et_reply_content)).setText("谢谢惠顾");
        click(reply.findViewById(R.id.bt_confirm));
        waitFor(reply::isFinishing);
        assertEquals("谢谢惠顾", server.state().waimaiReviews.get(0).reply);
        // After the reply screen finishes, the review list asks for its items again.
        waitFor(() -> server.calls("biz/waimai/comment/comment/items") == 2);
    }

    @Test
    public void aServerErrorOnTheReplyShowsANetworkMessage() throws Exception {
        server.handle("biz/comment/reply", req -> { throw new IllegalStateException("down"); });
        OutDeliverReplyActivity reply = open(OutDeliverReplyActivity.class, new Intent().putExtra("comment_id", "101"));
        ((EditText) reply.findViewById(R.id.et_reply_content)).setText("谢谢惠顾");
        click(reply.findViewById(R.id.bt_confirm));
        waitFor(() -> "网络异常".equals(lastToast()));
        // When the reply request fails, the screen shows the network toast and stays open.
        assertFalse(reply.isFinishing());
    }
}
