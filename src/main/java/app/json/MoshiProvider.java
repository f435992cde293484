/*
 * Builds one shared Moshi instance the first time getMoshi is called, then returns that same
 * instance on every later call. createMoshi registers several adapters: a null-tolerant RFC 3339
 * adapter for Date, and enum adapters for LinkType and MarkerType that fall back to Unsupported.
 * It also adds three project adapters and a polymorphic Widget adapter keyed on the JSON "Type"
 * field.
 */
package app.json;

import com.ralrolor.android.data.api.model.LinkType;
import com.ralrolor.android.data.api.model.MarkerType;
import com.ralrolor.android.data.api.model.Widget;
import com.ralrolor.android.data.api.model.WidgetBannerAd;
import com.ralrolor.android.data.api.model.WidgetExternalLink;
import com.ralrolor.android.data.api.model.WidgetImage;
import com.ralrolor.android.data.api.model.WidgetPDF;
import com.ralrolor.android.data.api.model.WidgetScreenLink;
import com.ralrolor.android.data.api.model.WidgetUnsupported;
import com.ralrolor.android.data.api.model.WidgetVideo;
import com.ralrolor.android.data.json.adapter.HexColorAdapter;
import com.ralrolor.android.data.json.adapter.ScreenLayoutAdapter;
import com.ralrolor.android.data.json.adapter.TimeZoneAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.EnumJsonAdapter;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import java.util.Date;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MoshiProvider {
    public static final MoshiProvider INSTANCE = null;
    /**
     * LazyKt.lazy with no mode argument is synchronized, so createMoshi runs once even if several
     * threads make the first getMoshi call at the same time.
     */
    public static final Lazy<Moshi> moshi = LazyKt.lazy(MoshiProvider::createMoshi);

    public static final Moshi getMoshi() {
        return moshi.getValue();
    }

    private static Moshi createMoshi() {
        Moshi.Builder builder = new Moshi.Builder();
        // nullSafe lets a JSON null read as a null Date instead of failing the parse.
        builder.add(Date.class, new Rfc3339DateJsonAdapter().nullSafe());
        // An unrecognised string decodes to LinkType.Unsupported rather than throwing; MarkerType
        // below behaves the same way.
        builder.add(LinkType.class,
                EnumJsonAdapter.create(LinkType.class).withUnknownFallback(LinkType.Unsupported));
        builder.add(MarkerType.class,
                EnumJsonAdapter.create(MarkerType.class).withUnknownFallback(MarkerType.Unsupported));
        builder.add(new ScreenLayoutAdapter());
        builder.add(new TimeZoneAdapter());
        builder.add(new HexColorAdapter());
        // The subtype labels come from the LinkType serialized values, so a widget's "Type" string
        // and a link type share one vocabulary. A label matching none of them decodes to the
        // single WidgetUnsupported("unsupported") object built here.
        builder.add(PolymorphicJsonAdapterFactory.of(Widget.class, "Type")
                .withSubtype(WidgetScreenLink.class, LinkType.ScreenLink.getSerializedValue())
                .withSubtype(WidgetExternalLink.class, LinkType.ExternalLink.getSerializedValue())
                .withSubtype(WidgetVideo.class, LinkType.Video.getSerializedValue())
                .withSubtype(WidgetPDF.class, LinkType.PDF.getSerializedValue())
                .withSubtype(WidgetImage.class, LinkType.Image.getSerializedValue())
                .withSubtype(WidgetBannerAd.class, LinkType.BannerAd.getSerializedValue())
                .withSubtype(WidgetUnsupported.class, LinkType.Unsupported.getSerializedValue())
                .withDefaultValue(new WidgetUnsupported("unsupported")));
        return builder.build();
    }
}
