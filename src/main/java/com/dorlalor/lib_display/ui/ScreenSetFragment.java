/*
 * Supplies the fragment_setting layout and the setModel variable id to BaseFragment, which is
 * typed with FragmentSettingBinding and ScreenSetViewModel; all other fragment behaviour comes
 * from BaseFragment.
 */
package com.dorlalor.lib_display.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dorlalor.lib_display.BR;
import com.dorlalor.lib_display.R;
import com.dorlalor.lib_display.databinding.FragmentSettingBinding;
import com.dorlalor.lib_display.viewmodel.ScreenSetViewModel;
import com.lib.base.core.BaseFragment;

public class ScreenSetFragment extends BaseFragment<FragmentSettingBinding, ScreenSetViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_setting;
    }

    @Override
    public int initVariableId() {
        // Must match the variable declared in fragment_setting, or the model is not bound.
        return BR.setModel;
    }
}
