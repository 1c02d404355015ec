/*
 * Chained add calls collect elements in a list. Rendering builds a ScrollView holding a vertical
 * LinearLayout. Each element is then created with the host activity and rendered into that column.
 */
package com.prirator.abizbest.app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import sunset.gitcore.android.ui.FrameworkElement;
import sunset.gitcore.android.ui.UIElement;

/**
 * A form: its elements one under the other, in the order they were added, in a scrolling column.
 */
public class FormBuilder extends FrameworkElement {

    private final List<UIElement> elements = new ArrayList<UIElement>();

    public FormBuilder add(UIElement element) {
        elements.add(element);
        return this;
    }

    @Override
    public View onRender(LayoutInflater inflater, ViewGroup container) {
        ScrollView scrollView = new ScrollView(container.getContext());
        LinearLayout column = new LinearLayout(container.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        // The column fills the scroll view's width but wraps its height, so content taller than
        // the screen can scroll.
        scrollView.addView(column, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (UIElement element : elements) {
            // Each element is created just before it renders, so rendering the form twice creates
            // every element again.
            element.onCreate(getActivity());
            column.addView(element.onRender(column));
        }
        return scrollView;
    }
}
