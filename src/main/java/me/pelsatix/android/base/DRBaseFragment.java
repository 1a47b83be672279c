package me.pelsatix.android.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Base fragment: keeps the hosting activity in mActivity from onAttach on, and a TAG named after
 * the concrete class.
 */
public class DRBaseFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();

    protected FragmentActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }
}
