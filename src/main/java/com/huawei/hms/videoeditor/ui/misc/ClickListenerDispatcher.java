/*
 * Routes clicks from a single View.OnClickListener class to thirty unrelated target classes. Each
 * constructor takes one target class and stores it with a matching type code from 0 to 29. onClick
 * then switches on that code, casts the target back to its class and calls that class's static
 * onViewClick with the target and the clicked view. The code and the target are set together and
 * both fields are final, so the cast in onClick always matches the class chosen at construction.
 * The caller picks the handler simply through the constructor overload that the target's static
 * type selects.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.view.View;

import com.huawei.hms.videoeditor.ui.common.view.dialog.CommonBottomDialog;
import com.huawei.hms.videoeditor.ui.common.view.dialog.HumanTrackingProgressDialog;
import com.huawei.hms.videoeditor.ui.mediaeditor.aifun.fragment.AiFunFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity.AudioPickActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.MusicLocalFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectItemFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.blockface.FaceStickerDeleteDialog;
import com.huawei.hms.videoeditor.ui.mediaeditor.cover.CoverImageEditFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.cover.CoverImageHomeFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment.EffectItemFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment.EffectPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.filter.FilterAdjustPanelView;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.ColorPickerFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.GraffitiFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.TransitionPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.TransparencyPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.VideoPreviewFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.VideoProportionFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.VolumePanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.EditMenuContentLayout;
import com.huawei.hms.videoeditor.ui.mediaeditor.persontrack.PersonTrackingFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextAnimateFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextBubblesFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.TrailerFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment.EditPreviewFragment;
import com.huawei.hms.videoeditor.ui.mediaexport.fragment.ExportFragment;
import com.huawei.hms.videoeditor.ui.mediaexport.fragment.ExportSuccessFragment;
import com.huawei.hms.videoeditor.ui.mediapick.fragment.GalleryFragment;
import com.huawei.hms.videoeditor.ui.template.module.TemplateHomeFragment;

public final class ClickListenerDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Each value from 0 to 28 has its own case, and 29 is reached
     * only through the default branch.
     */
    public final int type;
    /**
     * Held as Object so that one field serves all thirty target classes; the constructor that set
     * type fixes its real class.
     */
    public final Object target;

    /**
     * Codes follow constructor order, from CommonBottomDialog at 0 to TemplateHomeFragment at 29.
     * A new target needs a constructor with an unused code and a matching case in onClick placed
     * before default. Without its own case, the new code would fall into default, and the cast to
     * TemplateHomeFragment would throw ClassCastException.
     */
    public ClickListenerDispatcher(CommonBottomDialog target) {
        this.type = 0;
        this.target = target;
    }

    public ClickListenerDispatcher(HumanTrackingProgressDialog target) {
        this.type = 1;
        this.target = target;
    }

    public ClickListenerDispatcher(AiFunFragment target) {
        this.type = 2;
        this.target = target;
    }

    public ClickListenerDispatcher(AudioPickActivity target) {
        this.type = 3;
        this.target = target;
    }

    public ClickListenerDispatcher(MusicLocalFragment target) {
        this.type = 4;
        this.target = target;
    }

    public ClickListenerDispatcher(SoundEffectFragment target) {
        this.type = 5;
        this.target = target;
    }

    public ClickListenerDispatcher(SoundEffectItemFragment target) {
        this.type = 6;
        this.target = target;
    }

    public ClickListenerDispatcher(FaceStickerDeleteDialog target) {
        this.type = 7;
        this.target = target;
    }

    public ClickListenerDispatcher(CoverImageEditFragment target) {
        this.type = 8;
        this.target = target;
    }

    public ClickListenerDispatcher(CoverImageHomeFragment target) {
        this.type = 9;
        this.target = target;
    }

    public ClickListenerDispatcher(EffectItemFragment target) {
        this.type = 10;
        this.target = target;
    }

    public ClickListenerDispatcher(EffectPanelFragment target) {
        this.type = 11;
        this.target = target;
    }

    /**
     * The targets share no common type here; the dispatcher only needs each class to offer a
     * static onViewClick that takes the target and a View.
     */
    public ClickListenerDispatcher(FilterAdjustPanelView target) {
        this.type = 12;
        this.target = target;
    }

    public ClickListenerDispatcher(ColorPickerFragment target) {
        this.type = 13;
        this.target = target;
    }

    public ClickListenerDispatcher(GraffitiFragment target) {
        this.type = 14;
        this.target = target;
    }

    public ClickListenerDispatcher(TransitionPanelFragment target) {
        this.type = 15;
        this.target = target;
    }

    public ClickListenerDispatcher(TransparencyPanelFragment target) {
        this.type = 16;
        this.target = target;
    }

    public ClickListenerDispatcher(VideoPreviewFragment target) {
        this.type = 17;
        this.target = target;
    }

    public ClickListenerDispatcher(VideoProportionFragment target) {
        this.type = 18;
        this.target = target;
    }

    public ClickListenerDispatcher(VolumePanelFragment target) {
        this.type = 19;
        this.target = target;
    }

    /**
     * EditMenuContentLayout and TransitionPanelFragment also have tab-selection routing in
     * TabSelectedDispatcher; clicks and tab changes go through separate dispatcher objects.
     */
    public ClickListenerDispatcher(EditMenuContentLayout target) {
        this.type = 20;
        this.target = target;
    }

    public ClickListenerDispatcher(PersonTrackingFragment target) {
        this.type = 21;
        this.target = target;
    }

    public ClickListenerDispatcher(EditTextAnimateFragment target) {
        this.type = 22;
        this.target = target;
    }

    public ClickListenerDispatcher(EditTextBubblesFragment target) {
        this.type = 23;
        this.target = target;
    }

    public ClickListenerDispatcher(TrailerFragment target) {
        this.type = 24;
        this.target = target;
    }

    public ClickListenerDispatcher(EditPreviewFragment target) {
        this.type = 25;
        this.target = target;
    }

    public ClickListenerDispatcher(ExportFragment target) {
        this.type = 26;
        this.target = target;
    }

    public ClickListenerDispatcher(ExportSuccessFragment target) {
        this.type = 27;
        this.target = target;
    }

    public ClickListenerDispatcher(GalleryFragment target) {
        this.type = 28;
        this.target = target;
    }

    /**
     * Code 29 has no case label of its own and relies on default, so that branch must stay last
     * and stay bound to this class.
     */
    public ClickListenerDispatcher(TemplateHomeFragment target) {
        this.type = 29;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The branch is chosen by the stored int code, not by an instanceof test on the target, so
        // the code and the target class agree only because each constructor sets them as a pair.
        switch (type) {
            case 0:
                // The target is handed to a static method as its first argument rather than called
                // as an instance method, so each target class supplies a static bridge for clicks.
                CommonBottomDialog.onViewClick((CommonBottomDialog) this.target, view);
                return;
            case 1:
                HumanTrackingProgressDialog.onViewClick((HumanTrackingProgressDialog) this.target, view);
                return;
            case 2:
                AiFunFragment.onViewClick((AiFunFragment) this.target, view);
                return;
            case 3:
                AudioPickActivity.onViewClick((AudioPickActivity) this.target, view);
                return;
            case 4:
                MusicLocalFragment.onViewClick((MusicLocalFragment) this.target, view);
                return;
            case 5:
                SoundEffectFragment.onViewClick((SoundEffectFragment) this.target, view);
                return;
            case 6:
                SoundEffectItemFragment.onViewClick((SoundEffectItemFragment) this.target, view);
                return;
            case 7:
                FaceStickerDeleteDialog.onViewClick((FaceStickerDeleteDialog) this.target, view);
                return;
            case 8:
                CoverImageEditFragment.onViewClick((CoverImageEditFragment) this.target, view);
                return;
            case 9:
                CoverImageHomeFragment.onViewClick((CoverImageHomeFragment) this.target, view);
                return;
            case 10:
                EffectItemFragment.onViewClick((EffectItemFragment) this.target, view);
                return;
            case 11:
                EffectPanelFragment.onViewClick((EffectPanelFragment) this.target, view);
                return;
            case 12:
                FilterAdjustPanelView.onViewClick((FilterAdjustPanelView) this.target, view);
                return;
            case 13:
                ColorPickerFragment.onViewClick((ColorPickerFragment) this.target, view);
                return;
            case 14:
                GraffitiFragment.onViewClick((GraffitiFragment) this.target, view);
                return;
            case 15:
                TransitionPanelFragment.onViewClick((TransitionPanelFragment) this.target, view);
                return;
            case 16:
                TransparencyPanelFragment.onViewClick((TransparencyPanelFragment) this.target, view);
                return;
            case 17:
                VideoPreviewFragment.onViewClick((VideoPreviewFragment) this.target, view);
                return;
            case 18:
                VideoProportionFragment.onViewClick((VideoProportionFragment) this.target, view);
                return;
            case 19:
                VolumePanelFragment.onViewClick((VolumePanelFragment) this.target, view);
                return;
            case 20:
                EditMenuContentLayout.onViewClick((EditMenuContentLayout) this.target, view);
                return;
            case 21:
                PersonTrackingFragment.onViewClick((PersonTrackingFragment) this.target, view);
                return;
            case 22:
                EditTextAnimateFragment.onViewClick((EditTextAnimateFragment) this.target, view);
                return;
            case 23:
                EditTextBubblesFragment.onViewClick((EditTextBubblesFragment) this.target, view);
                return;
            case 24:
                TrailerFragment.onViewClick((TrailerFragment) this.target, view);
                return;
            case 25:
                EditPreviewFragment.onViewClick((EditPreviewFragment) this.target, view);
                return;
            case 26:
                ExportFragment.onViewClick((ExportFragment) this.target, view);
                return;
            case 27:
                ExportSuccessFragment.onViewClick((ExportSuccessFragment) this.target, view);
                return;
            case 28:
                GalleryFragment.onViewClick((GalleryFragment) this.target, view);
                return;
            // Catches code 29. Since only the constructors set type, no other value reaches this
            // branch.
            default:
                TemplateHomeFragment.onViewClick((TemplateHomeFragment) this.target, view);
                return;
        }
    }
}
