/*
 * Tests replying to reviews: opening the reply screen from a row of the shop's review list,
 * sending a reply and seeing it in the list, refusing a blank reply, replying to a review passed
 * in as a Comment, and opening a photo in the viewer. The reviews field holds the list screen
 * opened last, and reply reads the started intent from it, so openList must run before reply.
 * Results are checked in the stub server's reviews and waimaiReviews lists.
 */
package com.evrerel.communitybiz.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.fragment.AllEvaFragment;
import com.evrerel.communitybiz.model.Comment;
import com.evrerel.communitybiz.model.Items;
import com.evrerel.communitybiz.model.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EvaluationReplyActivityTest extends ReviewTestCase {

    private ShopEvaluationActivity reviews;

    /** The shop's review list, once its first page has arrived. */
    private ListView openList() throws Exception {
        reviews = open(ShopEvaluationActivity.class, null);
        final ListView list = list(tab(reviews, AllEvaFragment.class));
        // The first page counts as loaded once ten rows are listed.
        waitFor(() -> list.getCount() == 10);
        return list;
    }

    /** Taps 回复 on the row and opens the reply screen with the intent it starts. */
    private EvaluationReplyActivity reply(ListView list, int row) {
        // The row is drawn new by the adapter, so its reply button can be clicked without a layout
        // pass.
        click(list.getAdapter().getView(row, null, list).findViewById(R.id.bt_reply));
        Intent intent = shadowOf(reviews).getNextStartedActivity();
        return open(EvaluationReplyActivity.class, intent);
    }

    @Test
    public void aReplyIsStoredAndTheListShowsItAfterTheRefresh() throws Exception {
        final ListView list = openList();
        final EvaluationReplyActivity screen = reply(list, 0);
        assertEquals("顾客1", ShopTestCase.text(screen, R.id.tv_mobile));
        assertEquals("味道很好，下次还来", ShopTestCase.text(screen, R.id.tv_eva_content));

        ShopTestCase.type(screen, R.id.et_reply_content, "谢谢光临");
        click(screen.findViewById(R.id.bt_confirm));
        waitFor(screen::isFinishing);
        assertEquals("回复成功", lastToast());
        assertEquals("谢谢光临", server.state().reviews.get(0).reply);
        // The list refreshes after the reply screen closes, so the test polls item 0 until its
        // reply matches. It then redraws the row to see the reply text shown and the reply button
        // hidden.
        waitFor(() -> "谢谢光临".equals(((Items) list.getItemAtPosition(0)).reply));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("商家回复：谢谢光临", ((TextView) row.findViewById(R.id.tv_reply)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.bt_reply).getVisibility());
    }

    @Test
    public void anEmptyReplyIsNotSentAndAReviewPassedAsCommentIsRepliedToo() throws Exception {
        Comment comment = new Comment();
        comment.comment_id = "101";
        comment.member = new Member();
        comment.member.mobile = "13900001000";
        comment.score = "4";
        comment.content = "送得很快";
        comment.dateline = "1700000000";
        // A "discount" type with a comment extra opens the reply screen without the list, and this
        // reply lands in waimaiReviews, not reviews.
        Intent intent = new Intent().putExtra("type", "discount").putExtra("comment", comment);
        EvaluationReplyActivity screen = open(EvaluationReplyActivity.class, intent);
        assertEquals("13900001000", ShopTestCase.text(screen, R.id.tv_mobile));

        // A reply of only spaces counts as empty: a toast appears, the screen stays open, and the
        // reply endpoint is not called.
        ShopTestCase.type(screen, R.id.et_reply_content, "   ");
        click(screen.findViewById(R.id.bt_confirm));
        assertEquals("请输入回复内容", lastToast());
        assertFalse(screen.isFinishing());
        assertEquals(0, server.calls("biz/comment/reply"));

        ShopTestCase.type(screen, R.id.et_reply_content, "欢迎再来");
        click(screen.findViewById(R.id.bt_confirm));
        waitFor(screen::isFinishing);
        assertEquals("欢迎再来", server.state().waimaiReviews.get(0).reply);
    }

    @Test
    public void tappingAPhotoOpensTheViewerAtThatPicture() throws Exception {
        EvaluationReplyActivity screen = reply(openList(), 0);
        GridView photos = screen.findViewById(R.id.gv_photo);
        assertEquals(2, photos.getCount());
        // Tapping the second photo passes every photo URL of review 0; the one at index 1 ends
        // with the stored path.
        photos.performItemClick(null, 1, 1);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<String> pics = intent.getStringArrayListExtra("photos");
        assertEquals(server.state().reviews.get(0).photos.size(), pics.size());
        assertTrue(pics.get(1).endsWith(server.state().reviews.get(0).photos.get(1)));

        PreviewActivity viewer = open(PreviewActivity.class, intent);
        final ScrollView scroll = (ScrollView) viewer.findViewById(R.id.ll_photos).getParent();
        final int top = ((ViewGroup) viewer.findViewById(R.id.ll_photos)).getChildAt(1).getTop();
        // The viewer is expected to scroll to the tapped photo, so scrollY must reach the top of
        // child 1. The top > 0 check rules out a match at zero before layout.
        waitFor(() -> scroll.getScrollY() == top && top > 0);
    }
}
