/*
 * Supplies the fragment_preview layout and the previewModel variable id to BaseFragment, which is
 * typed with FragmentPreviewBinding and PreviewViewModel; all other fragment behaviour comes from
 * BaseFragment.
 */
package com.dorlalor.lib_display.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dorlalor.lib_display.BR;
import com.dorlalor.lib_display.R;
import com.dorlalor.lib_display.databinding.FragmentPreviewBinding;
import com.dorlalor.lib_display.viewmodel.PreviewViewModel;
import com.lib.base.core.BaseFragment;

public class ScreenPreviewFragment extends BaseFragment<FragmentPreviewBinding, PreviewViewModel> {


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_preview;
    }

    @Override
    public int initVariableId() {
        // Must match the variable declared in fragment_preview, or the model is not bound.
        return BR.previewModel;
    }
}
