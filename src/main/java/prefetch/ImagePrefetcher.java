/*
 * Warms the Glide cache with every image URL found in an event's data. prefetchAll reads the
 * event's three background images and each screen's image. It then reads the widgets inside each
 * screen, followed by the sponsor, presenter and session images, and hands each URL to
 * prefetchImage. prefetchImage relies on the static glide field having been assigned beforehand
 * and on lazily built low-priority request options. Without a Glide instance it logs a warning per
 * URL and does nothing.
 */
package prefetch;

import android.annotation.SuppressLint;

import com.ralrolor.android.data.api.model.Event;
import com.ralrolor.android.data.api.model.EventData;
import com.ralrolor.android.data.api.model.Presenter;
import com.ralrolor.android.data.api.model.Screen;
import com.ralrolor.android.data.api.model.Session;
import com.ralrolor.android.data.api.model.Sponsor;
import com.ralrolor.android.data.api.model.Widget;
import com.ralrolor.android.data.api.model.WidgetBannerAd;
import com.ralrolor.android.data.api.model.WidgetBannerAdItem;
import com.ralrolor.android.data.api.model.WidgetExternalLink;
import com.ralrolor.android.data.api.model.WidgetImage;
import com.ralrolor.android.data.api.model.WidgetPDF;
import com.ralrolor.android.data.api.model.WidgetScreenLink;
import com.ralrolor.android.data.api.model.WidgetUnsupported;
import com.ralrolor.android.data.api.model.WidgetVideo;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function0;



import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import logging.LogRouter;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.bumptech.glide.request.RequestOptions;

public final class ImagePrefetcher {
    public static final ImagePrefetcher INSTANCE = null;
    @SuppressLint("StaticFieldLeak")
    public static RequestManager glide;

    /**
     * Built once, on the first prefetch, and then reused for every request.
     */
    public static final Lazy requestOptions = LazyKt.lazy(RequestOptionsInitializer.INSTANCE);

    // Builds the low-priority request options used for every prefetch.
    public static final class RequestOptionsInitializer extends Lambda implements Function0 {
        public static final RequestOptionsInitializer INSTANCE = new RequestOptionsInitializer();

        public RequestOptionsInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            RequestOptions options = new RequestOptions().priority(Priority.LOW);
            Intrinsics.checkNotNullExpressionValue(options, "RequestOptions().priority(Priority.LOW)");
            return (RequestOptions) options;
        }
    }

    public static final void prefetchAll(EventData eventData) {
        Intrinsics.checkNotNullParameter(eventData, "eventData");
        Event event = eventData.event;
        // Each nullable event field is checked on its own, so a missing event or image skips only
        // that URL.
        if (event != null) {
            String str = event.backgroundImage;
            if (str != null) {
                prefetchImage(str);
            }
        }
        Event event2 = eventData.event;
        if (event2 != null) {
            String str2 = event2.activateBackgroundImage;
            if (str2 != null) {
                prefetchImage(str2);
            }
        }
        Event event3 = eventData.event;
        if (event3 != null) {
            String str3 = event3.loginBackgroundImage;
            if (str3 != null) {
                prefetchImage(str3);
            }
        }
        Map<String, Screen> map = eventData.screenMap;
        if (map != null) {
            for (Map.Entry<String, Screen> entry : map.entrySet()) {
                Screen value = entry.getValue();
                String str4 = value.image;
                if (str4 != null) {
                    prefetchImage(str4);
                }
                // The widget's class decides where its image comes from. Five types each give one
                // image, banner ads give one image per item, and unsupported widgets give none.
                for (Widget widget : value.widgetMap.values()) {
                    String str5 = null;
                    if (widget instanceof WidgetScreenLink) {
                        str5 = ((WidgetScreenLink) widget).image;
                    } else if (widget instanceof WidgetExternalLink) {
                        str5 = ((WidgetExternalLink) widget).image;
                    } else if (widget instanceof WidgetPDF) {
                        str5 = ((WidgetPDF) widget).image;
                    } else if (widget instanceof WidgetVideo) {
                        str5 = ((WidgetVideo) widget).image;
                    } else if (widget instanceof WidgetImage) {
                        str5 = ((WidgetImage) widget).image;
                    } else {
                        if (widget instanceof WidgetBannerAd) {
                            // Each banner item's image goes straight to prefetchImage; the outer
                            // continue then skips the single-image call below.
                            for (WidgetBannerAdItem widgetBannerAdItem : ((WidgetBannerAd) widget).bannerAdList) {
                                prefetchImage(widgetBannerAdItem.image);
                            }
                            continue;
                        } else if (widget instanceof WidgetUnsupported) {
                            continue;
                        } else {
                            // Any other widget subclass throws here and ends the whole prefetch,
                            // so no later screens or lists are processed.
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                    prefetchImage(str5);
                }
            }
        }
        // Sponsors, presenters and sessions are handled the same way: each list may be null, and
        // each null image inside it is skipped.
        List<Sponsor> list = eventData.sponsorList;
        if (list != null) {
            for (Sponsor sponsor : list) {
                String str6 = sponsor.image;
                if (str6 != null) {
                    prefetchImage(str6);
                }
            }
        }
        List<Presenter> list2 = eventData.presenterList;
        if (list2 != null) {
            for (Presenter presenter : list2) {
                String str7 = presenter.image;
                if (str7 != null) {
                    prefetchImage(str7);
                }
            }
        }
        List<Session> list3 = eventData.sessionList;
        if (list3 != null) {
            for (Session session : list3) {
                String str8 = session.imageUrl;
                if (str8 != null) {
                    prefetchImage(str8);
                }
            }
        }
    }

    public static final void prefetchImage(String str) {
        RequestManager requestManager = glide;
        if (requestManager == null) {
            LogRouter.INSTANCE.warn("Tried to prefetch with null Glide instance with: url '" + str + "'");
            return;
        }
        // DiskCacheStrategy.DATA caches the original downloaded bytes, and preload fetches without
        // a view target, so later loads of the same URL can be served from disk.
        requestManager.load(str).apply((RequestOptions) requestOptions.getValue()).diskCacheStrategy(DiskCacheStrategy.DATA).dontAnimate().preload();
    }
}
