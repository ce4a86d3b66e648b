package com.tallavel.worktime.Popupwindow;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tallavel.worktime.R;
import com.tallavel.worktime.databinding.ActivitySettingBinding;
import com.tallavel.worktime.event.EventLister;

/**
 * Popup of the toolbar's navigation icon: the settings rows (salary setting, feedback, rate app,
 * about), handled by EventLister. A touch outside closes it.
 */
public class ChosePicPopupWindow extends PopupWindow {

    public ChosePicPopupWindow(Context context) {
        super(context);
        ActivitySettingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_setting, null, false);
        binding.setEventLister(new EventLister());
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
