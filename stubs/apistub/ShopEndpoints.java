// Stands in for the shop API's shop-settings endpoints: the shop's info and verification, the
// categories, basic info, licences, identity, store template and bulletin.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * biz/shop/shop/info, biz/account/cate, biz/shop/shop/base, biz/shop/shop/yyzy, biz/shop/shop/cyzy,
 * biz/shop/shop/dianzhu, biz/waimai/info/settmpl, biz/v3/shop/shop/set_info.
 */
final class ShopEndpoints {

    private ShopEndpoints() {}

    static void register(final ApiServer server) {
        // {} -> {title, logo, banner, contact, mobile, phone, cate_id, cate_title, intro, addr, lat, lng,
        //        info, tmpl_type, verify: {verify_yyzz, yz_number, company_name, yz_photo, verify_cy,
        //        cy_number, cy_photo, verify_dianzhu, id_name, id_number, id_photo, shop_photo}}
        server.handle("biz/shop/shop/info", req -> info(req.shop()));

        // {} -> {cate: [{cate_id, title, childrens: [{cate_id, title, childrens: []}]}]}
        server.handle("biz/account/cate", req -> {
            JsonObject data = new JsonObject();
            data.add("cate", cates(server.state().cates));
            return data;
        });

        // {title, contact, mobile, phone, cate_id, intro, addr, lat, lng} and files logo, banner
        // (each optional) -> the shop as biz/shop/shop/info gives it
        server.handle("biz/shop/shop/base", req -> {
            ShopState shop = req.shop();
            String title = req.need("title", "请填写店铺名称");
            String contact = req.need("contact", "请填写联系人");
            String mobile = req.need("mobile", "请填写联系电话");
            String cateId = req.need("cate_id", "请选择店铺分类");
            String addr = req.need("addr", "请填写店铺地址");
            if (find(shop, cateId) == null) throw new ApiRequest.ApiError("1", "店铺分类不存在");
            shop.title = title;
            shop.contact = contact;
            shop.mobile = mobile;
            shop.cate_id = cateId;
            shop.addr = addr;
            shop.phone = req.str("phone");
            shop.intro = req.str("intro");
            shop.lat = req.str("lat");
            shop.lng = req.str("lng");
            if (req.file("logo") != null) shop.logo = req.file("logo").stored;
            if (req.file("banner") != null) shop.banner = req.file("banner").stored;
            req.setMessage("修改成功");
            return info(shop);
        });

        // {yz_number, company_name} and file yz_photo -> the business licence goes under review
        server.handle("biz/shop/shop/yyzy", req -> {
            ShopState shop = req.shop();
            String number = req.need("yz_number", "请填写营业执照号码");
            String company = req.need("company_name", "请填写企业名称");
            String photo = photo(req, "yz_photo", "请上传营业执照照片");
            shop.yz_number = number;
            shop.company_name = company;
            shop.yz_photo = photo;
            shop.verify_yyzz = "0";
            req.setMessage("提交成功");
            return new JsonObject();
        });

        // {cy_number} and file cy_photo -> the catering licence goes under review
        server.handle("biz/shop/shop/cyzy", req -> {
            ShopState shop = req.shop();
            String number = req.need("cy_number", "请填写许可证号码");
            String photo = photo(req, "cy_photo", "请上传许可证照片");
            shop.cy_number = number;
            shop.cy_photo = photo;
            shop.verify_cy = "0";
            req.setMessage("提交成功");
            return new JsonObject();
        });

        // {id_name, id_number} and files id_photo, shop_photo -> the owner's identity goes under review
        server.handle("biz/shop/shop/dianzhu", req -> {
            ShopState shop = req.shop();
            String name = req.need("id_name", "请填写真实姓名");
            String number = req.need("id_number", "请填写身份证号码");
            String idPhoto = photo(req, "id_photo", "请上传身份证照片");
            String shopPhoto = photo(req, "shop_photo", "请上传门店照片");
            shop.id_name = name;
            shop.id_number = number;
            shop.id_photo = idPhoto;
            shop.shop_photo = shopPhoto;
            shop.verify_dianzhu = "0";
            req.setMessage("提交成功");
            return new JsonObject();
        });

        // {tmpl_type: "waimai" | "market"} -> saves the store template
        server.handle("biz/waimai/info/settmpl", req -> {
            String type = req.need("tmpl_type", "请选择模板");
            if (!type.equals("waimai") && !type.equals("market")) throw new ApiRequest.ApiError("1", "模板不存在");
            req.shop().tmpl_type = type;
            req.setMessage("模板设置成功");
            return new JsonObject();
        });

        // {info} -> saves the bulletin
        server.handle("biz/v3/shop/shop/set_info", req -> {
            req.shop().info = req.need("info", "请输入公告信息");
            req.setMessage("保存成功");
            return new JsonObject();
        });
    }

    static JsonObject info(ShopState shop) {
        JsonObject data = new JsonObject();
        data.addProperty("shop_id", shop.shop_id);
        data.addProperty("title", shop.title);
        data.addProperty("logo", shop.logo);
        data.addProperty("banner", shop.banner);
        data.addProperty("contact", shop.contact);
        data.addProperty("mobile", shop.mobile);
        data.addProperty("phone", shop.phone);
        data.addProperty("cate_id", shop.cate_id);
        ShopState.Category cate = find(shop, shop.cate_id);
        data.addProperty("cate_title", cate == null ? "" : cate.title);
        data.addProperty("intro", shop.intro);
        data.addProperty("addr", shop.addr);
        data.addProperty("lat", shop.lat);
        data.addProperty("lng", shop.lng);
        data.addProperty("info", shop.info);
        data.addProperty("tmpl_type", shop.tmpl_type);
        JsonObject verify = new JsonObject();
        verify.addProperty("verify_yyzz", shop.verify_yyzz);
        verify.addProperty("yz_number", shop.yz_number);
        verify.addProperty("company_name", shop.company_name);
        verify.addProperty("yz_photo", shop.yz_photo);
        verify.addProperty("verify_cy", shop.verify_cy);
        verify.addProperty("cy_number", shop.cy_number);
        verify.addProperty("cy_photo", shop.cy_photo);
        verify.addProperty("verify_dianzhu", shop.verify_dianzhu);
        verify.addProperty("id_name", shop.id_name);
        verify.addProperty("id_number", shop.id_number);
        verify.addProperty("id_photo", shop.id_photo);
        verify.addProperty("shop_photo", shop.shop_photo);
        data.add("verify", verify);
        HomeEndpoints.home(shop, data);
        return data;
    }

    private static JsonArray cates(Iterable<ShopState.Category> cates) {
        JsonArray list = new JsonArray();
        for (ShopState.Category cate : cates) {
            JsonObject item = new JsonObject();
            item.addProperty("cate_id", cate.cate_id);
            item.addProperty("title", cate.title);
            item.add("childrens", cates(cate.childrens));
            list.add(item);
        }
        return list;
    }

    /** The category (parent or child) of this id, or null. */
    private static ShopState.Category find(ShopState shop, String cateId) {
        for (ShopState.Category parent : shop.cates) {
            if (parent.cate_id.equals(cateId)) return parent;
            for (ShopState.Category child : parent.childrens) {
                if (child.cate_id.equals(cateId)) return child;
            }
        }
        return null;
    }

    /** The stored name of the uploaded part, or fails the call with the message. */
    private static String photo(ApiRequest req, String field, String messageIfMissing) {
        ApiRequest.FilePart part = req.file(field);
        if (part == null || part.bytes.length == 0) throw new ApiRequest.ApiError("1", messageIfMissing);
        return part.stored;
    }
}
