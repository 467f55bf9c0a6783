/*
 * Drives the shop's review screen against the stub API server under Robolectric. Each test opens
 * ShopEvaluationActivity, takes the list inside the all-reviews or bad-reviews tab fragment, and
 * waits for the server's reviews to fill it, since they arrive asynchronously. Paging is exercised
 * by pulling the list: a pull with false asks for the next page, and a pull with true refreshes.
 * The seeded server state decides every count checked: 12 reviews, a first page of 10, and 4
 * scored 2 or less. Other tests stop the server, make an endpoint fail or leave the screen early,
 * and check that the screen reports the error or asks again.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.ListView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.model.Api;
import com.evrerel.communitybiz.fragment.AllEvaFragment;
import com.evrerel.communitybiz.fragment.BadEvaFragment;
import com.evrerel.communitybiz.model.Items;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import apistub.ApiServer;
import apistub.ShopState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShopEvaluationActivityTest extends ReviewTestCase {

    @Test
    public void theReviewsAndScoresShowAndPageAndTheBadTabShowsBadOnes() throws Exception {
        final ShopEvaluationActivity activity = open(ShopEvaluationActivity.class, null);
        View all = tab(activity, AllEvaFragment.class);
        final ListView list = list(all);
        // Only 10 of the 12 seeded reviews come in the first page.
        waitFor(() -> list.getCount() == 10);
        assertEquals("顾客1", ((Items) list.getItemAtPosition(0)).member.nickname);
        // The score and the per-kind counts come from the same load as the list, so they are
        // checked only after the list has filled.
        assertEquals("3.3", ShopTestCase.text(activity, R.id.tv_score));
        assertEquals("全部 12，好评 6，中评 2，差评 4", ShopTestCase.text(activity, R.id.tv_counts));

        // The load-more appends the last 2 reviews, for 12 in all. The refresh that follows drops
        // back to the first page of 10.
        pull(all, false);
        waitFor(() -> list.getCount() == 12);
        assertEquals("顾客12", ((Items) list.getItemAtPosition(11)).member.nickname);
        pull(all, true);
        waitFor(() -> list.getCount() == 10);

        // The bad tab lists only reviews scored 2 or less, 4 of them, matching the 差评 count above.
        click(activity.findViewById(R.id.tv_bad));
        final ListView bad = list(tab(activity, BadEvaFragment.class));
        waitFor(() -> bad.getCount() == 4);
        for (int i = 0; i < 4; i++) {
            assertTrue(Float.parseFloat(((Items) bad.getItemAtPosition(i)).score) <= 2);
        }
    }

    @Test
    public void withNoReviewsTheEmptyViewShows() throws Exception {
        // With the stub's reviews cleared before opening, the first answer is empty, so the
        // no_data view must show and every count reads 0.
        server.state().reviews.clear();
        final ShopEvaluationActivity activity = open(ShopEvaluationActivity.class, null);
        final View all = tab(activity, AllEvaFragment.class);
        waitFor(() -> all.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals("全部 0，好评 0，中评 0，差评 0", ShopTestCase.text(activity, R.id.tv_counts));
    }

    @Test
    public void aLoadMoreThatFailsOnTheNetworkIsAskedForAgain() throws Exception {
        final View all = tab(open(ShopEvaluationActivity.class, null), AllEvaFragment.class);
        final ListView list = list(all);
        waitFor(() -> list.getCount() == 10);
        // The port is kept so the server can come back at the same address the app already uses.
        // The token is then renewed by signing in on the restarted server before the retry.
        int port = server.port();
        server.stop();
        // With the server down, the load-more ends in the 网络异常 toast. The later pull reaching 12
        // shows the failed page was asked for again rather than skipped.
        pull(all, false);
        waitFor(() -> "网络异常".equals(lastToast()));
        server = ApiServer.start(port);
        Api.TOKEN = server.signIn(server.state().mobile, server.state().passwd);
        pull(all, false);
        waitFor(() -> list.getCount() == 12);
    }

    @Test
    public void aLoadMoreThatTheServerFailsIsAskedForAgain() throws Exception {
        final View all = tab(open(ShopEvaluationActivity.class, null), AllEvaFragment.class);
        final ListView list = list(all);
        waitFor(() -> list.getCount() == 10);
        // The shared helper runs the failing load-mores of this endpoint from this tab. The pull
        // after it must still reach 12.
        failLoadMoreTwiceThenRestart(all, "biz/comment/items");
        pull(all, false);
        waitFor(() -> list.getCount() == 12);
    }

    @Test
    public void aBadTabLoadMoreThatTheServerFailsIsAskedForAgain() throws Exception {
        // The bad tab normally holds 4 reviews, less than a page, so they are padded to 12 to give
        // it a second page after the first 10.
        threeTimesTheBadReviews();
        ShopEvaluationActivity activity = open(ShopEvaluationActivity.class, null);
        click(activity.findViewById(R.id.tv_bad));
        final View badTab = tab(activity, BadEvaFragment.class);
        final ListView bad = list(badTab);
        waitFor(() -> bad.getCount() == 10);
        failLoadMoreTwiceThenRestart(badTab, "biz/comment/items");
        // The padding is added again after the helper and before the pull that must bring the bad
        // list to 12.
        threeTimesTheBadReviews();
        pull(badTab, false);
        waitFor(() -> bad.getCount() == 12);
    }

    @Test
    public void leavingTheReviewsBeforeTheyArriveDoesNotCrash() throws Exception {
        // The latch from holdAnswers is released only after the screen has been paused, stopped
        // and destroyed, so the answer lands on a finished activity. Exactly one request must have
        // been made.
        CountDownLatch answer = holdAnswers("biz/comment/items");
        Robolectric.buildActivity(ShopEvaluationActivity.class, null).setup().pause().stop().destroy();
        answer.countDown();
        waitForAnswers();
        assertEquals(1, server.calls("biz/comment/items"));
    }

    /** Adds each bad review (score 2 or less) twice more, so the 12 of them fill more than a page. */
    private void threeTimesTheBadReviews() {
        List<ShopState.Review> reviews = server.state().reviews;
        // The loop runs over a copy so that it can add to the live list without a
        // ConcurrentModificationException. With 4 bad reviews this adds 8, giving 12 bad and 20 in
        // all.
        for (ShopState.Review r : new ArrayList<>(reviews)) {
            if (r.score <= 2) {
                reviews.add(r);
                reviews.add(r);
            }
        }
    }

    @Test
    public void anUnreachableServerShowsTheNetworkError() throws Exception {
        // The server is stopped before the screen opens, so even the first load fails. The loading
        // overlay must still be hidden and the 网络异常 toast shown.
        server.stop();
        final View all = tab(open(ShopEvaluationActivity.class, null), AllEvaFragment.class);
        waitFor(() -> all.findViewById(R.id.fl_loading).getVisibility() == View.GONE);
        assertEquals("网络异常", lastToast());
    }
}
