package com.evrerel.communitybiz.activity;

import com.evrerel.communitybiz.R;

/**
 * The answer to a customer's reminder about the order passed as "order_id", sent through
 * biz/waimai/order/order/reply as the review reply is sent. A sent reply posts "wai_reply", on
 * which the order reloads.
 */
public class ReplyReminderActivity extends OutDeliverReplyActivity {

    public ReplyReminderActivity() {
        title = R.string.回复催单;
        key = "order_id";
        api = "biz/waimai/order/order/reply";
    }
}
