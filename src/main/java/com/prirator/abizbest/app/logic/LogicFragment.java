/*
 * Base fragment that inflates a layout with four sections (action bar, head, body and footer) and
 * wraps each section's FrameLayout in a LayoutHelper. It then calls overridable hooks so
 * subclasses can fill each section. The helpers and the inflater are only available through the
 * getters after onCreateView has run.
 */
package com.prirator.abizbest.app.logic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prirator.abizbest.app.BaseFragment;
import com.prirator.abizbest.app.moblie.R;

public class LogicFragment extends BaseFragment
{
    private LayoutInflater inflater;
    protected View rootView;
    private FrameLayout headLayout;
    private FrameLayout actionBarLayout;
    private FrameLayout bodyLayout;
    private FrameLayout footerLayout;
    private LayoutHelper actionBar;
    private LayoutHelper head;
    private LayoutHelper body;
    private LayoutHelper footer;

    protected void onActionBarReady(LayoutHelper actionBar)
    {
    }

    protected void onHeadReady(LayoutHelper head)
    {

    }

    protected void onBodyReady(LayoutHelper body)
    {

    }

    protected void onFooterReady(LayoutHelper footer)
    {
    }

    /**
     * Hooks run in the order action bar, body, head, footer, so a body hook that depends on head
     * content will not find it yet.
     */
    protected void initSections()
    {
        onActionBarReady(actionBar);
        onBodyReady(body);
        onHeadReady(head);
        onFooterReady(footer);
    }

    public LayoutInflater getInflater()
    {
        return inflater;
    }

    public LayoutHelper getActionBar()
    {
        return actionBar;
    }

    public LayoutHelper getHead()
    {
        return head;
    }

    public LayoutHelper getBody()
    {
        return body;
    }

    public LayoutHelper getFooter()
    {
        return footer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Stored for getInflater, so subclass hooks can inflate views with the same inflater.
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.element_basic_layout, container, false);
        actionBarLayout = (FrameLayout) rootView.findViewById(R.id.layout_actionbar);
        headLayout = (FrameLayout) rootView.findViewById(R.id.layout_head);
        bodyLayout = (FrameLayout) rootView.findViewById(R.id.layout_body);
        footerLayout = (FrameLayout) rootView.findViewById(R.id.layout_footer);

        actionBar = new LayoutHelper(actionBarLayout);
        head = new LayoutHelper(headLayout);
        body = new LayoutHelper(bodyLayout);
        footer = new LayoutHelper(footerLayout);

        // The hooks run before the root view is returned, so they cannot rely on it being attached
        // to the container yet.
        initSections();

        return rootView;
    }
}
