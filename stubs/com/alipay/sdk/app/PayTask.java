// Stand-in for the Alipay SDK (not served by any registry here): com.alipay.sdk.app.PayTask.
// 这里不接真正的支付宝：默认一律按“用户中途取消”（6001）返回，没有付款。
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * When the private paid flag is set, parses the URL-encoded order string, posts a TRADE_SUCCESS
 * form to its notify_url and returns status 9000. Otherwise it returns 6001 at once.
 */
public class PayTask {

    /**
     * 只有测试代码通过反射把它改成 true；为 true 时 payV2 按支付成功处理。
     */
    private static boolean paid = false;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * 阻塞调用（在工作线程里调）。orderInfo 是后台签好的订单串：key=value 用 & 连接，value 做过 UTF-8 URL 编码，
     * 其中有 notify_url、out_trade_no、total_amount。
     * 返回 resultStatus、result、memo 三项。未付款时 resultStatus 为 "6001"；
     * 付款时先向 notify_url POST 异步通知（out_trade_no、trade_status=TRADE_SUCCESS、total_amount），
     * 再返回 resultStatus "9000"，result 为带 out_trade_no 和 total_amount 的 JSON。
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        // Unlike the Alipay SDK, no payment screen opens, and activity and isShowPayLoading go
        // unused.
        if (!paid) {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
            return result;
        }
        Map<String, String> order = parseOrderInfo(orderInfo);
        String outTradeNo = order.get("out_trade_no");
        String totalAmount = order.get("total_amount");
        // In the real flow Alipay's servers send this notice, not the client, and they sign it.
        // The notice sent here is unsigned.
        notifyServer(order.get("notify_url"), outTradeNo, totalAmount);

        String resultJson;
        try {
            JSONObject response = new JSONObject();
            response.put("code", "10000");
            response.put("msg", "Success");
            response.put("out_trade_no", outTradeNo);
            response.put("total_amount", totalAmount);
            JSONObject json = new JSONObject();
            json.put("alipay_trade_app_pay_response", response);
            resultJson = json.toString();
        } catch (JSONException e) {
            resultJson = "";
        }
        result.put("resultStatus", "9000");
        result.put("result", resultJson);
        result.put("memo", "");
        return result;
    }

    private static Map<String, String> parseOrderInfo(String orderInfo) {
        Map<String, String> map = new HashMap<>();
        if (orderInfo == null) return map;
        for (String pair : orderInfo.split("&")) {
            int index = pair.indexOf('=');
            if (index <= 0) continue;
            map.put(decode(pair.substring(0, index)), decode(pair.substring(index + 1)));
        }
        return map;
    }

    /**
     * 支付宝的异步通知：application/x-www-form-urlencoded 的 POST，后台应答 "success"。
     */
    private static void notifyServer(String notifyUrl, String outTradeNo, String totalAmount) {
        if (notifyUrl == null || notifyUrl.isEmpty()) return;
        String body = "out_trade_no=" + encode(outTradeNo)
                + "&trade_status=" + encode("TRADE_SUCCESS")
                + "&total_amount=" + encode(totalAmount);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(notifyUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            byte[] bytes = body.getBytes("UTF-8");
            connection.setFixedLengthStreamingMode(bytes.length);
            OutputStream out = connection.getOutputStream();
            out.write(bytes);
            out.close();
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                byte[] buffer = new byte[1024];
                while (in.read(buffer) != -1) {
                    // 读完应答（"success"）
                }
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
