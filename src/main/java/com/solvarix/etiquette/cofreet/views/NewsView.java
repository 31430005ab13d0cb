/*
 * Builds a news item from the news_layout resource, filling its title, body and link text views;
 * null strings become empty text, and the link is HTML-escaped, wrapped in an anchor and made
 * tappable.
 */
package com.solvarix.etiquette.cofreet.views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvarix.etiquette.cofreet.R;

public class NewsView extends RelativeLayout {
    /**
     * Only inflates the layout, so the text views keep the layout's own content.
     */
    public NewsView(Context context) {
        super(context);
        inflate(context, R.layout.news_layout, this);
    }

    public NewsView(Context context, String title, String body, String link){
        super(context);

        // This must come before the findViewById calls below, which search the children it adds.
        inflate(context, R.layout.news_layout, this);

        ((TextView)findViewById(R.id.newsBody)).setText(body != null ? body : "");
        ((TextView)findViewById(R.id.newsTitle)).setText(title != null ? title : "");

        // Escape the link so it cannot break out of the generated anchor markup
        String safeLink = link != null ? TextUtils.htmlEncode(link) : null;
        ((TextView)findViewById(R.id.newsLink)).setText(safeLink != null ? Html.fromHtml("<a href=\""+safeLink+"\">"+safeLink+"</a> ") : "");
        ((TextView)findViewById(R.id.newsLink)).setMovementMethod(LinkMovementMethod.getInstance());
    }
}
