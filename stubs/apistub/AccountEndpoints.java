// Stands in for the shop API's sign-in and payout bank account endpoints.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** biz/account/login, biz/shop/shop/my_bank, biz/shop/shop/bank_list, biz/shop/shop/account. */
final class AccountEndpoints {

    private AccountEndpoints() {}

    static void register(final ApiServer server) {
        // {mobile, passwd, register_id} -> {token, uid, shop_id, mobile, contact, title, money}
        server.handle("biz/account/login", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            String passwd = req.need("passwd", "请输入密码");
            String token = server.signIn(mobile, passwd);
            if (token == null) throw new ApiRequest.ApiError("1", "手机号或密码不正确");
            ShopState shop = server.shop(token);
            JsonObject data = new JsonObject();
            data.addProperty("token", token);
            data.addProperty("verify_name", shop.verify_dianzhu);
            data.addProperty("uid", shop.uid);
            data.addProperty("shop_id", shop.shop_id);
            data.addProperty("mobile", shop.mobile);
            data.addProperty("contact", shop.contact);
            data.addProperty("title", shop.title);
            data.addProperty("money", shop.moneyText());
            req.setMessage("登录成功");
            return data;
        });

        // {} -> {my_bank: {account_type, account_name, account_number, shop_id}}, empty fields if none saved
        server.handle("biz/shop/shop/my_bank", req -> {
            ShopState shop = req.shop();
            JsonObject data = new JsonObject();
            JsonObject bank = new JsonObject();
            bank.addProperty("account_type", shop.bank != null ? shop.bank.account_type : "");
            bank.addProperty("account_name", shop.bank != null ? shop.bank.account_name : "");
            bank.addProperty("account_number", shop.bank != null ? shop.bank.account_number : "");
            bank.addProperty("shop_id", shop.shop_id);
            data.add("my_bank", bank);
            return data;
        });

        // {} -> {bank_list: [names]}
        server.handle("biz/shop/shop/bank_list", req -> {
            JsonArray names = new JsonArray();
            for (String name : req.shop().bankNames) names.add(name);
            JsonObject data = new JsonObject();
            data.add("bank_list", names);
            return data;
        });

        // {account_type, account_name, account_number} -> saves the shop's payout account
        server.handle("biz/shop/shop/account", req -> {
            String type = req.need("account_type", "请选择开户银行");
            String name = req.need("account_name", "请填写开户人姓名");
            String number = req.need("account_number", "请填写银行账号");
            req.shop().bank = new ShopState.BankAccount(type, name, number);
            req.setMessage("保存成功");
            return new JsonObject();
        });
    }
}
