/*
 * Binds SettingActivity's layout views into its fields and sends clicks on nine of them to its
 * single onClick handler, then returns an object that undoes all of it. bind looks up each view by
 * id through the Finder, casts it into the matching target field, and for clickable views attaches
 * a debouncing listener and records the view in the InnerUnbinder. createUnbinder supplies that
 * unbinder, so a subclass can return its own. Unbinding detaches those listeners and nulls all
 * fifteen bound fields, and it may run only once per bind.
 */
package com.evrerel.communitybiz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrerel.communitybiz.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
    /**
     * Every view here is required, so a layout missing any of these ids makes bind fail at once
     * instead of leaving a null field for later code to trip on.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string only feeds the error message for a missing view. It names both
        // the field and the handler because this view serves both.
        view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
        target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
        // The view is kept here so unbind can still reach it to remove the listener after
        // target.titleBack has been nulled.
        unbinder.titleBackView = view;
        // The debouncing listener drops further clicks until the main thread re-enables clicking,
        // so a quick double tap reaches onClick once. The anonymous listener captures target,
        // which is why unbind must clear it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a field only: there is no listener to remove, so nothing is stored in the
        // unbinder.
        view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
        view = finder.findRequiredView(source, R.id.ll_shop_status, "field 'llShopStatus' and method 'onClick'");
        target.llShopStatus = finder.castView(view, R.id.ll_shop_status, "field 'llShopStatus'");
        unbinder.llShopStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_user_setting, "field 'llUserSetting' and method 'onClick'");
        target.llUserSetting = finder.castView(view, R.id.ll_user_setting, "field 'llUserSetting'");
        unbinder.llUserSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onClick'");
        target.llNotice = finder.castView(view, R.id.ll_notice, "field 'llNotice'");
        unbinder.llNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_voice_setting, "field 'llVoiceSetting' and method 'onClick'");
        target.llVoiceSetting = finder.castView(view, R.id.ll_voice_setting, "field 'llVoiceSetting'");
        unbinder.llVoiceSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The seek bar and its label get no listener here; the activity installs the seek bar's
        // change listener itself.
        view = finder.findRequiredView(source, R.id.volume_num, "field 'volumeNum'");
        target.volumeNum = finder.castView(view, R.id.volume_num, "field 'volumeNum'");
        view = finder.findRequiredView(source, R.id.setting_seekbar, "field 'settingSeekbar'");
        target.settingSeekbar = finder.castView(view, R.id.setting_seekbar, "field 'settingSeekbar'");
        // A click on this toggle reaches onClick after the button has already flipped its checked
        // state, and onClick relies on that.
        view = finder.findRequiredView(source, R.id.tb_speech, "field 'tb_speech' and method 'onClick'");
        target.tb_speech = finder.castView(view, R.id.tb_speech, "field 'tb_speech'");
        unbinder.tbSpeechView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_print_setting, "field 'llPrintSetting' and method 'onClick'");
        target.llPrintSetting = finder.castView(view, R.id.ll_print_setting, "field 'llPrintSetting'");
        unbinder.llPrintSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
        target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
        view = finder.findRequiredView(source, R.id.ll_update, "field 'llUpdate' and method 'onClick'");
        target.llUpdate = finder.castView(view, R.id.ll_update, "field 'llUpdate'");
        unbinder.llUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.exit_login, "field 'exitLogin' and method 'onClick'");
        target.exitLogin = finder.castView(view, R.id.exit_login, "field 'exitLogin'");
        unbinder.exitLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only the field is bound. The activity's own checked-change listener is not touched when
        // unbinding.
        view = finder.findRequiredView(source, R.id.tb_auto_print, "field 'tbAutoPrint'");
        target.tbAutoPrint = finder.castView(view, R.id.tb_auto_print, "field 'tbAutoPrint'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return a subclass of InnerUnbinder that holds extra
     * views.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target plus each view that received a click listener, so unbind can reverse
     * exactly what bind attached.
     */
    protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
        /**
         * Null once bindings are cleared; unbind() uses this as the one-shot guard.
         */
        private T target;

        View titleBackView;

        View llShopStatusView;

        View llUserSettingView;

        View llNoticeView;

        View llVoiceSettingView;

        View tbSpeechView;

        View llPrintSettingView;

        View llUpdateView;

        View exitLoginView;

        /**
         * Package-private view fields stay null until bind fills them after construction.
         */
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call fails here instead of dereferencing views whose listeners were already
            // removed.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Runs the clearing with the parameter before the field is nulled, so overrides of
            // unbind(T) still receive the target.
            unbind(target);
            target = null;
        }

        /**
         * Listeners are set to null so the views no longer reference the target through the
         * captured closures. Each cleared view must have been stored by bind, or this throws.
         */
        protected void unbind(T target) {
            titleBackView.setOnClickListener(null);
            target.titleBack = null;
            target.titleName = null;
            llShopStatusView.setOnClickListener(null);
            target.llShopStatus = null;
            llUserSettingView.setOnClickListener(null);
            target.llUserSetting = null;
            llNoticeView.setOnClickListener(null);
            target.llNotice = null;
            llVoiceSettingView.setOnClickListener(null);
            target.llVoiceSetting = null;
            target.volumeNum = null;
            target.settingSeekbar = null;
            tbSpeechView.setOnClickListener(null);
            target.tb_speech = null;
            llPrintSettingView.setOnClickListener(null);
            target.llPrintSetting = null;
            target.tvVersion = null;
            llUpdateView.setOnClickListener(null);
            target.llUpdate = null;
            exitLoginView.setOnClickListener(null);
            target.exitLogin = null;
            target.tbAutoPrint = null;
            target.tvStatus = null;
        }
    }
}
