/*
 * Shows a static sync guide screen with the common action bar and a fixed body layout. Back hides
 * the host layout passed to the constructor and pops the fragment back stack.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.prirator.abizbest.app.logic.LayoutHelper;
import com.prirator.abizbest.app.logic.LogicFragment;
import com.prirator.abizbest.app.moblie.R;

public class SyncGuideFragment extends LogicFragment implements View.OnClickListener {

    private ImageButton backButton;
    private TextView titleView;

    /**
     * The container this guide was shown in; it is hidden when the user goes back.
     */
    private LayoutHelper host;

    public SyncGuideFragment(final LayoutHelper host) {
        this.host = host;
    }

    @Override
    public void initSections() {
        // The action bar is inflated before its back button and title are looked up inside it.
        LayoutHelper actionBar = this.getActionBar();
        actionBar.inflateChild(R.layout.actionbar_common);
        backButton = (ImageButton) actionBar.findChild(R.id.btn_actionbar_back);
        backButton.setOnClickListener(this);
        titleView = (TextView) actionBar.findChild(R.id.tv_actionbar_title);
        titleView.setText(R.string.home_main_sync_guide);

        getBody().inflateChild(R.layout.fragment_home_main_sync_guide);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_actionbar_back:
            // The host is hidden before the back stack is popped.
            host.setVisibility(View.GONE);
            getFragmentManager().popBackStack();
            break;
        }
    }
}
