// Stand-in for QMUI's arch QMUIFragment: a Fragment that builds its root view once via onCreateView().
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class QMUIFragment extends Fragment {

    private View cachedRoot;

    /** Builds the fragment's root view. */
    protected abstract View onCreateView();

    /** Called once the root view is attached to the fragment. */
    protected void onViewCreated(View rootView) {
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        if (cachedRoot == null) {
            cachedRoot = onCreateView();
        } else if (cachedRoot.getParent() instanceof ViewGroup) {
            // Detach the cached view from its old parent before reuse.
            ((ViewGroup) cachedRoot.getParent()).removeView(cachedRoot);
        }
        return cachedRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }
}
