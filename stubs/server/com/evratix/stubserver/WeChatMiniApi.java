// Stand-in for the WeChat mini-program service the app asks for page codes: an access token, and the
// code of a page with its scene as a PNG (a QR code of "page?scene"), or JSON with errcode when the
// token is unknown.
package com.evratix.stubserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.UUID;

import javax.imageio.ImageIO;

public class WeChatMiniApi {

    static void register(ApiServer server) {
        // Any request gets a new token here, with no expires_in; WeChat checks appid and secret
        // before issuing one.
        server.route("GET", "cgi-bin/token", request -> {
            String token = UUID.randomUUID().toString();
            server.store().insert("mini_tokens", answer("access_token", token));
            return answer("access_token", token);
        });
        server.route("POST", "wxa/getwxacodeunlimit", request -> {
            String token = request.param("access_token");
            if (server.store().where("mini_tokens", row -> row.get("access_token").getAsString().equals(token)).isEmpty()) {
                JsonObject refusal = answer("errmsg", "invalid credential");
                refusal.addProperty("errcode", 40001);
                return refusal;
            }
            BitMatrix matrix = new QRCodeWriter().encode(request.param("page") + "?" + request.param("scene"), BarcodeFormat.QR_CODE, 120, 120);
            BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 120; y++) {
                for (int x = 0; x < 120; x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return new ApiServer.Upload("image/png", png.toByteArray());
        });
    }

    private static JsonObject answer(String key, String value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errcode", 0);
        answer.addProperty(key, value);
        return answer;
    }
}
