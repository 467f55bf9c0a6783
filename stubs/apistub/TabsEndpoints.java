// Stands in for the shop API's open/close switch of the shop and its sign-out.
package apistub;

import com.google.gson.JsonObject;

/** biz/shop/shop/close_shop, biz/account/logout. */
final class TabsEndpoints {

    private TabsEndpoints() {}

    static void register(final ApiServer server) {
        // {yy_status: "1" open, "0" closed} -> the shop's status
        server.handle("biz/shop/shop/close_shop", req -> {
            String status = req.need("yy_status", "请选择营业状态");
            if (!status.matches("[01]")) throw new ApiRequest.ApiError("1", "参数错误");
            req.shop().yy_status = status;
            return new JsonObject();
        });

        // {register_id} -> the token of the call no longer signs in
        server.handle("biz/account/logout", req -> {
            server.signOut(req.field("TOKEN"));
            req.setMessage("退出成功");
            return new JsonObject();
        });
    }
}
