/*
 * Robolectric tests of flight sharing. ShareManager is started from the application context; it
 * fetches share data from the FlightStubServer and starts the share panel. The tests take the
 * queued intent, open it in a FlightHost, tap the moments channel and inspect the entry added to
 * ShareHelper.outbox(). The waits poll up to 30 times, sleeping 100 ms and advancing the main
 * looper 100 ms each time, so both the server's answer and the looper tasks it triggers can run.
 */
package com.meituan.android.flight.business.share;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.meituan.android.flight.host.FlightHost;
import com.meituan.android.flight.model.bean.FlightShareData;
import com.meituan.android.flight.model.bean.ShareDataResult;
import com.meituan.android.flight.stubserver.FlightStubServer;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.sankuai.android.share.util.ShareHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a flight: the server's texts for it reach the share panel (route flight/share) and the picked channel. */
@RunWith(RobolectricTestRunner.class)
public class FlightShareActivityTest {
    /**
     * Started before and stopped after every test; the share data is fetched from it.
     */
    private FlightStubServer server;

    @Before
    public void setUp() throws Exception {
        server = FlightHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Shares as the fare page does (FlightOtaDetailFragmentRipper.shareFlight) and returns the panel's intent. */
    private static Intent share(FlightShareData data) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Called with the application as context, so the panel's start is recorded on the
        // application's shadow.
        ShareManager.getInstance().share(app, data, null);
        // Stops early once an activity is queued; after 30 rounds with none, started returns null
        // and the caller's assertNotNull fails.
        for (int i = 0; i < 30 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return started(app);
    }

    /** The screen the context opened; the host opens it (clearing what it would open twice). */
    private static Intent started(Application app) {
        Intent intent = shadowOf(app).peekNextStartedActivity();
        // peek leaves the intent queued; clearing it means a later peek sees only new starts.
        shadowOf(app).clearNextStartedActivities();
        return intent;
    }

    @Test
    public void sharingAFlightHandsTheChannelItsRouteAndLink() throws Exception {
        // Five days after today in milliseconds; farDate takes the same instant in seconds.
        long day = TimeUtils.getToday().getTimeInMillis() + 5 * 86400000L;
        FlightShareData data = new FlightShareData();
        data.pageType = ShareManager.PageType.SINGLE_OTA_LIST;
        data.depCode = "BJS";
        data.depCity = "北京";
        data.arrCode = "SHA";
        data.arrCity = "上海";
        data.farDate = String.valueOf(day / 1000);
        data.farFn = "CA1501";
        data.farDepTime = "08:00";
        data.farArrTime = "10:15";
        data.farPrice = "0";
        Intent panel = share(data);
        assertNotNull(panel);
        assertEquals("/flight/share", panel.getData().getPath());

        FlightHost host = new FlightHost();
        host.open(panel);
        assertTrue(host.top() instanceof FlightShareActivity);
        // The outbox size before the tap, so exactly one new entry must appear, at index sent.
        int sent = ShareHelper.outbox().size();
        host.click(ShareManager.CHANNEL_MOMENTS);
        assertEquals(sent + 1, ShareHelper.outbox().size());
        ShareHelper.Shared shared = ShareHelper.outbox().get(sent);
        // The expected text starts with the day formatted as M月d日, followed by the route, flight
        // number and times separated by spaces.
        String date = TimeUtils.getDateFormat("M月d日").format(day);
        assertEquals(date + " 北京-上海 CA1501 08:00-10:15", shared.bean.getContent());
        // The link carries the date in seconds, the same value as farDate.
        assertEquals("https://i.meituan.example/flight/share?dep=BJS&arr=SHA&date=" + day / 1000 + "&fn=CA1501", shared.bean.getUrl());
    }

    /** Native graphics: the panel copies the picture and recycles the original, as on a device. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cardPictureGoesToMomentsAsTheImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An order-detail share for tomorrow, with the date given in seconds.
        FlightShareData data = new FlightShareData(ShareManager.PageType.ORDER_DETAIL, "BJS", "北京", "SHA", "上海",
                String.valueOf(TimeUtils.getToday().getTimeInMillis() / 1000 + 86400));
        final ShareDataResult[] fetched = new ShareDataResult[1];
        // The callback writes into a one-element array because a lambda can only capture
        // effectively final locals.
        ShareManager.getInstance().fetchShareData(app, data, result -> fetched[0] = result);
        for (int i = 0; i < 30 && fetched[0] == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(fetched[0]);
        TextView card = new TextView(app);
        card.setText("CA1501");
        // Laid out at 200 by 80 so the view has a size to draw; the 200 width is checked on the
        // shared image.
        card.layout(0, 0, 200, 80);
        // shareView starts the panel from the application, and started hands that intent to the
        // host.
        ShareManager.getInstance().shareView(app, card);
        FlightHost host = new FlightHost();
        FlightShareActivity panel = (FlightShareActivity) host.open(started(app));
        assertNotNull(panel.getShareBitmap());

        int sent = ShareHelper.outbox().size();
        host.click(ShareManager.CHANNEL_MOMENTS);
        ShareHelper.Shared shared = ShareHelper.outbox().get(sent);
        assertNotNull(shared.image);
        // An image share carries no text bean.
        assertEquals(null, shared.bean);
        assertEquals(200, shared.image.getWidth());
        // The panel finishes after handing over the image.
        assertTrue(panel.isFinishing());
    }
}
