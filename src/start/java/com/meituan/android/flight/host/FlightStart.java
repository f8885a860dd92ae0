/*
 * The start: runs the module in Robolectric, its host here. Opens the launcher activity (or the
 * route in -Dflight.start.uri), taps the views named in -Dflight.start.clicks (resource id
 * names, comma-separated; "back" taps the toolbar's back icon, or on a page with none presses back) on a phone of
 * 360 by 740 dp, prints the texts of each screen and what keeps a control or text from use once the stand-in
 * server's answers are in and saves a PNG of the last one
 * (-Dflight.start.png, default target/start.png).
 */
package com.meituan.android.flight.host;

import android.app.Activity;
import android.content.Intent;

import com.meituan.android.flight.stubserver.FlightStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class FlightStart {
    @Test
    public void start() throws Exception {
        String uri = System.getProperty("flight.start.uri", "");
        FlightStubServer server = FlightHost.startServer();
        FlightHost host = new FlightHost();
        Intent intent = uri.isEmpty() ? FlightHost.launcherIntent() : FlightHost.routeIntent(uri);
        host.open(intent);
        print(host);
        for (String click : System.getProperty("flight.start.clicks", "").split(",")) {
            if (!click.trim().isEmpty()) {
                Activity top = host.top();
                if ("back".equals(click.trim())) {
                    host.clickBack();
                } else {
                    host.tap(host.view(top.getResources().getIdentifier(click.trim(), "id", top.getPackageName())));
                }
                print(host);
            }
        }
        String png = System.getProperty("flight.start.png", "target/start.png");
        host.screenshot(png);
        System.out.println("[start] saved " + png);
        server.stop();
    }

    /** Lets the stand-in server's answers come in, then prints the top screen, its texts and its faults. */
    private static void print(FlightHost host) {
        host.waitForServer();
        System.out.println("[start] screen " + host.top().getClass().getName());
        for (String text : host.texts()) {
            System.out.println("[start]   " + text);
        }
        for (String fault : host.faults()) {
            System.out.println("[start]   fault: " + fault);
        }
    }
}
