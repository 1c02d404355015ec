/*
 * A separator row that renders an HTML string as its title. The text may be set before or after
 * the view exists: createView applies any stored text, and setHtmlText also updates the live title
 * view once createView has run.
 */
package com.prirator.abizbest.app.element;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirator.abizbest.app.moblie.R;

import sunset.gitcore.android.ui.ListItem;

public class SeparatorItem2 extends ListItem {

    private TextView titleView;

    private String htmlText;

    public SeparatorItem2() {
    }

    @SuppressWarnings("deprecation")
    @Override
    public View createView(LayoutInflater factory, ViewGroup parent) {
        View root = factory.inflate(R.layout.element_textview_separator, parent,
                false);
        titleView = (TextView) root
                .findViewById(R.id.element_textview_separator_title);
        // A null htmlText leaves the layout's own title text in place.
        if (htmlText != null) {
            titleView.setText(Html.fromHtml(htmlText));
        }
        return root;
    }

    public SeparatorItem2 setHtmlText(String htmlText) {
        this.htmlText = htmlText;
        if (titleView != null) {
            titleView.setText(Html.fromHtml(htmlText));
        }
        return this;
    }

}
