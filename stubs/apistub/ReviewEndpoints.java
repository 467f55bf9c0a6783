// Stands in for the shop API's review endpoints: the shop's reviews, the takeout reviews, and the
// shop's reply to a review; the reviews' photos are served as small pictures.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * biz/comment/items, biz/waimai/comment/comment/items, biz/comment/reply.
 */
final class ReviewEndpoints {

    /** Where the app loads pictures from (its Api.BASE_PIC_URL). */
    static final String PIC_URL = "http://biz-server.example/attachs/";
    static final int PAGE_SIZE = 10;

    private ReviewEndpoints() {}

    static void register(final ApiServer server) {
        for (ShopState.Review r : server.state().reviews) {
            for (int i = 0; i < r.photos.size(); i++) server.addDownload(PIC_URL + r.photos.get(i), png(0xFF000000 | (r.score * 0x2F1B07 + i * 0x5A5A5A)));
        }

        // {page, type: 0 all, 1 good, 2 middle, 3 bad} -> {items: [review], comment: {all_comment,
        //  g_comment, z_comment, b_comment}, avg_score}
        server.handle("biz/comment/items", req -> {
            List<ShopState.Review> reviews = req.shop().reviews;
            JsonObject data = page(req, reviews);
            data.addProperty("avg_score", String.format(Locale.US, "%.1f", avg(reviews, 0)));
            return data;
        });

        // {page, type} -> as biz/comment/items, with shop_info: {praise_bl, avg_score, fuwu, kouwei}
        server.handle("biz/waimai/comment/comment/items", req -> {
            List<ShopState.Review> reviews = req.shop().waimaiReviews;
            JsonObject data = page(req, reviews);
            JsonObject info = new JsonObject();
            int good = count(reviews, 1);
            info.addProperty("praise_bl", String.format(Locale.US, "%.1f%%", reviews.isEmpty() ? 0 : 100.0 * good / reviews.size()));
            info.addProperty("avg_score", String.format(Locale.US, "%.1f", avg(reviews, 0)));
            info.addProperty("fuwu", String.format(Locale.US, "%.2f", avg(reviews, 1)));
            info.addProperty("kouwei", String.format(Locale.US, "%.2f", avg(reviews, 2)));
            data.add("shop_info", info);
            return data;
        });

        // {comment_id, reply} -> keeps the reply on the review (shop or takeout)
        server.handle("biz/comment/reply", req -> {
            String id = req.need("comment_id", "评价不存在");
            String reply = req.need("reply", "请输入回复内容");
            List<ShopState.Review> all = new ArrayList<ShopState.Review>(req.shop().reviews);
            all.addAll(req.shop().waimaiReviews);
            for (ShopState.Review r : all) {
                if (r.comment_id.equals(id)) {
                    r.reply = reply;
                    r.reply_time = System.currentTimeMillis() / 1000;
                    req.setMessage("回复成功");
                    return new JsonObject();
                }
            }
            throw new ApiRequest.ApiError("1", "评价不存在");
        });
    }

    /** Type 0 all, 1 good (4-5), 2 middle (3), 3 bad (1-2). */
    private static boolean ofType(ShopState.Review r, int type) {
        switch (type) {
            case 1: return r.score >= 4;
            case 2: return r.score == 3;
            case 3: return r.score <= 2;
            default: return true;
        }
    }

    private static int count(List<ShopState.Review> reviews, int type) {
        int n = 0;
        for (ShopState.Review r : reviews) if (ofType(r, type)) n++;
        return n;
    }

    /** The mean of the score (0), the service score (1) or the taste score (2). */
    private static double avg(List<ShopState.Review> reviews, int which) {
        double sum = 0;
        for (ShopState.Review r : reviews) sum += which == 0 ? r.score : which == 1 ? r.score_fuwu : r.score_kouwei;
        return reviews.isEmpty() ? 0 : sum / reviews.size();
    }

    private static JsonObject page(ApiRequest req, List<ShopState.Review> reviews) {
        int page = req.str("page").isEmpty() ? 1 : Integer.parseInt(req.str("page"));
        int type = req.str("type").isEmpty() ? 0 : Integer.parseInt(req.str("type"));
        List<ShopState.Review> chosen = new ArrayList<ShopState.Review>();
        for (ShopState.Review r : reviews) if (ofType(r, type)) chosen.add(r);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(chosen.size(), page * PAGE_SIZE); i++) {
            items.add(item(chosen.get(i)));
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("all_comment", String.valueOf(reviews.size()));
        comment.addProperty("g_comment", String.valueOf(count(reviews, 1)));
        comment.addProperty("z_comment", String.valueOf(count(reviews, 2)));
        comment.addProperty("b_comment", String.valueOf(count(reviews, 3)));
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.add("comment", comment);
        return data;
    }

    static JsonObject item(ShopState.Review r) {
        JsonObject o = new JsonObject();
        o.addProperty("comment_id", r.comment_id);
        o.addProperty("score", String.valueOf(r.score));
        o.addProperty("score_fuwu", String.valueOf(r.score_fuwu));
        o.addProperty("score_kouwei", String.valueOf(r.score_kouwei));
        o.addProperty("content", r.content);
        o.addProperty("dateline", String.valueOf(r.dateline));
        o.addProperty("reply", r.reply);
        o.addProperty("reply_time", String.valueOf(r.reply_time));
        JsonArray photos = new JsonArray();
        for (String p : r.photos) photos.add(PIC_URL + p);
        o.add("photo_list", photos);
        JsonObject member = new JsonObject();
        member.addProperty("nickname", r.nickname);
        member.addProperty("mobile", r.mobile);
        member.addProperty("face", "");
        o.add("member", member);
        return o;
    }

    /** A 64x64 PNG of one colour. */
    private static byte[] png(int argb) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, argb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
