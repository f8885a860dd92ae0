/* Stand-in for the host app's cashier screen (outside code, not served; the cashier and billing belong to the
 * host). */
package com.meituan.android.cashier;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

/**
 * Shows the trade the host's pay server holds for trade_number / pay_token (its order id and amount, asked from
 * the pay server at flight.api.base on this machine). Leaving it answers RESULT_CANCELED (not paid), or, when a
 * test marked the trade paid (CashierHelper.markPaid), tells the pay server and answers RESULT_OK with result 1.
 */
public class CashierActivity extends Activity {
    private final OkHttpClient client = new OkHttpClient();
    private String tradeNumber;
    private String payToken;
    private TextView orderView;
    private TextView amountView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tradeNumber = getIntent().getStringExtra(CashierHelper.EXTRA_TRADE_NUMBER);
        payToken = getIntent().getStringExtra(CashierHelper.EXTRA_PAY_TOKEN);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("收银台");
        orderView = new TextView(this);
        amountView = new TextView(this);
        layout.addView(title);
        layout.addView(orderView);
        layout.addView(amountView);
        setContentView(layout);
        new Thread(new Runnable() {
            @Override
            public void run() {
                showTrade();
            }
        }).start();
    }

    private void showTrade() {
        try {
            String json = client.newCall(new Request.Builder().url(server() + "/cashier/trade?trade_number="
                    + tradeNumber + "&pay_token=" + payToken).build()).execute().body().string();
            final JsonObject trade = new JsonParser().parse(json).getAsJsonObject();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (trade.has("orderid")) {
                        orderView.setText("订单号 " + trade.get("orderid").getAsString());
                        amountView.setText("¥" + trade.get("amount").getAsString());
                    } else {
                        orderView.setText(trade.get("msg").getAsString());
                    }
                }
            });
        } catch (Exception e) {
            // The trade stays unshown; leaving still answers unpaid.
        }
    }

    @Override
    public void onBackPressed() {
        if (!CashierHelper.isPaid(tradeNumber)) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    client.newCall(new Request.Builder().url(server() + "/cashier/paid").post(new FormEncodingBuilder()
                            .add("trade_number", tradeNumber).add("pay_token", payToken).build()).build()).execute();
                } catch (Exception e) {
                    // The pay server hears of it later; the user has paid all the same.
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK, new Intent().putExtra("result", 1));
                        finish();
                    }
                });
            }
        }).start();
    }

    private static String server() {
        return System.getProperty("flight.api.base", "https://pay.app.example");
    }
}
