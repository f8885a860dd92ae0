/* Stand-in for the hotel ad SDK's HotelAdFactory (outside code, not served). Ads are plain stand-ins: no ad is
 * served on this machine, so queryAd completes with no view. */
package com.meituan.android.hotelad;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.hotelad.bean.ReportData;

import rx.Observable;

public class HotelAdFactory {
    public interface Reporter {
        void reportViewDisplay(ReportData reportData);

        void reportViewClick(ReportData reportData);
    }

    public interface ImageLoader {
        void loadImage(String url, ImageView imageView);
    }

    public interface Redirector {
        void redirect(String url);
    }

    /** The ad view for these parameters; none is served here. */
    public Observable<View> queryAd(Context context, String deviceId, ParamProvider params, Reporter reporter) {
        return Observable.empty();
    }

    public static class Builder {
        public Builder callFactory(Object callFactory) {
            return this;
        }

        public Builder imageLoader(ImageLoader imageLoader) {
            return this;
        }

        public Builder redirector(Redirector redirector) {
            return this;
        }

        public HotelAdFactory build() {
            return new HotelAdFactory();
        }
    }
}
