package com.prirator.abizbest.app.logic.phone.shared.fragment;

import android.support.v4.app.Fragment;

/**
 * Base fragment for data view.
 */
public class DataFragment extends Fragment {
}
