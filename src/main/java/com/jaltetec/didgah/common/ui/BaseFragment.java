package com.jaltetec.didgah.common.ui;

import androidx.fragment.app.Fragment;

/**
 * Common base of the library's fragments.
 */
public class BaseFragment extends Fragment {
}
